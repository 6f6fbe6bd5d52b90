/*
 * Collects string codes for signing in nested classes: business opening type, rate type, foreign
 * card fee type, notification type and contract type. Code width differs by group: business
 * opening types use two digits ("00", "10"), while rate, notify and contract types use one. Codes
 * are unique only within their group: "1" appears in four of them.
 */
package com.valratix.ysepay.constant;

/**
 * 签约相关常量
 */
public class SignConstant {

    /**
     * 业务开通类型
     */
    public static class BusOpenType {
        /**
         * 银联扫码T1
         */
        public static final String CODE_SCAN_T1 = "00";

        /**
         * 银联扫码D0
         */
        public static final String CODE_SCAN_D0 = "01";

        /**
         * 银联刷卡T1
         */
        public static final String SWIPE_CARD_T1 = "10";

        /**
         * 银联刷卡D0
         */
        public static final String SWIPE_CARD_D0 = "11";

        /**
         * D1
         */
        public static final String D1 = "20";

        /**
         * 海外刷卡
         */
        public static final String OVERSEAS_CARD = "21";
    }

    /**
     * 费率类型
     */
    public static class RateType {
        /**
         * 按比例收取
         */
        public static final String PERCENTAGE = "0";

        /**
         * 每笔固定金额
         */
        public static final String FIXED = "1";
    }

    /**
     * 外卡费率类型
     */
    public static class OutCardFeeType {
        /**
         * VISA, MASTERCARD and JCB each have separate DCC and EDC codes, DINERS has only EDC, and
         * AMEX has a single code without a suffix. The numbering skips 5, 7, 8 and 12, so the
         * values are not contiguous.
         */
        public static final String VISA_DCC = "1";
        public static final String VISA_EDC = "2";
        public static final String MASTERCARD_DCC = "3";
        public static final String MASTERCARD_EDC = "4";
        public static final String DINERS_EDC = "6";
        public static final String JCB_DCC = "9";
        /**
         * JCB_EDC, AMEX and both UnionPay codes are two characters long and the rest are one, so
         * text order differs from numeric order: "10" sorts before "9".
         */
        public static final String JCB_EDC = "10";
        public static final String AMEX = "11";
        public static final String UNIONPAY_DEBIT = "13";
        public static final String UNIONPAY_CREDIT = "14";
    }

    /**
     * 通知类型
     */
    public static class NotifyType {
        /**
         * 全部
         */
        public static final String ALL = "0";

        /**
         * 短信
         */
        public static final String SMS = "1";

        /**
         * 邮件
         */
        public static final String EMAIL = "2";

        /**
         * 无
         */
        public static final String NONE = "3";
    }

    /**
     * 合同类型
     */
    public static class ContractType {
        /**
         * 纸质
         */
        public static final String PAPER = "1";

        /**
         * 电子
         */
        public static final String ELECTRONIC = "2";
    }
}
