/*
 * Builds signed, encrypted merchant-onboarding requests for the payment gateway, sends them, and
 * checks and decrypts the replies. doExecute runs a fixed order: buildRequestContext makes a
 * per-call config, buildApiRequestModel wraps a random symmetric key with the gateway public key,
 * AES-encrypts the serialized request and signs the sorted fields, httpRequest picks a JSON or
 * multipart handler, and buildApiResponse verifies the signature and decrypts businessData. The
 * symmetric key reaches response parsing only through the request model's paramMap, so both steps
 * must use the same ApiRequestModel. The two key fields are loaded once in the constructor and
 * shared by every call.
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
import com.valratix.sdk.core.client.component.http.PostHttpRequestHandler;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.LogUtil;
import com.valratix.ysepay.apienum.YsepayIncomeApiDefinitionEnum;
import com.valratix.ysepay.request.income.YsepayIncomeBizRequest;
import com.valratix.ysepay.response.income.YsepayIncomeBizResponse;
import com.valratix.ysepay.util.AESUtil;
import com.valratix.ysepay.util.ByteUtil;
import com.valratix.ysepay.util.CertUtil;
import com.valratix.ysepay.util.YsepaySignatureUtil;

import java.io.IOException;
import java.lang.reflect.Field;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 银盛进件API客户端
 */
public class YsepayIncomeApiClient extends AbstractApiClient<YsepayIncomeBizRequest, YsepayIncomeBizResponse, YsepayIncomeApiDefinitionEnum> {

    private static final Logger log = LoggerFactory.getLogger(YsepayIncomeApiClient.class);

    /**
     * 银盛公钥
     */
    private PublicKey publicKey;
    /**
     * 私钥
     */
    private PrivateKey privateKey;

    /**
     * 请求处理器
     */
    protected IHttpRequestHandler httpRequestHandler = new PostHttpRequestHandler();

    //附件处理器
    protected IHttpRequestHandler fromHttpRequestHandler = new FromHttpRequestHandler();

    /**
     * Both keys are loaded here, once per client, and any failure reading the certificate or
     * private key file propagates, so no client exists without them. The public key both wraps
     * each request's symmetric key and verifies response signatures, while the private key signs
     * requests.
     */
    public YsepayIncomeApiClient(YsepayIncomeClientConfigModel apiClientConfig) throws Exception{
        super(apiClientConfig);
        this.publicKey = CertUtil.getValidateCert(apiClientConfig.getYsepayPublicKeyPath()).getPublicKey();
        //加载privateKey
        this.privateKey = YsepaySignatureUtil.getPrivateKey(apiClientConfig.getPrivateKeyPath());
    }

    @Override
    public YsepayIncomeBizResponse execute(YsepayIncomeBizRequest request, YsepayIncomeApiDefinitionEnum apiDefinition) throws FsApiException {
        return doExecute(request, apiDefinition);
    }

    @Override
    public YsepayIncomeBizResponse execute(YsepayIncomeBizRequest request, YsepayIncomeApiDefinitionEnum apiDefinition, DefaultClientConfigModel configModel) throws FsApiException {
        return doExecute(request, apiDefinition, configModel);
    }

