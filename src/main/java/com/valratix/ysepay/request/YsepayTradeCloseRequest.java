/*
 * Carries the order identifiers for a trade-close call, in addition to the fields inherited from
 * YsepayBizRequest.
 */
package com.valratix.ysepay.request;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper makes equals and hashCode include the inherited fields, so requests with equal order
 * fields can still differ.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayTradeCloseRequest extends  YsepayBizRequest{

    /**
     *   商户订单号
     */
    private String outTradeNo;

    /**
     *   订单提交日期
     */
    private String  shopdate;

    /**
     *  交易系统订单号
     */
    private  String  tradeNo;


}
