package com.valratix.ysepay.util;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * 字节与十六进制字符串转换
 */
public class ByteUtil {

    /**
     * 字符串的 UTF-8 字节转为大写十六进制
     */
    public static String toHexString(String str) {
        return Hex.encodeHexString(str.getBytes(StandardCharsets.UTF_8), false);
    }

    /**
     * 十六进制字符串转为字节
     */
    public static byte[] hexStringToBytes(String hex) {
        try {
            return Hex.decodeHex(hex);
        } catch (DecoderException e) {
            throw new IllegalArgumentException("非法的十六进制字符串: " + hex, e);
        }
    }
}