    @Override
    protected YsepayIncomeBizResponse doExecute(YsepayIncomeBizRequest request, YsepayIncomeApiDefinitionEnum iApiDefinition, DefaultClientConfigModel customConfig) throws FsApiException {
        // Start time for totalcost, which also covers parameter checks and request building, not
        // just the HTTP call.
        final long beginTime = System.currentTimeMillis();
        LogUtil.info(log, "{} >> 执行请求开始 >> iApiDefinition={}, request={}", getClientInfo().getClientDesc(),
                iApiDefinition, request);
        //获取请求上下文
        final DefaultRequestContext requestContext = buildRequestContext(iApiDefinition, request, customConfig);

        // Declared outside the try so the error handlers can log whatever stage was reached; each
        // stays null until its step succeeds.
        ApiRequestModel apiRequestModel = null;
        ApiResponseModel apiResponseModel = null;
        YsepayIncomeBizResponse response = null;

        try {
            //参数校验
            checkParam(request, requestContext);
            //请求实体
            apiRequestModel = buildApiRequestModel(request, requestContext);
            // The timestamps around the HTTP call alone give reqcost, separate from totalcost.
            final long reqBeginTime = System.currentTimeMillis();
            //请求返回
            apiResponseModel = httpRequest(apiRequestModel, requestContext);
            final long reqEndTime = System.currentTimeMillis();
            //请求结果
            response = buildApiResponse(apiResponseModel, apiRequestModel, requestContext);
            LogUtil.info(log, "{} >> 请求结束[明文] >> url={}, method={}, request={}, response={}, totalcost={}ms, reqcost={}ms",
                    requestContext.getClientInfoModel().getClientDesc(), apiRequestModel.getApiURL(),
                    requestContext.getIApiDefinition(),
                    JSONObject.toJSONString(apiRequestModel.getRequest()), JSONObject.toJSONString(response),
                    System.currentTimeMillis() - beginTime, reqEndTime - reqBeginTime);
        }catch (FsApiException e) {
            //请求异常
            LogUtil.error(log, "{} >> 请求业务异常 >> apiDefinition={}, bizRequest={}, apiRequestModel={}, apiResponseModel={}"
                    , e, requestContext.getClientInfoModel().getClientDesc(), iApiDefinition, request, apiRequestModel, apiResponseModel);
            // Business exceptions are rethrown unchanged after logging; only other exception types
            // get wrapped below.
            throw e;
        } catch (Exception e) {
            //请求异常
            LogUtil.error(log, "{} >> 请求未知异常 >> apiDefinition={}, bizRequest={}, apiRequestModel={}, apiResponseModel={}"
                    , e, requestContext.getClientInfoModel().getClientDesc(), iApiDefinition, request, apiRequestModel, apiResponseModel);
            LogUtil.info(log, "{} >> 请求未知异常[明文] >> url={}, method={}, request={}, cost={}ms",
                    e, requestContext.getClientInfoModel().getClientDesc(),
                    apiRequestModel == null ? "" : apiRequestModel.getApiURL(), requestContext.getIApiDefinition(),
                    JSONObject.toJSONString(apiRequestModel == null ? "" : apiRequestModel.getRequest()), System.currentTimeMillis() - beginTime);
            // Any other failure is wrapped with its message and cause kept, so callers only ever
            // receive FsApiException.
            throw new FsApiException(e.getMessage(), e);
        }

        return response;
    }

    /**
     * Builds a new config per call instead of handing the shared one to the request. The request's
     * certId is filled from the chosen config when blank, and the request object itself is
     * changed, so the same value later reaches both the context config and the certId request
     * field.
     */
    @Override
    protected DefaultRequestContext buildRequestContext(YsepayIncomeApiDefinitionEnum incomeApiDefinitionEnum, YsepayIncomeBizRequest request, DefaultClientConfigModel customConfig) {
        DefaultRequestContext context = new DefaultRequestContext();
        context.setIApiDefinition(incomeApiDefinitionEnum);

        // 传入自定义配置时以其为准，签名仍用本客户端加载的密钥
        YsepayIncomeClientConfigModel clientConfig = (YsepayIncomeClientConfigModel) (customConfig == null ? apiClientConfig : customConfig);
        YsepayIncomeClientConfigModel config = new YsepayIncomeClientConfigModel();
        if (StringUtils.isBlank(request.getCertId())) {
            request.setCertId(clientConfig.getCertId());
        }
        config.setCertId(request.getCertId());
        // Only these fields are copied, so other settings on a custom config, such as
        // businessCode, do not reach the request context.
        config.setApiParentURL(clientConfig.getApiParentURL());
        config.setCharset(clientConfig.getCharset());
        config.setSignType(clientConfig.getSignType());
        config.setPrivateKeyPath(clientConfig.getPrivateKeyPath());
        config.setYsepayPublicKeyPath(clientConfig.getYsepayPublicKeyPath());
        context.setApiClientConfig(config);
        context.setClientInfoModel(this.getClientInfo());

        return context;
    }

