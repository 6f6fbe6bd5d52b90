/*
 * Carries ten string fields describing a registered business and its certificate, each bounded by
 * Bean Validation annotations that take effect only when a validator runs over the instance;
 * values go in through the plain setters and come out through the getters.
 */
package com.valratix.ysepay.model.income;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok builds toString, equals and hashCode over all ten fields, so two instances are equal only
 * when every string matches, nulls included.
 */
@ToString
@EqualsAndHashCode
public class BusInfo {

    /**
     * 统一社会信用代码
     */
    @Size(max = 50)
    private String busNo;

    /**
     * 证照注册名称
     */
    @NotBlank
    @Size(max = 50)
    private String busNm;

    /**
     * 证照生效日期
     * 日期格式yyyyMMdd
     */
    @Size(min = 8, max = 8)
    private String busCertBgn;

    /**
     * 证照有效日期
     * 日期格式yyyyMMdd，证照长期有效时传入99991231
     */
    @Size(min = 8, max = 8)
    private String busCertExpire;

    /**
     * 注册地址省份
     * 参考省市编号
     */
    @NotBlank
    @Size(max = 4)
    private String busProviceCode;

    /**
     * 注册地址城市
     * 参考省市编号
     */
    @NotBlank
    @Size(max = 4)
    private String busCityCode;

    /**
     * 注册地址县区
     * 参考省市编号
     */
    @Size(max = 4)
    private String busAreaCode;

    /**
     * 证照类型,证照为营业执照时传入00
     */
    private String busCertType;

    /**
     * 营业执照经营地址
     */
    @NotBlank
    private String busAddr;

    /**
     * 注册省市地址
     */
    private String regAddr;


    public String getBusNo() {
        return busNo;
    }

    public String getBusNm() {
        return busNm;
    }

    public String getBusCertBgn() {
        return busCertBgn;
    }

    public String getBusCertExpire() {
        return busCertExpire;
    }

    /**
     * Province and city codes are required and at most 4 characters, whereas the area code may be
     * null.
     */
    public String getBusProviceCode() {
        return busProviceCode;
    }

    public String getBusCityCode() {
        return busCityCode;
    }

    public String getBusAreaCode() {
        return busAreaCode;
    }

    /**
     * busCertType has no constraint, so null or a value of any length passes validation.
     */
    public String getBusCertType() {
        return busCertType;
    }

    public String getBusAddr() {
        return busAddr;
    }

    public String getRegAddr() {
        return regAddr;
    }

    /**
     * Setters store values as given, with no trimming or checks.
     */
    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public void setBusNm(String busNm) {
        this.busNm = busNm;
    }

    public void setBusCertBgn(String busCertBgn) {
        this.busCertBgn = busCertBgn;
    }

    public void setBusCertExpire(String busCertExpire) {
        this.busCertExpire = busCertExpire;
    }

    public void setBusProviceCode(String busProviceCode) {
        this.busProviceCode = busProviceCode;
    }

    public void setBusCityCode(String busCityCode) {
        this.busCityCode = busCityCode;
    }

    public void setBusAreaCode(String busAreaCode) {
        this.busAreaCode = busAreaCode;
    }

    public void setBusCertType(String busCertType) {
        this.busCertType = busCertType;
    }

    public void setBusAddr(String busAddr) {
        this.busAddr = busAddr;
    }

    public void setRegAddr(String regAddr) {
        this.regAddr = regAddr;
    }
}
