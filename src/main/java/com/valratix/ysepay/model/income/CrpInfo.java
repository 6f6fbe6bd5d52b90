/*
 * Gathers certificate number, type, dates, name, phone, nationality and address as validated
 * strings, plus an ActContrInfo, an AuthInfo and a list of BnfInfo objects, with Lombok generating
 * toString, equals and hashCode over all of them.
 */
package com.valratix.ysepay.model.income;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class CrpInfo {

    /**
     * 证件号码
     */
    @NotBlank
    @Size(max = 30)
    private String crpCertNo;

    /**
     * 证件类型
     * 目前仅支持：
     * 01-身份证（居民身份证/港澳居民往来内地通行证/台湾居民来往大陆通行证/港澳台居民居住证/境外居民居住证/护照）
     */
    @NotBlank
    @Size(max = 2)
    private String crpCertType;

    /**
     * 证件生效日期
     * 日期格式yyyyMMdd
     */
    @NotBlank
    @Size(min = 8, max = 8)
    private String certBgn;

    /**
     * 证件有效日期
     * 日期格式yyyyMMdd，证件长期有效时传入99991231
     */
    @NotBlank
    @Size(min = 8, max = 8)
    private String certExpire;

    /**
     * 法人国籍
     */
    @Size(max = 3)
    private String crpNati;

    /**
     * 法人姓名
     */
    @NotBlank
    @Size(max = 20)
    private String crpNm;

    /**
     * 法人手机号
     */
    @NotBlank
    @Size(max = 11)
    private String crpPhone;

    /**
     * 法人住址
     */
    @Size(max = 100)
    private String crpAddr;

    private ActContrInfo actContrInfo;

    private AuthInfo authInfo;

    /**
     * The Lombok equals compares this with List.equals, so element order matters.
     */
    private List<BnfInfo> bnfList;

    public String getCrpCertNo() {
        return crpCertNo;
    }

    public String getCrpCertType() {
        return crpCertType;
    }

    public String getCertBgn() {
        return certBgn;
    }

    public String getCertExpire() {
        return certExpire;
    }

    /**
     * crpNati and crpAddr have only length caps (3 and 100), so either may be null.
     */
    public String getCrpNati() {
        return crpNati;
    }

    public String getCrpNm() {
        return crpNm;
    }

    /**
     * crpPhone must be non-blank and at most 11 characters; digits are not checked, so "abc" would
     * pass.
     */
    public String getCrpPhone() {
        return crpPhone;
    }

    public String getCrpAddr() {
        return crpAddr;
    }

    public ActContrInfo getActContrInfo() {
        return actContrInfo;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<BnfInfo> getBnfList() {
        return bnfList;
    }

    public void setCrpCertNo(String crpCertNo) {
        this.crpCertNo = crpCertNo;
    }

    public void setCrpCertType(String crpCertType) {
        this.crpCertType = crpCertType;
    }

    public void setCertBgn(String certBgn) {
        this.certBgn = certBgn;
    }

    public void setCertExpire(String certExpire) {
        this.certExpire = certExpire;
    }

    public void setCrpNati(String crpNati) {
        this.crpNati = crpNati;
    }

    public void setCrpNm(String crpNm) {
        this.crpNm = crpNm;
    }

    public void setCrpPhone(String crpPhone) {
        this.crpPhone = crpPhone;
    }

    public void setCrpAddr(String crpAddr) {
        this.crpAddr = crpAddr;
    }

    public void setActContrInfo(ActContrInfo actContrInfo) {
        this.actContrInfo = actContrInfo;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setBnfList(List<BnfInfo> bnfList) {
        this.bnfList = bnfList;
    }
}
