package com.valratix.sdk.core.client.base.definition;

/**
 * 接口定义
 */
public interface IApiDefinition {

    /**
     * 接口地址或方法名
     */
    String getApiURI();

    /**
     * 响应类
     */
    Class<? extends IResponseDefinition> getResponseClass();
}
