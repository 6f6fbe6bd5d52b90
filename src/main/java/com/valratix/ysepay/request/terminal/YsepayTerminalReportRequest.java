/*
 * Request that reports a batch of terminals, adding a terminal list to the fields it inherits.
 */
package com.valratix.ysepay.request.terminal;

import com.valratix.ysepay.model.terminal.TerminalInfo;
import com.valratix.ysepay.request.income.YsepayIncomeBizRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayTerminalReportRequest extends YsepayIncomeBizRequest {
    private static final long serialVersionUID = 6818716624061629355L;

    /**
     * 错误信息：终端列表不能为空
     * 验证规则：非空
     */
    @NotEmpty(message = "终端列表不能为空")
    @Valid
    private List<TerminalInfo> terminalInfoList;

}
