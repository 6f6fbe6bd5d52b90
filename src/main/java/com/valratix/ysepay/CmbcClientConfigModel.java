package com.valratix.ysepay;

import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;

import lombok.Data;

/**
 * 
 * 类描述：民生银行通道配置
 */
@Data

public class CmbcClientConfigModel extends DefaultClientConfigModel {

    /**
     * 商户私钥证书
     */
    private String fubeiPrivateKeyPath;
    /**
     * 商户公钥证书
     */
    private String fubeiPublicKeyPath;

    /**
     * 支付公司公钥证书
     */
    private String payCompanyPublicKeyPath;
}
