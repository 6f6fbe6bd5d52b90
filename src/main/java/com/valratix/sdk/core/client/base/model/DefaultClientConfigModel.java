package com.valratix.sdk.core.client.base.model;

import lombok.Data;

/**
 * 客户端配置
 */
@Data
public class DefaultClientConfigModel {

    /**
     * 应用编号
     */
    private String appId;

    /**
     * 接口根地址
     */
    private String apiParentURL;

    /**
     * 密码
     */
    private String password;
}
