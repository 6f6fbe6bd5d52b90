package com.valratix.ysepay.response;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
* 四 「中银收单」nolcb.jdpay 民生小程序下单
*/
@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode
@NoArgsConstructor
public class CmbcLcbpPayResponse extends CmbcBizResponse {

    /**
     * Fields of the decrypted business payload. Its merchantSeq is separate from the envelope's
     * merchantSeq. amount is a Long but actualPayAmt a String, so convert before comparing them.
     * toString includes the superclass output, which adds no fields.
     */
    private static final long serialVersionUID = 7747802321155831974L;

    /**
     * 订单状态 tradeStatus B2根据代扣协议支付，扣款业务提交后返回
     */
    private String tradeStatus;

    /**
     * 支付方信息 payInfo
     */
    private String payInfo;

    /**
     * 商户名称 merchantName
     */
    private String merchantName;

    /**
     * 商户订单号 merchantSeq
     */
    private String merchantSeq;

    /**
     * 订单金额 amount
     */
    private Long amount;

    /**
     * 订单描述 orderInfo
     */
    private String orderInfo;

    /**
     * 备注 remark
     */
    private String remark;

    /**
     * 红包信息 redInfo
     */
    private String redInfo;

    /**
     * 实付金额 actualPayAmt
     */
    private String actualPayAmt;

    /**
     * 中信流水号 bankTradeNo
     */
    private String bankTradeNo;

    /**
     * 中信商户号 bankOrderNo
     */
    private String bankOrderNo;

    /**
     * 中心流水号 centerSeqId
     */
    private String centerSeqId;

    /**
     * 交易参考号 refNo
     */
    private String refNo;

    /**
     * 交易日期 tranDate
     */
    private String tranDate;

    /**
     * 交易时间 tranTime
     */
    private String tranTime;

}
