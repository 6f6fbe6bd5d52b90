/*
 * Carries WeChat Pay amount and coupon data for an order: currencies, the original, cash, settled
 * and discount totals, and a nested promotion detail object.
 */
package com.valratix.ysepay.model.payment;

import lombok.Data;

/**
 * Lombok supplies the accessors; amounts are nullable Double values, in fen where the field
 * comments say so.
 */
@Data
public class WxpayCouponInfo {
    /**
     * 货币种类，币种类型，具体见 微信订单通知参数中的货币类型 表。
     */
    private String feeType;
    /**
     * 订单原价，单位为分。
     */
    private Double totalFee;
    /**
     * 现金支付币种，具体见 微信订单通知参数中的货币类型 表。
     */
    private String cashFeeType;
    /**
     * 现金支付金额，单位为分。
     */
    private Double cashFee;
    /**
     * 经过营销工具优惠、折扣后,订单需要支付的实际金额。金额=order_amount - 营销优惠金额
     */
    private Double settlementTotalFee;
    /**
     * 优惠金额，单位：分,若存在多个优惠，返回结果一律只显示1个优惠总额。金额=order_amount - 营销优惠金额-subsidy_amount
     */
    private Double couponFee;
    /**
     * 设备信息
     */
    private String ext;
    /**
     * 使用营销工具的商户号对应的信息
     */
    private WxpayPromotionDetail promotionDetail;

}
