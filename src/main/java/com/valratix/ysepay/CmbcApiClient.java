/*
 * Sends requests to a bank's payment API over HTTP POST. Each business request is signed with SM2
 * and wrapped in an SM4 digital envelope, and the reply is unwrapped the same way in reverse. Keys
 * and certificates are loaded once in the constructor from the paths in CmbcClientConfigModel,
 * while the single crypto session opened in the static block is shared by every instance.
 * doExecute drives each call in a fixed order: build a per-call context with a copied config,
 * check parameters, build the encrypted body, POST it, then decrypt, verify and map the reply to
 * the response class named by the API definition.
 */
package com.valratix.ysepay;

import cmbc.cfca.sm2.signature.SM2PrivateKey;
import cmbc.cfca.sm2rsa.common.PKIException;
import cmbc.cfca.util.CertUtil;
import cmbc.cfca.util.EnvelopeUtil;
import cmbc.cfca.util.KeyUtil;
import cmbc.cfca.util.SignatureUtil2;
import cmbc.cfca.util.cipher.lib.JCrypto;
import cmbc.cfca.util.cipher.lib.Session;
import cmbc.cfca.x509.certificate.X509Cert;
import cmbc.cfca.x509.certificate.X509CertHelper;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONObject;
import com.valratix.sdk.core.client.base.AbstractApiClient;
import com.valratix.sdk.core.client.base.handler.IHttpRequestHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.ClientInfoModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.client.component.http.PostHttpRequestHandler;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.LogUtil;
import com.valratix.ysepay.apienum.CmbcTradeApiDefinitionEnum;
import com.valratix.ysepay.request.CmbcBizRequest;
import com.valratix.ysepay.response.CmbcBaseResponse;
import com.valratix.ysepay.response.CmbcBizResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 
 * 类描述：民生银行接口
 */
@Slf4j

public class CmbcApiClient extends AbstractApiClient<CmbcBizRequest, CmbcBaseResponse, CmbcTradeApiDefinitionEnum> {

    /**
     * http 请求处理
     */
    protected IHttpRequestHandler httpRequestHandler = new PostHttpRequestHandler();

    /**
     * Shared by all instances for signing, verifying and opening envelopes; it is only assigned
     * when both initialize and openSession below succeed.
     */
    private static Session session;

    static {
        try {
            // The library must be initialized before a session with the same name can be opened,
            // so these two calls keep this order; a PKIException is only printed, so class loading
            // still completes.
            JCrypto.getInstance().initialize("JSOFT_LIB", null);
            session = JCrypto.getInstance().openSession("JSOFT_LIB");
        } catch (PKIException e) {
            e.printStackTrace();
        }
    }

    /**
     * 私钥
     */
    private SM2PrivateKey priKey;

    /**
     * 支付公司证书公钥
     */
    private X509Cert payCompanyPublicKeyCert;

    /**
     * 私钥证书
     * 用于解开对方发来的数字信封
     */
    private X509Cert fubeiPrivateKeyCert;

    /**
     * <p>构造方法</p>
     *
     * @param apiClientConfig 配置信息
     */
    public CmbcApiClient(DefaultClientConfigModel apiClientConfig) throws FsApiException {
        // Each client keeps its own keys, so building another client leaves this one's unchanged.
        super(apiClientConfig);
        //初始化信息
        CmbcClientConfigModel configModel = (CmbcClientConfigModel) apiClientConfig;
        // Any failure reading the key or either certificate is logged and rethrown as
        // FsApiException, so the constructor never returns with partly loaded keys.
        try {
            String fubeiPrivateKeyPath = configModel.getFubeiPrivateKeyPath();
            String payCompanyPublicKeyPath = configModel.getPayCompanyPublicKeyPath();
            // The password unlocks the SM2 private key file; the same file path is read again
            // below to get the certificate that matches this private key.
            String password = configModel.getPassword();
            //读取私钥证书文件
            priKey = KeyUtil.getPrivateKeyFromSM2(fubeiPrivateKeyPath, password);
            //读取公钥证书
            payCompanyPublicKeyCert = X509CertHelper.parse(payCompanyPublicKeyPath);
            //生成私钥证书
            fubeiPrivateKeyCert = CertUtil.getCertFromSM2(fubeiPrivateKeyPath);
        } catch (Exception e) {
            LogUtil.error(log, "CmbcApiClient >> 民生银行通道公私钥加载失败! ", e);
            throw new FsApiException("加载公私钥失败", e);
        }
    }

