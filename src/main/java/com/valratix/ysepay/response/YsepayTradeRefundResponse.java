package com.valratix.ysepay.response;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description : 退款
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayTradeRefundResponse extends YsepayBizResponse {

    /**
     * 退款成功的金额
     */
    private BigDecimal refundAmount;

    /**
     * 易生补单流水号
     */
    private String tradeNo;

    /**
     * 商户订单号
     */
    private String outTradeNo;

    /**
     * 会计日期
     */
    private String accountDate;

    /**
     * 商户系统生成的退款请求单号
     */
    private String outRequestNo;

    /**
     * 退款流水号
     */
    private String refundsn;
}
