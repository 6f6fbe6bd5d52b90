package com.valratix.ysepay.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * 银联被扫下单响应类
 *
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class YsepayCupmulappQrcodePayResponse extends YsepayBizResponse {

    /**
     * 商户订单号
     */
    private String outTradeNo;

    /**
     * 平台交易号
     */
    private String tradeNo;

    /**
     * 交易状态
     */
    private String tradeStatus;

    /**
     * 交易金额 单位：元
     */
    private BigDecimal totalAmount;

    /**
     * 交易币种
     */
    private String currency;

    /**
     * 拉起支付的跳转地址
     */
    private String webUrl;

    /**
     * 会计日期
     */
    private String accountDate;

    /**
     * 付款手续费
     */
    private BigDecimal payerFee;

    /**
     * 收款手续费
     */
    private BigDecimal payeeFee;

    /**
     * 分润合作商手续费
     */
    private BigDecimal partnerFee;

    /**
     * 总手续费
     */
    private BigDecimal fee;

    /**
     * 渠道发起交易流水号
     */
    private String channelSendSn;

    /**
     * 支付网关编号
     */
    private String paygateNo;

    /**
     * 渠道接收到的流水
     */
    private String channelRecvSn;

    /**
     * 卡类型
     */
    private String cardType;

    /**
     * 付款方银行卡号
     */
    private String payerBankAccountNo;

    /**
     * 额外通用参数
     */
    private String extraCommonParam;

    /**
     * 优惠信息
     */
    private String couponInfo;

    /**
     * 优惠的金额 单位：元
     */
    private BigDecimal preferentialAmount;

    /**
     * 参与优惠的金额
     */
    private BigDecimal preferentialFee;

    /**
     * 优惠营销规则 json
     */
    private String marketingRuleJson;


}
