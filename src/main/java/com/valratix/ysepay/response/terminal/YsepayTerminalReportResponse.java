package com.valratix.ysepay.response.terminal;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.ysepay.model.terminal.TerminalInfo;
import lombok.Data;

import java.util.List;

/**
 * @apiDefine ysePayTerminalReport 终端申请接口
 */
@Data
public class YsepayTerminalReportResponse implements IResponseDefinition {

    private static final long serialVersionUID = -5326918677596324983L;

    /**
     * @api {List} terminalInfoList 返回的终端信息
     * @apiParam (apiModelReturnParameters) {List<TerminalInfo>} terminalInfoList 返回的终端信息
     * @apiGroup ysePayTerminalReport
     */
    private List<TerminalInfo> terminalInfoList;
    /**
     * @api {String} reqMsgId 请求id
     * @apiParam (apiModelReturnParameters) {String} reqMsgId 请求id
     * @apiGroup ysePayTerminalReport
     */
    private String reqMsgId;
}