    /**
     * Builds the JSON envelope: a random 16-character hex-digit string becomes the symmetric key,
     * which is RSA-encrypted with the gateway public key into check, while the serialized request
     * is AES-encrypted with it into bizContent, and the fields are then signed with the private
     * key. The key stays on the request model in paramMap because buildApiResponse needs it to
     * decrypt the reply.
     */
    @Override
    protected ApiRequestModel buildApiRequestModel(YsepayIncomeBizRequest request, DefaultRequestContext context) {
        final YsepayIncomeClientConfigModel configModel = (YsepayIncomeClientConfigModel) context.getApiClientConfig();
        ApiRequestModel apiRequestModel = new ApiRequestModel();
        YsepayIncomeApiDefinitionEnum iApiDefinition = (YsepayIncomeApiDefinitionEnum) context.getIApiDefinition();
        // The URL is a plain concatenation, so the base URL and the URI together must supply
        // exactly one slash between them.
        apiRequestModel.setApiURL(context.getApiClientConfig().getApiParentURL() + iApiDefinition.getApiURI());
        apiRequestModel.setContentType("application/json");

        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("method", iApiDefinition.getMethod());
        // Formatted in the JVM default time zone, since getCurrentDateTime sets none.
        reqMap.put("timeStamp", getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
        // Sent as utf-8 whatever charset the config holds.
        reqMap.put("charset", "utf-8");
        reqMap.put("reqId", String.valueOf(System.currentTimeMillis()));
        reqMap.put("certId", request.getCertId());
        reqMap.put("version", iApiDefinition.getVersion());

        //生成对称密钥
        StringBuilder sb = new StringBuilder();
        // Each of the 16 characters is picked uniformly from the 16 digits in ALLCHAR using
        // SecureRandom.
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            sb.append(ALLCHAR.charAt(random.nextInt(ALLCHAR.length())));
        }

        // This hex form is what goes into paramMap; hexStringToBytes on it yields the key bytes
        // used for both the RSA wrapping and the AES encryption, and buildApiResponse must apply
        // the same conversion to decrypt.
        String key = ByteUtil.toHexString(sb.toString());
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("key", key);

        //公钥加密对称密钥
        byte[] encryptedKeyBytes = null;
        try {
            encryptedKeyBytes = YsepaySignatureUtil.encrypt(publicKey, ByteUtil.hexStringToBytes(key));
        } catch (Exception e) {
            // Thrown as FsApiException, which doExecute rethrows without wrapping.
            throw new FsApiException("YsepayIncomeApiClient --》使用银盛公钥对密钥key进行加密异常", e);
        }
        String encryptKeyCheck = Base64.encodeBase64String(encryptedKeyBytes);
        reqMap.put("check", encryptKeyCheck);

        //加密业务参数
        byte[] bizContentBytes = null;
        try {
            // WriteNullStringAsEmpty writes null String fields as empty strings instead of leaving
            // them out, so the encrypted JSON carries every String field of the request.
            bizContentBytes = AESUtil.encrypt(JSONObject.toJSONBytes(request, SerializerFeature.WriteNullStringAsEmpty),
                ByteUtil.hexStringToBytes(key));
        } catch (Exception e) {
            throw new FsApiException("YsepayIncomeApiClient --》使用生成的密钥key对业务参数进行加密异常", e);
        }
        String msgBizContent = Base64.encodeBase64String(bizContentBytes);
        reqMap.put("bizContent", msgBizContent);

        // 对其他字段排序取值拼接生成摘要
        List<String> keys = new ArrayList<>(reqMap.keySet());
        // Sorting fixes the order of the signed text, e.g.
        // bizContent=...&certId=...&charset=utf-8&check=...&method=...&reqId=...&timeStamp=...&version=...;
        // renaming or adding a field changes what is signed.
        Collections.sort(keys);
        StringBuilder signContent = new StringBuilder();
        for (String k : keys) {
            // sign is put into the map only after this loop, so here the content covers the eight
            // other fields; the skip keeps sign out of its own input.
            if ("sign".equals(k)) {
                continue;
            }
            signContent.append(k).append("=");
            signContent.append(reqMap.get(k));
            signContent.append("&");
        }
        // Drops the trailing '&' left by the last field; the guard only matters for an empty map.
        if(signContent.length() > 0){
            signContent.setLength(signContent.length() - 1);
        }

        //生成签名
        String sign = "";
        try {
            // Signed with the private key loaded in the constructor, not with the key path held in
            // the per-call config.
            sign = YsepaySignatureUtil.signWithRsa256(signContent.toString(), privateKey);
        } catch (Exception e) {
            throw new FsApiException("YsepayIncomeApiClient --》生成签名异常", e);
        }
        reqMap.put("sign", sign);
        // The body is the JSON of reqMap; the request object is kept beside it for the logging in
        // doExecute.
        apiRequestModel.setRequestBody(JSONObject.toJSONString(reqMap));
        apiRequestModel.setRequest(request);
        // paramMap carries the plain symmetric key to buildApiResponse and is not part of the
        // body.
        apiRequestModel.setParamMap(paramMap);
        Map<String,String> headMap = new HashMap<>();
        headMap.put("Accept-Encoding","*");
        apiRequestModel.setHeadMap(headMap);

        return apiRequestModel;
    }

