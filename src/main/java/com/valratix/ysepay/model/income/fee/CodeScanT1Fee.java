/*
 * Groups one BaseFee per payment channel, covering the two wallets, the Alipay card kinds and two
 * bank scopes.
 */
package com.valratix.ysepay.model.income.fee;

import lombok.Data;

@Data
public class CodeScanT1Fee {

    /**
     * 微信费率
     */
    private BaseFee wxPayFee;

    /**
     * 阿里费率
     */
    private BaseFee aliPayFee;

    /**
     * 阿里借记卡费率
     */
    private BaseFee aliPayDebitFee;

    /**
     * 阿里贷记卡费率
     */
    private BaseFee aliPayCreditFee;

    /**
     * 农行借记费率
     */
    private BaseFee bank1debitPayFee;

    /**
     * 农行贷记费率
     */
    private BaseFee bank1creditPayFee;

    /**
     * 所有银行借记费率
     */
    private BaseFee bank2debitPayFee;

    /**
     * 所有银行贷记费率
     */
    private BaseFee bank2creditPayFee;
}
