/*
 * Defines string codes for terminal registration: operation type, terminal type, channel code,
 * report state and GPS flag, each in its own nested class. Every group except channel codes uses
 * two-digit zero-padded strings, so "1" matches none of them. The same literal recurs across
 * groups: "00" means ADD, ENABLE or AVAILABLE depending on the field, so a code has meaning only
 * together with its group.
 */
package com.valratix.ysepay.constant;

/**
 * Terminal types run from "01" to "13" without gaps and include a RESERVED "07". Report state
 * jumps from "00" straight to "99" for CANCEL, while OperationType uses "02" for its CANCEL, so
 * the two CANCEL constants differ in value. Channel codes reuse three ReportConstant.ChannelId
 * values and add CUPS_POS_SCANPAY.
 */
public class TerminalConstant {

    /**
     * 操作类型
     */
    public static class OperationType {

        /**
         * 新增
         */
        public static final String ADD = "00";

        /**
         * 修改
         */
        public static final String MODIFY = "01";

        /**
         * 注销
         */
        public static final String CANCEL = "02";
    }

    /**
     * 终端类型
     */
    public static class TerminalType {

        /**
         * ATM
         */
        public static final String ATM = "01";

        /**
         * 传统POS
         */
        public static final String TRADITIONAL_POS = "02";

        /**
         * MPOS
         */
        public static final String MPOS = "03";

        /**
         * 智能POS
         */
        public static final String SMART_POS = "04";

        /**
         * 固话
         */
        public static final String FIXED_PHONE = "05";

        /**
         * 云闪付
         */
        public static final String CLOUD_PAY = "06";

        /**
         * 保留
         */
        public static final String RESERVED = "07";

        /**
         * 手机POS
         */
        public static final String MOBILE_POS = "08";

        /**
         * 刷脸支付
         */
        public static final String FACE_PAY = "09";

        /**
         * 二维码类产品
         */
        public static final String BARCODE_PAY = "10";

        /**
         * 辅助受理终端
         */
        public static final String AUXILIARY = "11";

        /**
         * 行业终端
         */
        public static final String INDUSTRY = "12";

        /**
         * MIS管理终端
         */
        public static final String MIS = "13";
    }

    /**
     * 渠道代码
     */
    public static class ChannelCode {

        /**
         * 银联微信
         */
        public static final String CUPS_WECHAT = "CUPS_WECHAT";

        /**
         * 银联支付宝
         */
        public static final String CUPS_ALIPAY = "CUPS_ALIPAY";

        /**
         * 银联POS扫码支付
         */
        public static final String CUPS_POS_SCANPAY = "CUPS_POS_SCANPAY";

        /**
         * 非银微信
         */
        public static final String NUCC_WECHAT = "NUCC_WECHAT";
    }

    /**
     * 报备状态
     */
    public static class ReportState {

        /**
         * 正常启用
         */
        public static final String ENABLE = "00";

        /**
         * 注销
         */
        public static final String CANCEL = "99";
    }

    /**
     * GPS标识
     */
    public static class GpsFlag {

        /**
         * 有GPS
         */
        public static final String AVAILABLE = "00";

        /**
         * 无GPS
         */
        public static final String UNAVAILABLE = "01";
    }

}
