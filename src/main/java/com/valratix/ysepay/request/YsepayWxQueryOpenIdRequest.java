package com.valratix.ysepay.request;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @ClassName com.valratix.ysepay.request.YsepayWxQueryOpenIdRequest
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayWxQueryOpenIdRequest extends YsepayBizRequest {
    /**
     * 微信支付该M当参数为商户号时，该参数为商户自己的EOP商户号
     * 当参数为子商户号时，该参数为微信子商户号
     */
    private String usercode;
    /**
     * 微信支付授权码
     */
    private String auth_code;
    /**
     * 微信服务商子公众号APPID
     */
    private String subAppId;



}
