package com.valratix.ysepay.response.terminal;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.ysepay.model.terminal.TerminalInfo;
import lombok.Data;

import java.util.List;

/**
 * @apiDefine ysePayTerminalReportSearch 终端查询接口
 */
@Data
public class YsepayTerminalReportSearchResponse implements IResponseDefinition {

    /**
     * Keep this value unchanged when fields are added or removed, or streams written earlier throw
     * InvalidClassException when read back. It differs from the report response's id.
     */
    private static final long serialVersionUID = -8631113067689490943L;

    /**
     * @api {List} terminalInfoList 返回的终端信息
     * @apiParam (apiModelReturnParameters) {List<TerminalInfo>} terminalInfoList 返回的终端信息
     * @apiGroup ysePayTerminalReportSearch
     */
    private List<TerminalInfo> terminalInfoList;
    /**
     * @api {String} reqMsgId 请求id
     * @apiParam (apiModelReturnParameters) {String} reqMsgId 请求id
     * @apiGroup ysePayTerminalReportSearch
     */
    private String reqMsgId;
}
