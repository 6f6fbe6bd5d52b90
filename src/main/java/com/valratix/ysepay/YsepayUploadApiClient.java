/*
 * Sends a file upload to a payment gateway as a signed, encrypted multipart request and turns the
 * reply into a YsepayIncomeBizResponse. doExecute fixes the order of steps. buildRequestContext
 * copies the config and fills in the certificate id, then checkParam runs. buildApiRequestModel
 * encrypts and signs the form fields, httpRequest posts them together with the file, and
 * buildApiResponse verifies and decrypts the reply. A random AES key made for each request is
 * wrapped with the gateway public key, and that same key, kept in the request model's paramMap,
 * later decrypts the reply's businessData. Both keys loaded in the constructor are shared by every
 * call.
 */
package com.valratix.ysepay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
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
import com.valratix.ysepay.apienum.YsepayIncomeApiDefinitionEnum;
import com.valratix.ysepay.request.income.YsepayIncomeFileBizRequest;
import com.valratix.ysepay.response.income.YsepayIncomeBizResponse;
import com.valratix.ysepay.util.AESUtil;
import com.valratix.ysepay.util.ByteUtil;
import com.valratix.ysepay.util.CertUtil;
import com.valratix.ysepay.util.YsepaySignatureUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for a file-upload API; the generic arguments fix the request, response and API definition
 * types it handles.
 */
public class YsepayUploadApiClient extends AbstractApiClient<YsepayIncomeFileBizRequest, YsepayIncomeBizResponse, YsepayIncomeApiDefinitionEnum> {

    private static final Logger log = LoggerFactory.getLogger(YsepayUploadApiClient.class);

    /**
     * Gateway public key taken from the certificate at the configured path; it wraps each
     * request's AES key and verifies the signature on each response.
     */
    private PublicKey publicKey;
    //商户私钥证书
    private PrivateKey privateKey;
    /**
     * Alphabet from which the 16 random characters of each per-request AES key are drawn.
     */
    private final static String ALLCHAR = "0123456789ABCDEF";
    /**
     * 请求处理器
     */
    protected IHttpRequestHandler fromHttpRequestHandler = new FromHttpRequestHandler();

    /**
     * Loads both keys once, at construction; if the certificate or the private key cannot be read,
     * the Exception propagates and no client is created.
     */
    public YsepayUploadApiClient(YsepayIncomeClientConfigModel apiClientConfig) throws Exception {
        super(apiClientConfig);
        //服务器公钥
        this.publicKey = CertUtil.getValidateCert(apiClientConfig.getYsepayPublicKeyPath()).getPublicKey();
        this.privateKey = YsepaySignatureUtil.getPrivateKey(apiClientConfig.getPrivateKeyPath());
    }


    /**
     * Delegates to the two-argument doExecute, which this class does not override.
     */
    @Override
    public YsepayIncomeBizResponse execute(YsepayIncomeFileBizRequest request, YsepayIncomeApiDefinitionEnum apiDefinition) throws FsApiException {
        return doExecute(request, apiDefinition);
    }

    /**
     * Passes a caller-supplied config to the override below; a null config falls back to the
     * client's own config in buildRequestContext.
     */
    @Override
    public YsepayIncomeBizResponse execute(YsepayIncomeFileBizRequest request, YsepayIncomeApiDefinitionEnum apiDefinition, DefaultClientConfigModel configModel) throws FsApiException {
        return doExecute(request, apiDefinition, configModel);
    }