    /**
     * The two-argument form goes through the base class's doExecute overload; the three-argument
     * form below passes a custom config whose app id can override the instance one.
     */
    @Override
    public CmbcBaseResponse execute(CmbcBizRequest request, CmbcTradeApiDefinitionEnum apiDefinition) throws FsApiException {
        return this.doExecute(request, apiDefinition);
    }

    @Override
    public CmbcBaseResponse execute(CmbcBizRequest request, CmbcTradeApiDefinitionEnum apiDefinition, DefaultClientConfigModel configModel) throws FsApiException {
        return this.doExecute(request, apiDefinition, configModel);
    }

    /**
     * <p>调用请求</p>
     *
     * @param request         请求参数
     * @param iApiDefinition  接口定义类
     * @param customConfig 配置信息
     * @return 返回结果
     */
    @Override
    protected CmbcBaseResponse doExecute(CmbcBizRequest request, CmbcTradeApiDefinitionEnum iApiDefinition, DefaultClientConfigModel customConfig) throws FsApiException {
        // Start of the total cost logged after the reply is built; reqBeginTime below times only
        // the HTTP round trip.
        long beginTime = System.currentTimeMillis();
        LogUtil.info(log, "{} >> 执行请求开始 >> iApiDefinition={}, request={}", getClientInfo().getClientDesc(), iApiDefinition, request);
        // 初始化上下文
        DefaultRequestContext requestContext = this.buildRequestContext(iApiDefinition, request, customConfig);
        // Declared outside the try so the catch blocks can log whatever was built before the
        // failure; either may still be null there.
        ApiRequestModel apiRequestModel = null;
        ApiResponseModel apiResponseModel = null;
        try {
            // 校验参数
            this.checkParam(request, requestContext);
            // 转换参数
            apiRequestModel = this.buildApiRequestModel(request, requestContext);
            long reqBeginTime = System.currentTimeMillis();
            // 远程访问
            apiResponseModel = this.httpRequest(apiRequestModel, requestContext);
            // 生成返回
            long reqEndTime = System.currentTimeMillis();
            // Prefers the JSON body and falls back to the form, so the debug line shows the
            // encrypted payload that was actually sent.
            Object requestBody = ObjectUtils.defaultIfNull(apiRequestModel.getRequestBody(), apiRequestModel.getRequestForm());
            LogUtil.debug(log, "{} >> 请求结束[密文] >> url={}, method={}, request={}, response={}, cost={}ms, reqcost={}ms",
                    requestContext.getClientInfoModel().getClientDesc(), apiRequestModel.getApiURL(), iApiDefinition, requestBody, apiResponseModel.getResponseBody()
                    , System.currentTimeMillis() - beginTime, reqEndTime - reqBeginTime);
            // Decryption and signature checking happen here, and they store the decrypted response
            // in apiResponseModel, which the plaintext log on the next line reads.
            CmbcBaseResponse response = this.buildApiResponse(apiResponseModel, apiRequestModel, requestContext);
            LogUtil.info(log, "{} >> 请求结束[明文] >> url={}, method={}, request={}, response={}, totalcost={}ms, reqcost={}ms",
                    requestContext.getClientInfoModel().getClientDesc(), apiRequestModel.getApiURL(), requestContext.getIApiDefinition(),
                    JSONObject.toJSONString(apiRequestModel.getRequest()), JSONObject.toJSONString(apiResponseModel.getResponse()),
                    System.currentTimeMillis() - beginTime, reqEndTime - reqBeginTime);
            return response;
        } catch (FsApiException e) {
            LogUtil.error(log, "{} >> 请求业务异常 >> apiDefinition={}, bizRequest={}, apiRequestModel={}, apiResponseModel={}", e, requestContext.getClientInfoModel().getClientDesc(),
                    iApiDefinition, request, apiRequestModel, apiResponseModel);
            throw e;
        } catch (Exception e) {
            LogUtil.error(log, "{} >> 请求未知异常 >> apiDefinition={}, bizRequest={}, apiRequestModel={}, apiResponseModel={}", e, requestContext.getClientInfoModel().getClientDesc(),
                    iApiDefinition, request, apiRequestModel, apiResponseModel);
            LogUtil.info(log, "{} >> 请求未知异常[明文] >> url={}, method={}, request={}, cost={}ms",
                    e, requestContext.getClientInfoModel().getClientDesc(), apiRequestModel == null ? "" : apiRequestModel.getApiURL(),
                    requestContext.getIApiDefinition(), JSONObject.toJSONString(apiRequestModel == null ? "" : apiRequestModel.getRequest()),
                    System.currentTimeMillis() - beginTime);
            throw new FsApiException(e.getMessage(), e);
        }
    }

