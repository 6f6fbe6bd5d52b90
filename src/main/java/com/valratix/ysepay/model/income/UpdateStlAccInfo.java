/*
 * Holds the settlement account fields for an update request as strings, with Lombok generating
 * accessors, equals, hashCode and toString. The size limits apply only when a Bean Validation
 * validator checks the object.
 */
package com.valratix.ysepay.model.income;

import lombok.Data;

import javax.validation.constraints.Size;

@Data
public class UpdateStlAccInfo {

    /**
     * 结算到余额账户开关,  0(关闭)默认
     */
    @Size(max = 1)
    private String isSettInPlatAcc;

    /**
     * 是否优先到账户   0：否（默认）；1：是
     */
    @Size(max = 1)
    private String isUncrpSett;

    /**
     * 结算帐号名称(最大长度20字节)
     */
    @Size(max = 20)
    private String stlAccNm;

    /**
     * 银行卡号码(最大长度30个字节)
     */
    @Size(max = 30)
    private String stlAccNo;

    /**
     * 银行卡总行号(12位支付系统行号)
     */
    @Size(max = 20)
    private String bankSubCode;

    /**
     * 提现方式	00,扣率为0.00 01,扣率为1元
     */
    @Size(max = 2)
    private String stlAccType;

    /**
     * 提现人的手机号码
     */
    @Size(max = 11)
    private String bankMobile;

    /**
     * 账户开户证件号码
     */
    @Size(max = 20)
    private String openCertNo;

    /**
     * 银行开户省(如果为个人,此处必传) 如果是个人对私账户,必须传结算户姓名
     */
    private String bankProince;

    /**
     * 银行开户城市(如果为个人,此处必传) 如果是个人对私账户,必须传结算户姓名
     */
    private String bankCity;
}