    @Override
    protected YsepayIncomeBizResponse doExecute(YsepayIncomeFileBizRequest request, YsepayIncomeApiDefinitionEnum iApiDefinition, DefaultClientConfigModel customConfig) throws FsApiException {
        // beginTime covers the whole call, while reqBeginTime and reqEndTime cover only the HTTP
        // round trip, so totalcost minus reqcost is the time spent building, signing and
        // decrypting.
        long beginTime = System.currentTimeMillis();
        LogUtil.info(log, "{} >> 执行请求开始 >> iApiDefinition={}, request={}", getClientInfo().getClientDesc(), iApiDefinition, request);

        // The context is built outside the try, so an exception here, such as a ClassCastException
        // from a custom config of another type, skips the error logging below.
        DefaultRequestContext requestContext = buildRequestContext(iApiDefinition, request, customConfig);

        ApiRequestModel apiRequestModel = null;
        ApiResponseModel apiResponseModel = null;
        YsepayIncomeBizResponse response = null;
        try {
            checkParam(request, requestContext);
            apiRequestModel = buildApiRequestModel(request, requestContext);

            //请求API
            long reqBeginTime = System.currentTimeMillis();
            apiResponseModel = httpRequest(apiRequestModel, requestContext);
            long reqEndTime = System.currentTimeMillis();

            response = buildApiResponse(apiResponseModel, apiRequestModel, requestContext);

            LogUtil.info(log, "{} >> 请求结束[明文] >> url={}, method={}, request={}, response={}, totalcost={}ms, reqcost={}ms",
                    requestContext.getClientInfoModel().getClientDesc(),
                    apiRequestModel.getApiURL(),
                    requestContext.getIApiDefinition(),
                    JSONObject.toJSONString(apiRequestModel.getRequest()),
                    JSONObject.toJSONString(response), System.currentTimeMillis() - beginTime, reqEndTime - reqBeginTime);

            return response;
        } catch (FsApiException e) {
            LogUtil.error(log, "{} >> 请求业务异常 >> apiDefinition={}, bizRequest={}, apiRequestModel={}, apiResponseModel={}", e,
                    requestContext.getClientInfoModel().getClientDesc(), iApiDefinition, request, apiRequestModel, apiResponseModel);
            throw e;
        } catch (Exception e) {
            LogUtil.error(log, "{} >> 请求未知异常 >> apiDefinition={}, bizRequest={}, apiRequestModel={}, apiResponseModel={}", e,
                    requestContext.getClientInfoModel().getClientDesc(), iApiDefinition, request, apiRequestModel, apiResponseModel);
            LogUtil.info(log, "{} >> 请求未知异常[明文] >> url={}, method={}, request={}, cost={}ms", e,
                    requestContext.getClientInfoModel().getClientDesc(),
                    apiRequestModel == null ? "" : apiRequestModel.getApiURL(),
                    requestContext.getIApiDefinition(),
                    JSONObject.toJSONString(apiRequestModel == null ? "" : apiRequestModel.getRequest()),
                    System.currentTimeMillis() - beginTime);
            throw new FsApiException(e.getMessage(), e);
        }
    }

    @Override
    protected DefaultRequestContext buildRequestContext(YsepayIncomeApiDefinitionEnum incomeApiDefinitionEnum, YsepayIncomeFileBizRequest request, DefaultClientConfigModel customConfig) {
        DefaultRequestContext context = new DefaultRequestContext();
        context.setIApiDefinition(incomeApiDefinitionEnum);
        // A custom config, when given, is used instead of the client's own; signing still uses the
        // keys this client loaded. The cast holds for the client's own config because the
        // constructor only accepts YsepayIncomeClientConfigModel.
        YsepayIncomeClientConfigModel clientConfig = (YsepayIncomeClientConfigModel) (customConfig == null ? this.apiClientConfig : customConfig);
        // A fresh config is built on each call, so filling in the certificate id never changes the
        // client's shared config.
        YsepayIncomeClientConfigModel config = new YsepayIncomeClientConfigModel();

        // A blank certId is filled from the config, which writes into the caller's request object;
        // the value then flows into the signed certId field.
        if (StringUtils.isBlank(request.getCertId())) {
            request.setCertId(clientConfig.getCertId());
        }
        config.setCertId(request.getCertId());
        config.setApiParentURL(clientConfig.getApiParentURL());
        config.setCharset(clientConfig.getCharset());
        config.setSignType(clientConfig.getSignType());
        config.setPrivateKeyPath(clientConfig.getPrivateKeyPath());
        config.setYsepayPublicKeyPath(clientConfig.getYsepayPublicKeyPath());
        context.setApiClientConfig(config);
        context.setClientInfoModel(this.getClientInfo());
        return context;
    }