    /**
     * Collects the non-null fields declared directly on the request's runtime class, skipping
     * serialVersionUID, under snake_case names; inherited fields are absent because
     * getDeclaredFields returns only the class's own. A field that cannot be read is logged and
     * left out rather than failing the call.
     */
    private Map<String, Object> buildBizParams(YsepayIncomeBizRequest request) {
        Map<String, Object> bizParams = new HashMap<>();
        Field[] fields = request.getClass().getDeclaredFields();

        for (Field field : fields) {
            try {
                field.setAccessible(true);
                Object value = field.get(request);
                if (value != null && !"serialVersionUID".equals(field.getName())) {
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
     * Lowercases each uppercase letter and puts an underscore before it unless it is the first
     * character, e.g. bizContent gives biz_content and URL gives u_r_l; null or empty input gives
     * an empty string.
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
     * A new model is made on every call with only the name and code set.
     */
    protected ClientInfoModel getClientInfo() {
        ClientInfoModel clientInfoModel = new ClientInfoModel();
        clientInfoModel.setClientName("银盛支付");
        clientInfoModel.setClientCode("ysepay-sdk");
        return clientInfoModel;
    }

    /**
     * Expects the body to be Base64 text of a JSON object. A missing sign or a failed check
     * throws, and since the catch below takes every Exception, those too reach the caller as a
     * FsApiException with message 解析响应失败 and the original as cause. businessData, when present, is
     * decrypted with the key from paramMap and parsed into the definition's response class.
     */
    @Override
    protected YsepayIncomeBizResponse buildApiResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) {
        try {
            String result = apiResponseModel.getResponseBody();
            byte[] res = Base64.decodeBase64(result);
            Map<String, String> resMap = (Map) JSONObject.parse(new String(res, "UTF-8"));
            if (StringUtils.isBlank(resMap.get("sign"))) {
                throw new FsApiException("验签失败,未返回加签信息,可能是银盛未配置发起方或者发起方证书类型配置有误,返回结果提示为:" + resMap.get("msg"));
            }
            // getSignDataStr rebuilds the signed text from the response map, which is then checked
            // against the Base64-decoded sign with the gateway public key.
            byte[] srcData = YsepaySignatureUtil.getSignDataStr(resMap).getBytes("UTF-8");
            boolean validateSignResult = YsepaySignatureUtil.validateSignBySoft(publicKey, Base64.decodeBase64(resMap.get("sign")), srcData);
            if (!validateSignResult) {
                LogUtil.error(log, "验签失败,可能是银盛未配置发起方或者发起方证书类型配置有误,返回结果提示为:{}", resMap.get("msg"));
                throw new FsApiException("验签失败,可能是银盛未配置发起方或者发起方证书类型配置有误,返回结果提示为:" + resMap.get("msg"));
            }
            // The same hex key string that encrypted this call's request, so apiRequestModel must
            // be the one built for this call.
            String key = apiRequestModel.getParamMap().get("key").toString();
            // Round-tripping the map through JSON copies top-level fields such as msg into the
            // typed response; businessData is overwritten below with its plain text.
            YsepayIncomeBizResponse baseResponse = JSONObject.parseObject(JSONObject.toJSONString(resMap), YsepayIncomeBizResponse.class);
            if (StringUtils.isNotBlank(resMap.get("businessData"))) {
                byte[] encryptedData = Base64.decodeBase64(resMap.get("businessData"));
                byte[] data = AESUtil.decrypt(encryptedData, ByteUtil.hexStringToBytes(key));
                String stringBody = new String(data, "UTF-8");
                baseResponse.setBusinessData(stringBody);
                LogUtil.info(log,"解密后的业务参数:{}",stringBody);
                //将解密后的业务结果转换成对应的response对象
                IResponseDefinition iResponseDefinition = JSON.parseObject(stringBody,requestContext.getIApiDefinition().getResponseClass());
                baseResponse.setDecryptBusinessContext(iResponseDefinition);
            }
            baseResponse.removeErrorCharFromMsg();
            return baseResponse;
        } catch (Exception e) {
            throw new FsApiException("解析响应失败", e);
        }
    }

    /**
     * Definitions whose content type is multipart/form-data, matched case-insensitively, go to the
     * form handler for file uploads; all others use the POST handler.
     */
    protected ApiResponseModel httpRequest(ApiRequestModel apiRequestModel,
                                                      DefaultRequestContext requestContext) throws IOException {

        YsepayIncomeApiDefinitionEnum iApiDefinition = (YsepayIncomeApiDefinitionEnum) requestContext.getIApiDefinition();
        if ("multipart/form-data".equalsIgnoreCase(iApiDefinition.getContentType())) {
            //文件上传接口
            return this.fromHttpRequestHandler.httpRequest(apiRequestModel, requestContext);
        }
        return this.httpRequestHandler.httpRequest(apiRequestModel, requestContext);
    }

    /**
     * A new SimpleDateFormat per call avoids sharing that non-thread-safe class between requests.
     */
    private static String getCurrentDateTime(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date());
    }

    /**
     * The 16 uppercase hex digits from which the symmetric key string is drawn.
     */
    private static final String ALLCHAR = "0123456789ABCDEF";
}
