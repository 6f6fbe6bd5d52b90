package com.valratix.ysepay.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.valratix.sdk.core.client.base.definition.IRequestDefinition;

import lombok.Data;

/**
 * 银盛交易请求基类，公共参数不进入 biz_content
 */
@Data
public class YsepayBizRequest implements IRequestDefinition {

    private static final long serialVersionUID = -2880436960253787471L;

    /**
     * 商户号，为空时取客户端配置
     */
    @JSONField(serialize = false)
    private String partnerId;

    /**
     * 异步通知地址
     */
    @JSONField(serialize = false)
    private String notifyUrl;
}
