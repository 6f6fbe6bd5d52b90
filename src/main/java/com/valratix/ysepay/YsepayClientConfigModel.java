package com.valratix.ysepay;

import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 银盛交易配置参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayClientConfigModel extends DefaultClientConfigModel {

    /**
     * 商户号
     */
    private String partnerId;

    /**
     * 异步通知地址
     */
    private String notifyUrl;

    private String charset = "UTF-8";

    private String signType = "RSA";

    /**
     * 接口版本，取自接口定义
     */
    private String version;

    /**
     * 商户私钥（PKCS#8 PEM）
     */
    private String privateKeyPath;

    /**
     * 银盛公钥证书
     */
    private String ysepayPublicKeyPath;
}
