/*
 * Carries a merchant onboarding application: the inherited certId plus four nested info objects
 * that must be non-null and an optional third-party flow ID. Lombok generates the accessors, and
 * equality also compares the parent's certId. The constraints only take effect when a Bean
 * Validation validator runs on the object.
 */
package com.valratix.ysepay.request.income;

import com.valratix.ysepay.model.income.BusInfo;
import com.valratix.ysepay.model.income.CrpInfo;
import com.valratix.ysepay.model.income.CustInfo;
import com.valratix.ysepay.model.income.StlAccInfo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * 商户入驻申请请求报文
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayIncomeAddCustInfoApplyRequest extends YsepayIncomeBizRequest {


    /**
     * Fixed serialization identifier; changing it stops previously serialized instances from being
     * read back.
     */
    private static final long serialVersionUID = -5354288492956104636L;
    /**
     * 商户信息对象
     */
    @NotNull
    private CustInfo custInfo;
    /**
     * 法人或授权人信息对象
     */
    @NotNull
    private CrpInfo crpInfo;
    /**
     * 结算账户信息对象
     */
    @NotNull
    private StlAccInfo stlAccInfo;
    /**
     * 业务信息对象
     */
    @NotNull
    private BusInfo busInfo;
    /**
     * 第三方系统流水ID
     */
    @Size(max = 32)
    private String thirdFlowId;


}
