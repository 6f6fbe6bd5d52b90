package com.valratix.ysepay.util;

import com.valratix.sdk.core.exception.FsApiException;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

/**
 * 银盛签名工具：交易接口 SHA1withRSA，进件接口 SHA256withRSA，签名值均为 Base64
 */
public class YsepaySignatureUtil {

    private static final String SIGN_ALGORITHM = "SHA1withRSA";

    private static final String SIGN_ALGORITHM_256 = "SHA256withRSA";

    /**
     * 读取证书中的公钥
     */
    public static PublicKey getPublicKeyFromCert(String certPath) throws Exception {
        return CertUtil.getValidateCert(certPath).getPublicKey();
    }

    /**
     * 读取 PKCS#8 私钥（PEM 或 DER）
     */
    public static PrivateKey getPrivateKey(String keyPath) throws Exception {
        byte[] keyBytes = Files.readAllBytes(Paths.get(keyPath));
        String text = new String(keyBytes, StandardCharsets.US_ASCII);
        if (text.contains("-----BEGIN")) {
            keyBytes = Base64.decodeBase64(text.replaceAll("-----[A-Z ]+-----", ""));
        }
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
    }

    /**
     * 交易接口签名：待签名串同 getSignDataStr
     */
    public static String sign(Map<String, String> params, PrivateKey privateKey) throws FsApiException {
        try {
            return sign(SIGN_ALGORITHM, getSignDataStr(params), privateKey);
        } catch (Exception e) {
            throw new FsApiException("签名失败", e);
        }
    }

    /**
     * 交易接口验签：content 为响应节点的 JSON 文本
     */
    public static boolean verifyResponse(String content, String sign, PublicKey publicKey) throws FsApiException {
        try {
            return verify(SIGN_ALGORITHM, publicKey, Base64.decodeBase64(sign), content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new FsApiException("验签失败", e);
        }
    }

    /**
     * 进件接口签名
     */
    public static String signWithRsa256(String content, PrivateKey privateKey) throws Exception {
        return sign(SIGN_ALGORITHM_256, content, privateKey);
    }

    /**
     * 进件接口验签
     */
    public static boolean validateSignBySoft(PublicKey publicKey, byte[] sign, byte[] srcData) throws Exception {
        return verify(SIGN_ALGORITHM_256, publicKey, sign, srcData);
    }

    /**
     * 待签名串：除 sign 外的非空字段按名称排序，以 k=v&amp;k=v 拼接
     */
    public static String getSignDataStr(Map<String, String> resMap) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(resMap).entrySet()) {
            if (!"sign".equals(e.getKey()) && StringUtils.isNotEmpty(e.getValue())) {
                content.append(content.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return content.toString();
    }

    /**
     * RSA 公钥加密（RSA/ECB/PKCS1Padding）
     */
    public static byte[] encrypt(PublicKey publicKey, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

    private static String sign(String algorithm, String content, PrivateKey privateKey) throws Exception {
        Signature signature = Signature.getInstance(algorithm);
        signature.initSign(privateKey);
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeBase64String(signature.sign());
    }

    private static boolean verify(String algorithm, PublicKey publicKey, byte[] sign, byte[] srcData) throws Exception {
        Signature signature = Signature.getInstance(algorithm);
        signature.initVerify(publicKey);
        signature.update(srcData);
        return signature.verify(sign);
    }
}
