/*
 * Holds the fields returned for a barcode payment, along with whatever the YsepayBizResponse
 * superclass declares. Lombok generates getters, setters and toString, and equals/hashCode that
 * also compare the superclass fields.
 */
package com.valratix.ysepay.response;

import com.valratix.ysepay.model.payment.WxpayCouponGoodDetail;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.List;

/**
 * callSuper = true keeps two responses with equal local fields but different inherited fields from
 * comparing equal.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class YsepayBarcodePayResponse extends YsepayBizResponse {
    /** 商户订单号 **/
    private String outTradeNo;
    /** 易生支付交易单 **/
    private String tradeNo;
    /** 交易状态 **/
    private String tradeStatus;
    /** 子状态码 **/
    private String tradeStatusExt;
    /** 交易金额 **/
    private BigDecimal totalAmount;
    /** 记账日期yyyyMMdd  **/
    private String accountDate;
    /** 微信openid **/
    private String openid;
    /** 优惠/营销详情，JSONArray数组字符串 **/
    private String couponInfo;
    /** 结算金额 **/
    private BigDecimal settlementAmount;
    /** 是否优惠
          Y:是  N：否 **/
    private String isDiscount;
    /** 总优惠金额 **/
    private BigDecimal totalDiscountFee;
    /**
     * A separate amount field from totalDiscountFee; nothing here derives one from the other.
     */
    private BigDecimal totalDiscount;
    /** 各渠道自定义信息,json串 **/
    private String extraCommonParam;
    private String wxpayCouponInfo;
    /**
     * Typed as a list of WxpayCouponGoodDetail, whereas the Alipay goods detail below stays a raw
     * string.
     */
    private List<WxpayCouponGoodDetail> wxpayCouponGoodDetail;
    private String alipayCouponInfo;
    private String alipayCouponGoodDetail;
    /** 支付完成时间，格式为yyyyMMddHHmmss **/
    private String paySuccessTime;
    private String buyerUserId;
    private String cardType;
    private String riskInfo;
    /** 平台优惠总金额 **/
    private BigDecimal preferentialAmount;
    /** 平台优惠后实际支付金额 **/
    private BigDecimal preferentialFee;
    /**
     * Kept as an unparsed string, like couponInfo.
     */
    private String marketingRuleJson;
    private String channelSendSn;
    private String channelRecvSn;
}
