/*
 * Carries the fields of a trade refund request as a Lombok data object with generated getters and
 * setters; equals and hashCode also compare the fields inherited from YsepayBizRequest.
 */
package com.valratix.ysepay.request;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @ClassName com.valratix.ysepay.request.YsepayTradeRefundRequest
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayTradeRefundRequest extends YsepayBizRequest {
    private static final long serialVersionUID = 1L;
    private String outTradeNo;
    private String shopdate;
    private String tradeNo;
    /**
     * The refund amount is a BigDecimal, so decimal money values avoid the binary rounding that
     * double would bring.
     */
    private BigDecimal refundAmount;
    private String refundReason;
    private String outRequestNo;
    private String sellerId;
    private String sellerName;
    private String operatorId;              //操作员
    private String storeId ;               //门店编码(线下商户必填)
    private String terminalId;              //收银终端号
    private String divisionFlag;            //分帐标识
    private String platformNo;              //平台商户号
    private String subMerchantNo;           //子商户号
}
