package com.valratix.ysepay.request.income;

import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

/**
 * 商户入驻审核请求报文
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayIncomeAuditCustInfoApplyRequest extends YsepayIncomeBizRequest {
    /**
     * 审核标识
     */
    @NotBlank
    @Size(max = 1)
    private String auditFlag;
    /**
     * 系统流水ID
     */
    @NotBlank
    @Size(max = 25)
    private String sysFlowId;

}
