/*
 * Groups six BaseFee values: debit and credit rates, plus wswl and ame debit and credit pairs.
 */
package com.valratix.ysepay.model.income.fee;

import lombok.Data;

@Data
public class SwCardT1Fee {

    /**
     * 借记卡费率dto
     */
    private BaseFee debitPayFee;

    /**
     * 贷记卡费率dto
     */
    private BaseFee creditPayFee;

    /**
     * wswl借记费率
     */
    private BaseFee wswlDebitFee;

    /**
     * wswl贷记费率
     */
    private BaseFee wswlCreditFee;

    /**
     * ame借记费率
     */
    private BaseFee ameDebitFee;

    /**
     * ame贷记费率
     */
    private BaseFee ameCreditFee;
}
