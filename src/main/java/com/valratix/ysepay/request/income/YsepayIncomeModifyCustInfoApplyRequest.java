/*
 * Carries a merchant change request with the same four nested info objects as onboarding, each
 * required to be non-null. It also needs a non-blank sysFlowId of at most 25 characters naming the
 * application being changed, and it has no third-party flow ID. Lombok builds accessors and
 * equality, including the inherited certId.
 */
package com.valratix.ysepay.request.income;

import com.valratix.ysepay.model.income.BusInfo;
import com.valratix.ysepay.model.income.CrpInfo;
import com.valratix.ysepay.model.income.CustInfo;
import com.valratix.ysepay.model.income.StlAccInfo;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * 商户修改申请请求报文
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayIncomeModifyCustInfoApplyRequest extends YsepayIncomeBizRequest {

    /**
     * Fixed serialization identifier; keep it unchanged so that already serialized instances stay
     * readable.
     */
    private static final long serialVersionUID = -8905203537756069651L;
    /**
     * 修改时的申请系统流水ID
     */
    @NotBlank
    @Size(max = 25)
    private String sysFlowId;
    /**
     * 商户信息对象
     */
    @NotNull
    private CustInfo custInfo;
    /**
     * 法人或授权信息对象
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
}
