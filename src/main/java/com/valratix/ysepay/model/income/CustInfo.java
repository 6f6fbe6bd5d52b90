/*
 * Holds merchant customer details for an income request: Lombok generates accessors, and Bean
 * Validation bounds each field, so fields with only @Size may be null.
 */
package com.valratix.ysepay.model.income;

import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

@Data
public class CustInfo {
    @Size(max = 15)
    private String agtMercId;
    @NotBlank
    @Size(max = 100)
    private String mercName;
    @NotBlank
    @Size(max = 20)
    private String mercShortName;
    @NotBlank
    @Size(max = 2)
    private String mercType;
    @NotBlank
    @Size(max = 4)
    private String mccCd;
    @NotBlank
    @Size(max = 50)
    private String contactMail;
    @Size(max = 20)
    private String contactMan;
    /**
     * The limit counts characters only, so digits and format are not checked.
     */
    @Size(max = 11)
    private String contactPhone;
    @NotBlank
    @Size(max = 20)
    private String cusMgrNm;
    /**
     * Bounded to one character; which values are allowed is not checked here.
     */
    @Size(max = 1)
    private String isOpenMarket;
    @NotBlank
    @Size(max = 100)
    private String notifyUrl;
    @Size(max = 200)
    private String remark;
    @Size(max = 10)
    private String smartScene;
}
