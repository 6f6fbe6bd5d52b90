/*
 * Adds key file paths, certificate id, business code, sign type and charset to the base client
 * config, with Lombok generating accessors.
 */
package com.valratix.ysepay;

import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import lombok.Data;

/**
 * 银盛进件配置参数
 */
@Data
public class YsepayIncomeClientConfigModel extends DefaultClientConfigModel {

    private String privateKeyPath;

    private String ysepayPublicKeyPath;

    private String certId;

    private String businessCode;

    private String signType = "RSA";

    private String charset = "UTF-8";

}