    /**
     * <p>记录请求上下文</p>
     *
     * @param tradeApiDefinitionEnum 接口定义类
     * @return 请求上下文
     */
    @Override
    protected DefaultRequestContext buildRequestContext(CmbcTradeApiDefinitionEnum tradeApiDefinitionEnum, CmbcBizRequest request, DefaultClientConfigModel customConfig) {
        DefaultRequestContext context = new DefaultRequestContext();
        context.setIApiDefinition(tradeApiDefinitionEnum);
        // 复制，防止被串改
        CmbcClientConfigModel clientConfig = (CmbcClientConfigModel) this.apiClientConfig;
        // The instance config is copied for each call, so overriding the app id for one request
        // leaves the instance config and other calls untouched.
        CmbcClientConfigModel config = BeanUtil.copyProperties(clientConfig, CmbcClientConfigModel.class);
        //传入自定义配置，使用自定义的参数
        if(customConfig != null) {
            // Example: with instance app id A, a custom app id B gives B for this call only, while
            // an empty custom app id keeps A.
            config.setAppId(StringUtils.isEmpty(customConfig.getAppId()) ? clientConfig.getAppId() : customConfig.getAppId());
        }
        context.setApiClientConfig(config);
        context.setClientInfoModel(this.getClientInfo());
        return context;
    }

    /**
     * 构建ApiRequestModel
     *
     * @param request        用户请求
     * @param context apiDefinition
     * @return RequestModel
     */
    @Override
    protected ApiRequestModel buildApiRequestModel(CmbcBizRequest request, DefaultRequestContext context) {

        // Reads the per-call copy from the context, so a custom app id set in buildRequestContext
        // reaches platformId below.
        CmbcClientConfigModel configModel = (CmbcClientConfigModel) context.getApiClientConfig(); // 强制转换

        // 通过上下文构建对象
        ApiRequestModel apiRequestModel = new ApiRequestModel();
        // The URL is the configured parent URL followed directly by the definition's URI; no
        // separator is added between them.
        apiRequestModel.setApiURL(context.getApiClientConfig().getApiParentURL() + context.getIApiDefinition().getApiURI());

        //组装参数
        Map<String, Object> requestParams = BeanUtil.beanToMap(request);
        // platformId is put in after the bean becomes a map, so it replaces any request field of
        // that name and is covered by the signature.
        requestParams.put("platformId",configModel.getAppId());
        // This one string is both signed and sent as body, so the receiver verifies exactly the
        // bytes that were signed; serializing a second time could change field order.
        String requestJsonStr = JSONObject.toJSONString(requestParams);
        // 参数加签
        String sign = getSign(requestJsonStr, configModel);
        // The signature and the body travel together inside the envelope, in the same sign/body
        // layout the reply is parsed with in buildApiResponse.
        JSONObject signContext = new JSONObject();
        signContext.put("sign", sign);
        signContext.put("body", requestJsonStr);

        //拼装上送参数
        String encryptContext = encrypt(signContext.toJSONString());

        // Only the envelope is sent, under businessContext, the same field buildApiResponse reads
        // from the reply.
        JSONObject requestJson = new JSONObject();
        requestJson.put("businessContext", encryptContext);
        apiRequestModel.setRequestBody(requestJson.toJSONString());
        // Keeps the plaintext request so doExecute can log it after the call.
        apiRequestModel.setRequest(request);
        return apiRequestModel;
    }

    /**
     * 获取客户端信息
     */
    protected ClientInfoModel getClientInfo() {
        // A new model with a fixed name and code is built on each call.
        ClientInfoModel clientInfoModel = new ClientInfoModel();
        clientInfoModel.setClientName("民生银行");
        clientInfoModel.setClientCode("cmbc-sdk");
        return clientInfoModel;
    }

