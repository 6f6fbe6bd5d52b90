/*
 * Holds one fund bill entry: channel and type strings, bank code and two Double amounts.
 */
package com.valratix.ysepay.model.payment;

import lombok.Data;

@Data
public class AlipayFundBill {

    private String fundChannelStr;

    private String bankCode;

    private Double amount;

    private Double realAmount;

    private String fundTypeStr;
}
