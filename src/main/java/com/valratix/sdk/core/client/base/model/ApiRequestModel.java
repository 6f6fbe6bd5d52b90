package com.valratix.sdk.core.client.base.model;

import com.valratix.sdk.core.client.base.definition.IRequestDefinition;

import java.util.Map;

import lombok.Data;

/**
 * 接口请求模型
 */
@Data
public class ApiRequestModel {

    /**
     * 请求地址
     */
    private String apiURL;

    /**
     * 请求类型
     */
    private String contentType;

    /**
     * 请求体
     */
    private String requestBody;

    /**
     * 表单参数
     */
    private Map<String, String> requestForm;

    /**
     * 请求头
     */
    private Map<String, String> headMap;

    /**
     * 不上送的辅助参数
     */
    private Map<String, Object> paramMap;

    /**
     * 原始业务请求
     */
    private IRequestDefinition request;
}
