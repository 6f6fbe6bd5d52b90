package com.valratix.sdk.core.client.base.handler;

import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;

import java.io.IOException;

/**
 * http 请求处理
 */
public interface IHttpRequestHandler {

    /**
     * 发送请求
     *
     * @param apiRequestModel 请求参数
     * @param requestContext  请求上下文
     * @return 响应
     */
    ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException;
}
