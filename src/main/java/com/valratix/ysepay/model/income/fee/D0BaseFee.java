/*
 * Has the same four fields and @Size limits as BaseFee, but as a separate type.
 */
package com.valratix.ysepay.model.income.fee;

import lombok.Data;

import javax.validation.constraints.Size;

/**
 * A rateType longer than one character, such as "12", fails validation.
 */
@Data
public class D0BaseFee {

    /**
     * 费率类型  1-例：0.01=1% 2-例：0.01+2=1  3-单笔收费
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
