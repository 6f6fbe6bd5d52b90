/*
 * Holds Double payment amounts, fund bill and voucher detail lists, and a payment time.
 */
package com.valratix.ysepay.model.payment;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class AlipayCouponInfo {

    private Double totalAmount;

    private Double receiptAmount;

    private Double buyerPayAmount;

    private Double invoiceAmount;

    private Double pointAmount;

    private List<AlipayFundBill> fundBillList;

    private List<AlipayVoucherDetail> voucherDetailList;

    private Date gmtPayment;
}
