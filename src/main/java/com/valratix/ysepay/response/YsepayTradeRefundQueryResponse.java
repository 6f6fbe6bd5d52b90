/*
 * Holds the result of a refund query and extends YsepayBizResponse, so common response fields live
 * in the superclass. Lombok's @Data generates getters, setters and toString, and
 * @EqualsAndHashCode(callSuper = true) makes equality and hashing compare the superclass fields as
 * well as these. Order and refund amounts use BigDecimal, while the fee rate and the fee amounts
 * use Double. Some values stay as raw text: marktingRefundDetail keeps the JSON string as
 * received, and the fee flags hold the codes 0 or 1 as Strings rather than booleans.
 */
package com.valratix.ysepay.response;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * @Description:退款查询
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayTradeRefundQueryResponse extends YsepayBizResponse {

    /**
     * 返回码
     */
    private String code;

    /**
     * 返回信息
     */
    private String msg;

    /**
     * 交易流水号
     */
    private String tradeNo;

    /**
     * 商户订单号
     */
    private String outTradeNo;

    /**
     * 退款请求流水号
     */
    private String outRequestNo;

    /**
     * 退款状态
     */
    private String refundState;

    /**
     * 资金处理状态
     */
    private String fundsState;

    /**
     * 退款原因
     */
    private String refundReason;

    /**
     * 订单总金额
     */
    private BigDecimal totalAmount;

    /**
     * 退款金额
     */
    private BigDecimal refundAmount;

    /**
     * 交易入账日
     */
    private String accountDate;

    /**
     * 营销退款明细_data为原始接口中的json字符串
     */
    private String marktingRefundDetail;

    /**
     * 支付渠道资金动账
     */
    private String fundsDynamics;

    /**
     * 收款方商家手续费率
     */
    private Double realDiscountFeeRate;

    /**
     * 收款方商家手续费是否在退款中处理，0 否
     * 1 是 如果该参数为0，则srcFee/payeeFee/payerFee/hasRefundSrcFee/
     * hasRefundPayeeFee/hasRefundPayerFee不返回
     */
    private String srcFeeFlag;

    /**
     * 收款机构：收款方承担手续费金额，该笔退款中处理 srcFeeFlag=0时，该字段不返回
     */
    private String payeeFeeFlag;

    /**
     * 底层机构：底层机构承担手续费金额，该笔退款中处理 srcFeeFlag=0时，该字段不返回
     */
    private String payerFeeFlag;

    /**
     * 该笔交易收款机构，支付通道、底层机构手续费，决定退多少（对应下单金额）
     */
    private Double srcFee;

    /**
     * 收款机构：收款方承担手续费金额 srcFeeFlag=0时，该字段不返回
     */
    private Double payeeFee;

    /**
     * 底层机构：底层机构承担手续费金额 srcFeeFlag=0时，该字段不返回
     */
    private Double payerFee;

    /**
     * 收款机构：该笔已退款金额，收款方承担手续费，标示剩下可退金额（对应 下单金额） srcFeeFlag=0时，该字段不返回
     */
    private Double hasRefundSrcFee;

    /**
     * 收款机构：该笔已退款手续费，收款方承担手续费，标示剩下可退金额（对应下 单金额srcFee剩下的钱-支付渠 道手续费）
     * srcFeeFlag=0时，该字
     * 段不返回
     */
    private Double hasRefundPayeeFee;

    /**
     * 底层机构：该笔已退款手续费，底层机构承担手续费，标示剩下可退金额（对 应下单金额srcFee剩下的钱-支付渠
     * 道手续费） 
     * srcFeeFlag=0时，该字
     * 段不返回
     */
    private Double hasRefundPayerFee;

    /**
     * A Lombok data class for one channel funds movement of a refund. It is static, so an instance
     * needs no enclosing response object. State is kept as a String code rather than a number, so
     * -1 stays the text "-1". The send and receive times are yyyyMMdd strings, not parsed dates.
     */
    @Data
    public static class RefundChannelFundsDynamic{
        /**
         * 退款流水号
         */
        private String refundsn;

        /**
         * 退款金额
         */
        private BigDecimal refundamount;


        /**
         * 状态: 0-待发送，1-成功，-1-失败，2-处理中（正在差错退款或代付）
         */
        private String state;

        /**
         * 发送渠道流水号
         */
        private String channelSendSn;

        /**
         * 响应渠道流水号
         */
        private String channelRecvSn;

        /**
         * 发送渠道时间yyyyMMdd
         */
        private String sendChannelTime;

        /**
         * 渠道回应时间yyyyMMdd(上海时间）
         */
        private String channelRecvTime;

        /**
         * 退款优惠
         */
        private String couponInfo;

        /**
         * 营销退款明细
         */
        private String marketingRefundDetail;
    }
}
