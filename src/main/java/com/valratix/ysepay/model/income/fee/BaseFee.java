/*
 * Describes one fee rule as four string fields: type, value, lower bound and upper bound.
 */
package com.valratix.ysepay.model.income.fee;

import lombok.Data;

import javax.validation.constraints.Size;

/**
 * Lengths are checked in characters. Null values pass validation.
 */
@Data
public class BaseFee {

    /**
     * 费率类型  1-例：0.01=1%例： <br/>
     * 0.01+2  2-例：1  3-单笔收费   <br/>
     */
    @Size(max = 1)
    private String rateType;

    /**
     * 费率值
     */
    @Size(max = 16)
    private String rateFee;

    /**
     * 费率下限
     */
    @Size(max = 16)
    private String rateBottom;

    /**
     * 费率上限
     */
    @Size(max = 16)
    private String rateTop;
}