    @Override
    protected ApiRequestModel buildApiRequestModel(YsepayIncomeFileBizRequest request, DefaultRequestContext context) {
        YsepayIncomeClientConfigModel configModel = (YsepayIncomeClientConfigModel) context.getApiClientConfig();
        ApiRequestModel apiRequestModel = new ApiRequestModel();
        YsepayIncomeApiDefinitionEnum iApiDefinition = (YsepayIncomeApiDefinitionEnum) context.getIApiDefinition();
        // The parent URL and the URI are joined as they are, so any separating slash must come
        // from one of them.
        apiRequestModel.setApiURL(context.getApiClientConfig().getApiParentURL() + iApiDefinition.getApiURI());
        apiRequestModel.setContentType("application/json");

        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("method", iApiDefinition.getMethod());
        reqMap.put("timeStamp", getCurrentDateTime());
        reqMap.put("charset", "utf-8");
        // reqId is the current millisecond, so two requests made in the same millisecond get the
        // same id.
        reqMap.put("reqId", String.valueOf(System.currentTimeMillis()));
        //商户私钥证书
        reqMap.put("certId", configModel.getCertId());
        reqMap.put("version", iApiDefinition.getVersion());

        // 随机生成16位的AES密钥
        StringBuilder sb = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            sb.append(ALLCHAR.charAt(random.nextInt(ALLCHAR.length())));
        }
        // The 16 random characters become the key string; it is turned back into bytes with
        // hexStringToBytes both for RSA wrapping and for AES encryption, so both sides use
        // identical key bytes.
        String key = ByteUtil.toHexString(sb.toString());
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("key", key);
        byte[] encryptedKey = null;
        try {
            // 对key进行公钥加密
            encryptedKey = YsepaySignatureUtil.encrypt(publicKey, ByteUtil.hexStringToBytes(key));
        } catch (Exception e) {
            throw new FsApiException("YsepayIncomeApiClient --》使用银盛公钥对密钥key进行加密异常", e);
        }
        // The RSA-wrapped key travels Base64-encoded in the check field, which lets the gateway
        // recover the AES key.
        String encryptKeyCheck = Base64.encodeBase64String(encryptedKey);
        reqMap.put("check", encryptKeyCheck);

        byte[] encryptedBizContent = null;
        try {

            // AES加密业务请求参数
            encryptedBizContent = AESUtil.encrypt(JSONObject.toJSONBytes(request, SerializerFeature.WriteNullStringAsEmpty), ByteUtil.hexStringToBytes(key));
        } catch (Exception e) {
            throw new FsApiException("YsepayIncomeApiClient --》使用生成的密钥key对业务参数进行加密异常", e);
        }
        // bizContent is the request serialized to JSON, with null strings written as empty, then
        // AES-encrypted and Base64-encoded.
        String msgBizContent = Base64.encodeBase64String(encryptedBizContent);
        reqMap.put("bizContent", msgBizContent);

        // Fields are sorted by name and joined as k=v&..., giving bizContent, certId, charset,
        // check, method, reqId, timeStamp, version in that order; values are appended raw, with no
        // URL encoding.
        List<String> keys = new ArrayList<>(reqMap.keySet());
        Collections.sort(keys);
        StringBuilder signSource = new StringBuilder();
        for (String k : keys) {
            if ("sign".equals(k)) {
                continue;
            }
            signSource.append(k).append("=");
            signSource.append(reqMap.get(k));
            signSource.append("&");
        }
        // Drops the trailing '&', so "a=1&b=2&" becomes "a=1&b=2".
        if (signSource.length() > 0) {
            signSource.setLength(signSource.length() - 1);
        }

        String sign = "";
        try {
            sign = YsepaySignatureUtil.signWithRsa256(signSource.toString(), this.privateKey);
        } catch (Exception e) {
            throw new FsApiException("YsepayIncomeApiClient --》生成签名异常", e);
        }
        // sign is added only after the signing string is built, so it is never part of its own
        // input.
        reqMap.put("sign", sign);

        // The JSON body is stored, but httpRequest sends the requestForm fields as multipart text
        // parts instead.
        apiRequestModel.setRequestBody(JSONObject.toJSONString(reqMap));

        apiRequestModel.setRequest(request);
        // paramMap keeps the plain key so that buildApiResponse can decrypt businessData; it is
        // not put into the form.
        apiRequestModel.setParamMap(paramMap);
        apiRequestModel.setRequestForm(reqMap);
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Accept-Encoding", "*");
        apiRequestModel.setHeadMap(headMap);

