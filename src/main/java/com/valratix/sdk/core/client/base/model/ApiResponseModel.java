package com.valratix.sdk.core.client.base.model;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

import lombok.Data;

/**
 * 接口响应模型
 */
@Data
public class ApiResponseModel {

    /**
     * 响应体
     */
    private String responseBody;

    /**
     * 业务响应
     */
    private IResponseDefinition response;
}
