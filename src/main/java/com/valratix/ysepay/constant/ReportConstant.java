/*
 * Groups string codes for the account-opening report flow into nested classes for report status,
 * merchant type and channel id. Codes are compared as text, so leading zeros count: report status
 * "01" is not merchant type "1". Report status codes run from "00" to "04" without gaps.
 */
package com.valratix.ysepay.constant;

/**
 * 开户报备相关常量
 */
public class ReportConstant {

    /**
     * 报备状态
     */
    public static class ReportStatus{
        /**
         * 已登记
         */
        public static final String REGISTERED = "00";
        /**
         * 待报备
         */
        public static final String PENDING = "01";
        /**
         * 报备审核中
         */
        public static final String REVIEWING = "02";
        /**
         * 报备失败
         */
        public static final String FAILED = "03";
        /**
         * 已注销
         */
        public static final String CLOSED = "04";
    }

    /**
     * 商户类型
     */
    public static class MerchantType{
        /**
         * 普通商户
         */
        public static final String NORMAL = "0";

        /**
         * 微商户
         */
        public static final String MICRO = "1";

        /**
         * 个体商户
         */
        public static final String INDIVIDUAL = "2";

        /**
         * 事业机构
         */
        public static final String INSTITUTION = "3";

        /**
         * 社会组织
         */
        public static final String SOCIAL = "4";

        /**
         * 政府机构
         */
        public static final String GOVERNMENT = "5";

    }

    /**
     * Each channel id uses its own name as its value. CUPS_WECHAT, CUPS_ALIPAY and NUCC_WECHAT
     * match the TerminalConstant.ChannelCode strings, but NUCC_ALIPAY has no counterpart there.
     */
    public static class ChannelId{
        /**
         * 银联 微信
         */
        public static final String CUPS_WECHAT = "CUPS_WECHAT";

        /**
         * 银联 支付宝
         */
        public static final String CUPS_ALIPAY = "CUPS_ALIPAY";

        /**
         * 非银联 微信
         */
        public static final String NUCC_WECHAT = "NUCC_WECHAT";

        /**
         * 非银联 支付宝
         */
        public static final String NUCC_ALIPAY = "NUCC_ALIPAY";
    }

}
