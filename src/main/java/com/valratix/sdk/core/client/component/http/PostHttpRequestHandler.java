package com.valratix.sdk.core.client.component.http;

import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

/**
 * POST 请求体（默认 JSON）
 */
public class PostHttpRequestHandler extends FromHttpRequestHandler {

    @Override
    public ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException {
        String contentType = StringUtils.defaultIfBlank(apiRequestModel.getContentType(), "application/json");
        return post(apiRequestModel, new StringEntity(apiRequestModel.getRequestBody(), ContentType.parse(contentType).withCharset("UTF-8")));
    }
}
