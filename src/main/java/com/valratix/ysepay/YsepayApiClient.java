/*
 * Signs form-encoded requests for a payment gateway, sends them through a replaceable HTTP
 * handler, and verifies and parses the JSON replies. The key pair is loaded once in the
 * constructor and shared by every call: the private key signs outgoing forms and the public key
 * checks reply signatures. A call runs doExecute, which builds a fresh per-call context, checks
 * parameters, builds and signs the form, sends it, then verifies and maps the response. Failures
 * reach the caller as FsApiException; any other exception is logged and wrapped in one.
 */
package com.valratix.ysepay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.valratix.sdk.core.client.base.AbstractApiClient;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.sdk.core.client.base.handler.IHttpRequestHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.ClientInfoModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.client.component.http.FromHttpRequestHandler;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.LogUtil;
import com.valratix.ysepay.apienum.YsepayTradeApiDefinitionEnum;
import com.valratix.ysepay.request.YsepayBizRequest;
import com.valratix.ysepay.response.YsepayBaseResponse;
import com.valratix.ysepay.util.YsepaySignatureUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YsepayApiClient extends AbstractApiClient<YsepayBizRequest, YsepayBaseResponse, YsepayTradeApiDefinitionEnum> {
    private static final Logger log = LoggerFactory.getLogger(YsepayApiClient.class);

    /**
     * Read from a certificate file in the constructor and used only in buildApiResponse to check
     * reply signatures.
     */
    private PublicKey publicKey;
    /**
     * Assigned once in the constructor and used to sign every outgoing form, whatever config a
     * single call passes in.
     */
    private PrivateKey privateKey;
    /**
     * Protected so a subclass can swap the transport; httpRequest delegates every send to this
     * handler.
     */
    protected IHttpRequestHandler httpRequestHandler = new FromHttpRequestHandler();

    /**
     * Key loading happens here, so a bad key or certificate path fails construction rather than
     * the first request.
     */
    public YsepayApiClient(YsepayClientConfigModel apiClientConfig) throws Exception {
        super(apiClientConfig);
        publicKey = YsepaySignatureUtil.getPublicKeyFromCert(apiClientConfig.getYsepayPublicKeyPath());
        privateKey = YsepaySignatureUtil.getPrivateKey(apiClientConfig.getPrivateKeyPath());
    }

    @Override
    public YsepayBaseResponse execute(YsepayBizRequest request, YsepayTradeApiDefinitionEnum apiDefinition) throws FsApiException {
        return doExecute(request, apiDefinition);
    }

    /**
     * The config passed here replaces the client's own config for this one call only; see
     * buildRequestContext.
     */
    @Override
    public YsepayBaseResponse execute(YsepayBizRequest request, YsepayTradeApiDefinitionEnum apiDefinition, DefaultClientConfigModel configModel) throws FsApiException {
        return doExecute(request, apiDefinition, configModel);
    }

    /**
     * Two timers run: beginTime covers the whole call, including response parsing, while
     * reqBeginTime covers only the HTTP exchange. The debug log shows the raw signed form and the
     * raw reply, and the info log shows the request and response objects.
     */
    @Override
    protected YsepayBaseResponse doExecute(YsepayBizRequest request, YsepayTradeApiDefinitionEnum iApiDefinition, DefaultClientConfigModel customConfig) throws FsApiException {
        long beginTime = System.currentTimeMillis();
        LogUtil.info(log, "{} >> 执行请求开始 >> iApiDefinition={}, request={}",
                this.getClientInfo().getClientDesc(),
                iApiDefinition,
                request);
        // Built outside the try, so a failure here, such as a ClassCastException from a custom
        // config of the wrong type, is neither logged nor wrapped by the handlers below.
        DefaultRequestContext requestContext = buildRequestContext(iApiDefinition, request, customConfig);
        ApiRequestModel apiRequestModel = null;
        ApiResponseModel apiResponseModel = null;
        try {
            this.checkParam(request, requestContext);
            apiRequestModel = buildApiRequestModel(request, requestContext);
            long reqBeginTime = System.currentTimeMillis();
            apiResponseModel = this.httpRequest(apiRequestModel, requestContext);

            long reqEndTime = System.currentTimeMillis();
            LogUtil.debug(log, "{} >> 请求结束[密文] >> " +
                            "url={}, method={}, request={}, response={}, cost={}ms, reqcost={}ms",
                    requestContext.getClientInfoModel().getClientDesc(), apiRequestModel.getApiURL(), iApiDefinition,
                    apiRequestModel.getRequestBody(), apiResponseModel.getResponseBody(), System.currentTimeMillis() - beginTime, reqEndTime - reqBeginTime);
            YsepayBaseResponse response = this.buildApiResponse(apiResponseModel, apiRequestModel, requestContext);
            LogUtil.info(log, "{} >> 请求结束[明文] >> " +
                            "url={}, method={}, request={}, response={}, totalcost={}ms, reqcost={}ms",
                    requestContext.getClientInfoModel().getClientDesc(),
                    apiRequestModel.getApiURL(),
                    requestContext.getIApiDefinition(),
                    JSONObject.toJSONString(apiRequestModel.getRequest()),
                    JSONObject.toJSONString(response)
                    , System.currentTimeMillis() - beginTime
                    , reqEndTime - reqBeginTime);
            return response;
        } catch (FsApiException e) {
            LogUtil.error(log, "{} >> 请求业务异常 >> apiDefinition={}, bizRequest={}, apiRequestModel={}, apiResponseModel={}",
                    e,
                    requestContext.getClientInfoModel().getClientDesc(),
                    iApiDefinition,
                    request,
                    apiRequestModel,
                    apiResponseModel);
            // Rethrown unchanged so callers keep the specific business message.
            throw e;
        } catch (Exception e) {
            LogUtil.error(log, "{} >> 请求未知异常 >> apiDefinition={}, bizRequest={}, apiRequestModel={}, apiResponseModel={}",
                    e,
                    requestContext.getClientInfoModel().getClientDesc(),
                    iApiDefinition,
                    request,
                    apiRequestModel,
                    apiResponseModel);
            // apiRequestModel is still null if checkParam or buildApiRequestModel threw, hence the
            // null checks.
            LogUtil.info(log, "{} >> 请求未知异常[明文] >> url={}, method={}, request={}, cost={}ms",
                    e,
                    requestContext.getClientInfoModel().getClientDesc(),
                    apiRequestModel == null ? "" : apiRequestModel.getApiURL(),
                    requestContext.getIApiDefinition(),
                    JSONObject.toJSONString(apiRequestModel == null ? "" : apiRequestModel.getRequest()),
                    System.currentTimeMillis() - beginTime
                    );
            // Wraps everything else, including IOException from the transport, into the single
            // exception type callers handle.
            throw new FsApiException(e.getMessage(), e);
        }

    }

    @Override
    protected DefaultRequestContext buildRequestContext(YsepayTradeApiDefinitionEnum tradeApiDefinitionEnum, YsepayBizRequest request, DefaultClientConfigModel customConfig) {
        DefaultRequestContext context = new DefaultRequestContext();
        context.setIApiDefinition(tradeApiDefinitionEnum);
        // 传入自定义配置时以其为准，签名仍用本客户端加载的密钥
        YsepayClientConfigModel clientConfig = (YsepayClientConfigModel) (customConfig == null ? apiClientConfig : customConfig);
        // A new config object is built for each call, so per-request values such as partner id and
        // notify URL never change the client's shared config.
        YsepayClientConfigModel config = new YsepayClientConfigModel();
        // 保留各个字段，以便公共参数拼装
        config.setPartnerId(StringUtils.isEmpty(request.getPartnerId()) ? clientConfig.getPartnerId() : request.getPartnerId());
        config.setNotifyUrl(request.getNotifyUrl());
        config.setApiParentURL(clientConfig.getApiParentURL());
        config.setCharset(clientConfig.getCharset());
        config.setSignType(clientConfig.getSignType());
        // The version comes from the API definition, not from the config, so each endpoint can
        // carry its own version.
        config.setVersion(tradeApiDefinitionEnum.getVersion());
        config.setPrivateKeyPath(clientConfig.getPrivateKeyPath());
        config.setYsepayPublicKeyPath(clientConfig.getYsepayPublicKeyPath());
        context.setApiClientConfig(config);
        context.setClientInfoModel(getClientInfo());
        return context;
    }

    @Override
    protected ApiRequestModel buildApiRequestModel(YsepayBizRequest request, DefaultRequestContext context) {
        YsepayClientConfigModel configModel = (YsepayClientConfigModel) context.getApiClientConfig();
        ApiRequestModel apiRequestModel = new ApiRequestModel();
        apiRequestModel.setApiURL(context.getApiClientConfig().getApiParentURL());
        // 请求类型
        apiRequestModel.setContentType("application/x-www-form-urlencoded;charset=UTF-8");
        // All public fields go into one map, because the signature is computed over the whole map
        // before the sign entry is added.
        Map<String, String> formParams = new HashMap<>();
        // method
        formParams.put("method", context.getIApiDefinition().getApiURI());
        // partner_id
        formParams.put("partner_id", configModel.getPartnerId());
        // timestamp
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formParams.put("timestamp", dateFormat.format(new Date()));
        // charset
        formParams.put("charset", configModel.getCharset());
        // sign_type
        formParams.put("sign_type", configModel.getSignType());
        // notify_url
        if (StringUtils.isNotBlank(configModel.getNotifyUrl())) {
            formParams.put("notify_url", configModel.getNotifyUrl());
        }
        // version
        formParams.put("version", configModel.getVersion());
        // biz_content
        SerializeConfig config = new SerializeConfig();
        // Snake case turns a Java field such as partnerId into partner_id inside biz_content.
        config.propertyNamingStrategy = PropertyNamingStrategy.SnakeCase;
        String bizContent = JSON.toJSONString(request, config);
        formParams.put("biz_content", bizContent);
        // 生成签名
        try {
            // Must come after every other form entry is in place; an entry added later would not
            // be covered by the signature.
            String sign = YsepaySignatureUtil.sign(formParams, privateKey);
            formParams.put("sign", sign);
        } catch (FsApiException e) {
            throw new FsApiException("生成签名失败",e);
        }
        apiRequestModel.setRequestForm(formParams);
        // The unsigned request object is kept so doExecute can log it in readable form.
        apiRequestModel.setRequest(request);
        // 设置请求头
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Accept-Encoding", "*");
        apiRequestModel.setHeadMap(headMap);
        return apiRequestModel;
    }

    /**
     * 构建业务参数
     */
    private Map<String, Object> buildBizParams(YsepayBizRequest request) {
        Map<String, Object> bizParams = new HashMap<>();

        // 使用反射获取请求对象中的所有字段并构建业务参数
        Field[] fields = request.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                Object value = field.get(request);
                if (value != null && !"serialVersionUID".equals(field.getName())) {
                    // 将驼峰命名转换为下划线命名
                    String paramName = camelToUnderline(field.getName());
                    bizParams.put(paramName, value);
                }
            } catch (IllegalAccessException e) {
                log.error("构建业务参数异常", e);
            }
        }
        return bizParams;
    }

    /**
     * 驼峰命名转下划线
     */
    private String camelToUnderline(String camelStr) {
        if (StringUtils.isEmpty(camelStr)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < camelStr.length(); i++) {
            char c = camelStr.charAt(i);
            if (Character.isUpperCase(c)) {
                if (i > 0) {
                    sb.append("_");
                }
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * Builds a new description object on each call; it supplies the client label used in the log
     * lines.
     */
    protected ClientInfoModel getClientInfo() {
        ClientInfoModel clientInfoModel = new ClientInfoModel();
        clientInfoModel.setClientName("银盛支付");
        clientInfoModel.setClientCode("ysepay-sdk");
        return clientInfoModel;
    }

    @Override
    protected YsepayBaseResponse buildApiResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) {
        try{
            JsonParser parser = new JsonParser();
            // apiURI response
            String responseKey = requestContext.getIApiDefinition().getApiURI().replace(".", "_") + "_response";
            JsonObject jsonObject = parser.parse(apiResponseModel.getResponseBody()).getAsJsonObject();
            LogUtil.info(log, "ysepay response jsonObject:{}, responseKey:{}", jsonObject, responseKey);
            // If the key or "sign" is absent, get returns null, and the resulting
            // NullPointerException surfaces as the parse failure at the end. The signature is
            // checked against this re-serialized JSON text of the payload.
            String content = jsonObject.get(responseKey).toString();
            String sign = jsonObject.get("sign").toString();
            // 去掉签名两端的引号
            sign = sign.substring(1, sign.length() - 1);
            // 签名验证
            try {
                boolean verifyResult = YsepaySignatureUtil.verifyResponse(content, sign, publicKey);
                if (!verifyResult) {
                    throw new FsApiException("银盛响应签名验证失败, sign=" + sign);
                }
            } catch (FsApiException e) {
                // A failed check is wrapped here and again by the outer catch, so callers see a
                // two-level cause chain.
                throw new FsApiException("银盛验证签名失败", e);
            }
            // The same payload is parsed twice: once for the common fields, and once into the
            // endpoint-specific response class named by the API definition.
            YsepayBaseResponse baseResponse = JSONObject.parseObject(content, YsepayBaseResponse.class);
            IResponseDefinition iResponseDefinition = JSON.parseObject(content, requestContext.getIApiDefinition().getResponseClass());
            baseResponse.setDecryptBusinessContext(iResponseDefinition);
            baseResponse.removeErrorCharFromMsg();
            return baseResponse;
        } catch (Exception e) {
            throw new FsApiException("解析响应失败", e);
        }

    }

    /**
     * An IOException thrown here reaches doExecute, which logs it and wraps it as FsApiException.
     */
    protected ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException {
        return this.httpRequestHandler.httpRequest(apiRequestModel, requestContext);
    }


}
