/*
 * Describes a card fee with four required string fields for fee type, rate, floor and rate type.
 */
package com.valratix.ysepay.model.income.fee;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class OutCardFee {

    /**
     * 扣率
     * 00	0.00
     * 01	1.00
     * 02	标准费率
     */
    @NotBlank
    private String feeType;

    /**
     * 标准费率   不可设置    填写无效
     */
    @NotBlank
    private String rateFee;

    /**
     * 费率下限
     */
    @NotBlank
    private String rateBottom;

    /**
     * 费率类型
     */
    @NotBlank
    private String rateType;
}
