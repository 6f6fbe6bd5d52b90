package com.valratix.ysepay.response;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.ysepay.constant.CommonConstant;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * 银盛响应公共参数，业务响应在 decryptBusinessContext 中
 */
@Data
public class YsepayBaseResponse implements IResponseDefinition {

    private static final long serialVersionUID = -6431275869142360437L;

    /**
     * 返回码
     */
    private String code;

    /**
     * 返回信息
     */
    private String msg;

    /**
     * 业务返回码
     */
    private String subCode;

    /**
     * 业务返回信息
     */
    private String subMsg;

    /**
     * 业务响应
     */
    private IResponseDefinition decryptBusinessContext;

    /**
     * 去掉错误信息中的特殊字符
     */
    public void removeErrorCharFromMsg() {
        for (String c : CommonConstant.CHAR_MUST_REMOVE_FROM_ERROR_MSG_LIST) {
            msg = StringUtils.remove(msg, c);
            subMsg = StringUtils.remove(subMsg, c);
        }
    }
}
