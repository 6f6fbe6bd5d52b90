/*
 * Search criteria for reported terminals by channel code, merchant, terminal number and corpSrc;
 * no field has a validation constraint, so any may be left null.
 */
package com.valratix.ysepay.request.terminal;

import com.valratix.ysepay.request.income.YsepayIncomeBizRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayTerminalReportSearchRequest extends YsepayIncomeBizRequest {
    private static final long serialVersionUID = 9222460222277539901L;

    private String channelCode;

    private String mercId;

    private String terminalNo;

    private String corpSrc;
}
