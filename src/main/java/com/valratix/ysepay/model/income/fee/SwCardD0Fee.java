/*
 * Groups a debit-card and a credit-card D0BaseFee, with Lombok-generated accessors.
 */
package com.valratix.ysepay.model.income.fee;

import lombok.Data;

@Data
public class SwCardD0Fee {

    /**
     * 借记卡dto
     */
    private D0BaseFee debitPayFee;
    /**
     * 贷记卡dto
     */
    private D0BaseFee creditPayFee;
}