        return apiRequestModel;
    }


    /**
     * Builds a new ClientInfoModel on each call; it is stored in every request context and
     * supplies the log prefix.
     */
    protected ClientInfoModel getClientInfo() {
        ClientInfoModel clientInfoModel = new ClientInfoModel();
        clientInfoModel.setClientName("银盛支付");
        clientInfoModel.setClientCode("ysepay-sdk");
        return clientInfoModel;
    }


    @Override
    protected YsepayIncomeBizResponse buildApiResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) {
        try {
            String result = apiResponseModel.getResponseBody();

            // The whole response body is Base64 of a JSON object whose fields are treated as
            // strings.
            byte[] res = Base64.decodeBase64(result);
            Map<String, String> resMap = (Map<String, String>) JSONObject.parse(new String(res, "UTF-8"));
            // A reply without a sign is rejected before verification, and the gateway's msg is
            // included to explain the refusal.
            if (StringUtils.isBlank(resMap.get("sign"))) {
                throw new FsApiException("验签失败,未返回加签信息,可能是银盛未配置发起方或者发起方证书类型配置有误,返回结果提示为:" + resMap.get("msg"));
            }
            // The signed data is rebuilt from resMap by getSignDataStr and checked against the
            // decoded sign using the gateway public key.
            byte[] srcData = YsepaySignatureUtil.getSignDataStr(resMap).getBytes("UTF-8");
            boolean validateSignResult = YsepaySignatureUtil.validateSignBySoft(publicKey, Base64.decodeBase64(resMap.get("sign")), srcData);
            // 验签失败
            if (!validateSignResult) {
                LogUtil.error(log, "验签失败,可能是银盛未配置发起方或者发起方证书类型配置有误,返回结果提示为:{}", resMap.get("msg"));
                throw new FsApiException("验签失败,可能是银盛未配置发起方或者发起方证书类型配置有误,返回结果提示为:" + resMap.get("msg"));
            }

            // Reuses the key generated for this request; the reply can only be decrypted with the
            // same request model that sent it.
            String key = apiRequestModel.getParamMap().get("key").toString();
            //获取基础信息
            YsepayIncomeBizResponse baseResponse = JSONObject.parseObject(JSONObject.toJSONString(resMap), YsepayIncomeBizResponse.class);
            if (StringUtils.isNotBlank(resMap.get("businessData"))) {
                byte[] encryptedBusinessData = Base64.decodeBase64(resMap.get("businessData"));
                // businessData is decoded and AES-decrypted only when it is present; otherwise the
                // response carries just the base fields.
                byte[] data = AESUtil.decrypt(encryptedBusinessData, ByteUtil.hexStringToBytes(key));
                String stringBody = new String(data, "UTF-8");
                //设置返回业务数据
                baseResponse.setBusinessData(stringBody);
                LogUtil.info(log, "解密后的业务参数:{}", stringBody);
                // The decrypted JSON is parsed again into the response class named by the API
                // definition, giving typed access alongside the raw string.
                IResponseDefinition iResponseDefinition = JSON.parseObject(stringBody, requestContext.getIApiDefinition().getResponseClass());
                //设置返回数据到上下文信息
                baseResponse.setDecryptBusinessContext(iResponseDefinition);
            }
            baseResponse.removeErrorCharFromMsg();
            return baseResponse;
        } catch (Exception e) {
            throw new FsApiException("解析响应失败", e);
        }
    }


    protected ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException {
        // 创建POST请求
        HttpPost httpPost = new HttpPost(apiRequestModel.getApiURL());
        // The request must carry a readable file; a null file or a missing path throws here and
        // surfaces from doExecute as FsApiException.
        File file = ((YsepayIncomeFileBizRequest) apiRequestModel.getRequest()).getFile();

        MultipartEntityBuilder entity = MultipartEntityBuilder.create()
                .setContentType(ContentType.MULTIPART_FORM_DATA)
                .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                .addBinaryBody("file", Files.newInputStream(file.toPath()), ContentType.DEFAULT_BINARY, file.getName())
                .setCharset(StandardCharsets.UTF_8);

        // Every signed form field, sign included, is sent as its own text part next to the file
        // part named "file".
        for (String key : apiRequestModel.getRequestForm().keySet()) {
            entity.addTextBody(key, apiRequestModel.getRequestForm().get(key), ContentType.DEFAULT_TEXT);
        }
        httpPost.setEntity(entity.build());

        //设置超时时间：读取50s，连接30s
        RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(50000).setConnectTimeout(30000).build();
        httpPost.setConfig(requestConfig);

        // 每次调用新建的客户端用完即关闭，连同其连接池
        try (CloseableHttpClient httpclient = HttpClients.createDefault()) {
            CloseableHttpResponse response = httpclient.execute(httpPost);
            String responseString = null;
            // Only a 200 status reads the body; any other status leaves responseString null, which
            // buildApiResponse cannot parse, so the call ends in FsApiException.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity httpEntity = response.getEntity();
                try {
                    if (httpEntity != null) {
                        responseString = EntityUtils.toString(httpEntity);
                        EntityUtils.consume(httpEntity);
                    }
                } finally {
                    response.close();
                }
            }
            ApiResponseModel apiResponseModel = new ApiResponseModel();
            apiResponseModel.setResponseBody(responseString);
            return apiResponseModel;
        }
    }


    /**
     * Creates a new SimpleDateFormat on each call because that class is not thread-safe; the time
     * uses the JVM default time zone.
     */
    private String getCurrentDateTime() {
        //获取当前日期时间，格式：yyyy-MM-dd HH:mm:ss
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }
}
