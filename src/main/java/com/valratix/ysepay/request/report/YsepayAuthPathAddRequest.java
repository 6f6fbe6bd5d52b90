/*
 * Request to add a payment authorization path for one merchant on one channel; bean validation
 * rejects it if any of its own three fields is null or blank, and equals/hashCode also compare
 * inherited fields.
 */
package com.valratix.ysepay.request.report;

import com.valratix.ysepay.request.income.YsepayIncomeBizRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;

@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayAuthPathAddRequest extends YsepayIncomeBizRequest {
    private static final long serialVersionUID = 3211211871004017531L;

    /**
     * 错误信息：商户号不能为空
     * 验证规则：非空
     */
    @NotBlank(message = "商户号不能为空")
    private String mercId;

    /**
     * 错误信息：渠道编号不能为空
     * 验证规则：非空
     */
    @NotBlank(message = "渠道编号不能为空")
    private String channelId;

    /**
     * 错误信息：支付授权目录不能为空
     * 验证规则：非空
     */
    @NotBlank(message = "支付授权目录不能为空")
    private String payAuthPath;
}