    /**
     * 构建ApiResponseModel
     *
     * @param apiRequestModel apiRequestModel
     * @return BaseResponse
     */
    @Override
    protected CmbcBaseResponse buildApiResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel,
                                                    DefaultRequestContext requestContext) {
        // The outer reply is plain JSON; only its businessContext field carries the envelope.
        JSONObject resJson = JSONObject.parseObject(apiResponseModel.getResponseBody());
        String encryptedBody;
        CmbcBaseResponse response = resJson.toJavaObject(CmbcBaseResponse.class);
        // When businessContext is blank, the outer response is returned without decryption or
        // verification, and apiResponseModel gets no decrypted response.
        if (response != null && !StringUtils.isBlank((encryptedBody = response.getBusinessContext()))) {
            //解密
            String decryptContext = decrypt(encryptedBody);
            //验签
            JSONObject resultJson = JSONObject.parseObject(decryptContext);
            // The signature covers the raw body string, so the body is verified exactly as
            // received, before it is parsed into the response class.
            String sign = resultJson.getString("sign");
            String body = resultJson.getString("body");
            if (signCheck(sign,body)){
                // The target type comes from the API definition, and the cast requires that class
                // to be a CmbcBizResponse.
                CmbcBizResponse cmbcBizResponse = (CmbcBizResponse) JSONObject.parseObject(body, requestContext.getIApiDefinition().getResponseClass());
                apiResponseModel.setResponse(cmbcBizResponse);
                response.setDecryptBusinessContext(cmbcBizResponse);
            }else {
                throw new FsApiException("验签失败");
            }
        }
        return response;
    }

    /**
     * 执行http请求
     *
     * @param apiRequestModel 请求参数
     * @param requestContext 请求上下文
     */
    protected ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException {
        Map<String, String> headMap = new HashMap<>();
        // identity asks the server not to compress the reply, so the handler receives the envelope
        // text as sent.
        headMap.put("Accept-Encoding", "identity");

        apiRequestModel.setHeadMap(headMap);
        return httpRequestHandler.httpRequest(apiRequestModel, requestContext);
    }

    /**
     * 签名
     *
     * @param context 加签内容
     * @return 签名
     */
    private String getSign(String context, CmbcClientConfigModel configModel) {
        // Signs the UTF-8 bytes with SM3withSM2, using the private key from the constructor and
        // the shared session; if signing throws, this initial value is what is returned.
        String sign = "";
        try {
            // The signature bytes become a String in the platform default charset; signCheck turns
            // the received sign back into bytes the same way.
            sign = new String(new SignatureUtil2().p1SignMessage("SM3withSM2", context.getBytes(StandardCharsets.UTF_8), priKey, session));
        } catch (PKIException e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * 加密方法
     *
     * @param signContext 待加密内容
     * @return 数字信封
     */
    public String encrypt(String signContext) {
        byte[] encryptedData = null;
        try {
            // The envelope is addressed to the single payment company certificate loaded in the
            // constructor.
            X509Cert[] certs = {payCompanyPublicKeyCert};
            encryptedData = EnvelopeUtil.envelopeMessage(signContext.getBytes(StandardCharsets.UTF_8), "SM4/CBC/PKCS7Padding", certs);
        } catch (PKIException e) {
            e.printStackTrace();
        }
        // Decoded as UTF-8 so the envelope can be placed as a string in the JSON body.
        return new String(encryptedData, StandardCharsets.UTF_8);
    }

    /**
     * 解密
     *
     * @param encryptContext 数字信封
     * @return 解密内容，失败时为 null
     */
    public String decrypt(String encryptContext) {
        // Stays null if opening the envelope throws, as the method's doc states.
        String decodeText = null;
        try {
            // 解开对方发来的数字信封
            byte[] sourceData = EnvelopeUtil.openEvelopedMessage(encryptContext.getBytes(StandardCharsets.UTF_8), priKey, fubeiPrivateKeyCert, session);
            decodeText = new String(sourceData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeText;
    }


    /**
     * 验签
     *
     * @param sign 签名
     * @param body 验签
     * @return boolean
     */
    public Boolean signCheck(String sign, String body) {
        // Stays false when verification throws, so buildApiResponse treats that case as a failed
        // check and throws.
        boolean signCheckSuccess = false;
        try {
            // Verifies with the public key of the payment company certificate, the same
            // certificate that encrypt addresses envelopes to.
            signCheckSuccess = new SignatureUtil2().p1VerifyMessage("SM3withSM2", body.getBytes(StandardCharsets.UTF_8), sign.getBytes(), payCompanyPublicKeyCert.getPublicKey(), session);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signCheckSuccess;
    }
}
