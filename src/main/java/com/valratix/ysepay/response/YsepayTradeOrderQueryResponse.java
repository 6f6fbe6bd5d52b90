/*
 * Holds the result of a trade order query as a plain data object; Lombok generates its getters,
 * setters, equals, hashCode and toString. Top-level fields carry order-wide status and amounts,
 * while nested types group per-payment details, quick-pay fee details and installment terms, and
 * nothing here has behaviour of its own.
 */
package com.valratix.ysepay.response;

import com.valratix.ysepay.model.payment.WxpayCouponGoodDetail;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * With callSuper set, equals and hashCode also cover the fields inherited from YsepayBizResponse,
 * so responses that match here but differ in base fields are unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayTradeOrderQueryResponse extends YsepayBizResponse {

    private String tradeStatus;

    private String outTradeNo;

    private String tradeNo;

    /**
     * Lombok's equals compares BigDecimal with equals, which also checks scale, so totals of 1.0
     * and 1.00 make two responses unequal; use compareTo when only the amount matters.
     */
    private BigDecimal totalAmount;

    private BigDecimal receiptAmount;

    private String accountDate;

    private String resultNote;

    private String openid;

    /**
     * Nothing initializes this list, so it stays null until set.
     */
    private List<PayDetail> payDetailList;

    private List<QuickPayDetail> quickPayDetailList;

    private BigDecimal settlementAmount;

    private Double totalDiscount;

    private String tradeStatusExt;

    private InstallmentResp installmentResp;

    private Double merDiscountFee;

    private Double hasRefundPayeeFee;
    private Double hasRefundPayerFee;
    private Double hasRefundSrcFee;

    private Double refundAmount;

    private String extraCommonParam;

    private String sellerId;

    @Data
    public static class PayDetail {

        private String status;

        private String sendChannelTime;

        private Integer serialNumber;

        /**
         * These fees are Strings, unlike the numeric amounts beside them, and must be parsed
         * before arithmetic.
         */
        private String partnerFee;

        private String payeeFee;

        private String payerFee;

        private String channelSendSn;

        private String channelRecvSn;

        private String bankType;

        private String paySuccessTime;

        private String buyerUserId;

        private String cardType;

        private String resultNote;

        private BigDecimal preferentialAmount;

        private BigDecimal preferentialFee;

        private String marketingRuleJson;

        private String payerBankAccountNo;

        private String payerBankAccountName;

        private String isDiscount;

        private Double totalDiscountFee;
        private String wxpayCouponInfo;
        private List<WxpayCouponGoodDetail> wxpayCouponGoodDetail;
        private String alipayCouponInfo;
        private String alipayCouponGoodDetail;
        private String couponInfo;

    }

    @Data
    public static class QuickPayDetail {

        private String status;

        private String sendChannelTime;

        private String partnerFee;

        private String payeeFee;

        private String payerFee;
        private String payeeFeeDiscount;
        private String payerFeeDiscount;
        private String srcFeeDiscount;
        private String discountFlag;

    }

    /**
     * The installment count is a String, while every fee and rate here is a Double.
     */
    @Data
    public static class InstallmentResp {

        private String installmentNum;

        private Double installmentFeeTotal;

        private String installmentFeePayMode;

        private Double firstFee;

        private Double eachFee;

        private Double firstBackAmount;

        private Double realDiscountFeeRate;
    }
}
