package com.valratix.sdk.core.client.component.http;

import com.valratix.sdk.core.client.base.handler.IHttpRequestHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * POST 表单（application/x-www-form-urlencoded, UTF-8）
 */
public class FromHttpRequestHandler implements IHttpRequestHandler {

    /**
     * 超时时间：读取50s，连接30s
     */
    private static final RequestConfig REQUEST_CONFIG = RequestConfig.custom().setSocketTimeout(50000).setConnectTimeout(30000).build();

    @Override
    public ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException {
        List<NameValuePair> params = apiRequestModel.getRequestForm().entrySet().stream()
                .map(e -> new BasicNameValuePair(e.getKey(), e.getValue())).collect(Collectors.toList());
        return post(apiRequestModel, new UrlEncodedFormEntity(params, StandardCharsets.UTF_8));
    }

    /**
     * 发送 POST 请求，返回响应体
     */
    protected ApiResponseModel post(ApiRequestModel apiRequestModel, HttpEntity entity) throws IOException {
        HttpPost httpPost = new HttpPost(apiRequestModel.getApiURL());
        httpPost.setConfig(REQUEST_CONFIG);
        if (apiRequestModel.getHeadMap() != null) {
            for (Map.Entry<String, String> header : apiRequestModel.getHeadMap().entrySet()) {
                httpPost.setHeader(header.getKey(), header.getValue());
            }
        }
        httpPost.setEntity(entity);
        ApiResponseModel apiResponseModel = new ApiResponseModel();
        try (CloseableHttpClient httpClient = HttpClients.createDefault();
             CloseableHttpResponse response = httpClient.execute(httpPost)) {
            apiResponseModel.setResponseBody(EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8));
        }
        return apiResponseModel;
    }
}
