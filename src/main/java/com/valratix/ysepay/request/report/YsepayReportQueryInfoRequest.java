/*
 * Query request that names one merchant and one channel, and both must be non-blank.
 */
package com.valratix.ysepay.request.report;

import com.valratix.ysepay.request.income.YsepayIncomeBizRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;

@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayReportQueryInfoRequest extends YsepayIncomeBizRequest {
    private static final long serialVersionUID = -4935880881157615194L;

    /**
     * No message is set here, so a failure reports the validator's default not-blank text.
     */
    @NotBlank
    private String mercId;

    @NotBlank
    private String channelId;
}
