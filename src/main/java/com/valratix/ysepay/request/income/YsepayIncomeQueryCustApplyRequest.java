/*
 * Asks for a merchant's last onboarding application. It requires a non-blank sysFlowId with no
 * length limit, while thirdFlowId has no constraint.
 */
package com.valratix.ysepay.request.income;

import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;

/**
 * 商户入驻查看末次申请信息请求报文
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayIncomeQueryCustApplyRequest extends YsepayIncomeBizRequest {

    /**
     * Fixed serialization identifier; keep it stable across changes.
     */
    private static final long serialVersionUID = -1341779885584115129L;
    /**
     * 系统流水ID
     */
    @NotBlank
    private String sysFlowId;
    /**
     * 第三方系统流水ID
     */
    private String thirdFlowId;

}
