/*
 * Carries the identifiers for an order query: the merchant order number with its order date, the
 * system trade number and the seller merchant number.
 */
package com.valratix.ysepay.request;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper makes equals and hashCode also compare the fields inherited from YsepayBizRequest.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayTradeOrderQueryRequest extends YsepayBizRequest {

    /**
     *  商户系统订单号
     */
    private String outTradeNo;

    /**
     * 订单日期
     */
    private String shopdate;

    /**
     * 交易系统订单号
     */
    private String tradeNo;

    /**
     * 商户号
     */
    private String sellerId;




}
