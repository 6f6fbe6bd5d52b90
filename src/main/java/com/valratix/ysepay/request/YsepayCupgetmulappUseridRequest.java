package com.valratix.ysepay.request;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 银联多应用关联用户号请求参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayCupgetmulappUseridRequest extends YsepayBizRequest{
    /**
     * 用户授权码
     */
    @JSONField(name = "userAuthCode")
    private String userAuthCode;
    /**
     * APP进件方商户号
     */
    @JSONField(name = "appUpIdentifier")
    private String appUpIdentifier;
}
