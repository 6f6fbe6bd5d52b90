/*
 * Request for adding or updating a merchant's JS-pay related app id and applet id on a channel;
 * @Data generates accessors, and equals/hashCode also compare the inherited YsepayIncomeBizRequest
 * fields.
 */
package com.valratix.ysepay.request.report;

import com.valratix.ysepay.request.income.YsepayIncomeBizRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;

@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayAppidAddOrUpdateRequest extends YsepayIncomeBizRequest {
    private static final long serialVersionUID = -8644126268115943865L;

    /**
     * 错误信息：渠道编号不能为空
     * 验证规则：非空
     */
    @NotBlank(message = "渠道编号不能为空")
    private String channelId;

    /**
     * 错误信息：商户号不能为空
     * 验证规则：非空
     */
    @NotBlank(message = "商户号不能为空")
    private String mercId;

    /**
     * Unlike channelId and mercId, this field and appletId have no constraint, so either may be
     * null.
     */
    private String jsPayRelatedAppId;

    private String appletId;
}
