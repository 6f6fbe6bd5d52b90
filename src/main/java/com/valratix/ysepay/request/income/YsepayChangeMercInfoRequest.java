/*
 * Carries the parameters for changing a merchant's entry information: the custId and mercId
 * identifiers, contractType, changeThirdFlowId, notifyUrl, and three nested objects of types
 * BaseInfo, UpdateStlAccInfo and FeeInfo. Callers fill it through the setters. The field
 * annotations take effect only when a Bean Validation validator checks the object: @Size lets null
 * through, while @NotBlank on notifyUrl rejects null, empty and whitespace-only text. equals and
 * hashCode first defer to YsepayIncomeBizRequest and then cover all eight fields, so two requests
 * match only when the inherited state and every field agree.
 */
package com.valratix.ysepay.request.income;

import com.valratix.ysepay.model.income.BaseInfo;
import com.valratix.ysepay.model.income.FeeInfo;
import com.valratix.ysepay.model.income.UpdateStlAccInfo;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

/***
 * 变更入账信息
 */
public class YsepayChangeMercInfoRequest extends YsepayIncomeBizRequest {

    /**
     * Fixes the serialization stream id; changing it makes instances serialized under the old id
     * fail to deserialize.
     */
    private static final long serialVersionUID = -1251039897302557422L;

    /**
     * 云商通生成的唯一编号。
     */
    @Size(max = 20)
    private String custId;


    /**
     * 根据审核通过后的商户查询接口获取。
     */
    @Size(max = 20)
    private String mercId;

    /**
     * A1：线上，A3：线下
     */
    @Size(max = 2)
    private String contractType ;


    /**
     * 变更入账信息请求平台流水号，唯一（平台账户内唯一），最大32字符
     */
    @Size(max = 32)
    private String changeThirdFlowId;


    /**
     * changeMercInfo为该接口的商户异步通知地址
     */
    @NotBlank
    @Size(max = 100)
    private String notifyUrl;


    /**
     * 入账信息 AO baseInfoAO 中涉及到的字段，除商户邮箱和商户简称，其他字段必传
     */
    private BaseInfo baseInfoAO;


    private UpdateStlAccInfo stlAccInfo;

    /**
     * 费率信息
     */
    private FeeInfo feeInfoAO;

    public String getCustId() {
        return this.custId;
    }

    public String getMercId() {
        return this.mercId;
    }

    public String getContractType() {
        return this.contractType;
    }

    public String getChangeThirdFlowId() {
        return this.changeThirdFlowId;
    }

    public String getNotifyUrl() {
        return this.notifyUrl;
    }

    /**
     * Returns the stored object itself, not a copy, so changes made to it show up in this request
     * and in later equals and hashCode results.
     */
    public BaseInfo getBaseInfoAO() {
        return this.baseInfoAO;
    }

    public UpdateStlAccInfo getStlAccInfo() {
        return this.stlAccInfo;
    }

    public FeeInfo getFeeInfoAO() {
        return this.feeInfoAO;
    }

    public void setCustId(final String custId) {
        this.custId = custId;
    }

    public void setMercId(final String mercId) {
        this.mercId = mercId;
    }

    public void setContractType(final String contractType) {
        this.contractType = contractType;
    }

    public void setChangeThirdFlowId(final String changeThirdFlowId) {
        this.changeThirdFlowId = changeThirdFlowId;
    }

    public void setNotifyUrl(final String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setBaseInfoAO(final BaseInfo baseInfoAO) {
        this.baseInfoAO = baseInfoAO;
    }

    public void setStlAccInfo(final UpdateStlAccInfo stlAccInfo) {
        this.stlAccInfo = stlAccInfo;
    }

    public void setFeeInfoAO(final FeeInfo feeInfoAO) {
        this.feeInfoAO = feeInfoAO;
    }

    /**
     * Concatenates each getter in declaration order; a null field prints as "null", nested objects
     * print through their own toString, and inherited state is left out because super.toString()
     * is not called.
     */
    @Override
    public String toString() {
        return "YsepayChangeMercInfoRequest(custId=" + this.getCustId() + ", mercId=" + this.getMercId() + ", contractType=" + this.getContractType() + ", changeThirdFlowId=" + this.getChangeThirdFlowId() + ", notifyUrl=" + this.getNotifyUrl() + ", baseInfoAO=" + this.getBaseInfoAO() + ", stlAccInfo=" + this.getStlAccInfo() + ", feeInfoAO=" + this.getFeeInfoAO() + ")";
    }

    /**
     * Checks are ordered from cheap to costly: identity, then type, then canEqual, then the
     * parent's fields, then each own field, returning false at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof YsepayChangeMercInfoRequest)) return false;
        final YsepayChangeMercInfoRequest other = (YsepayChangeMercInfoRequest) o;
        // Asking the other object's canEqual keeps equality symmetric: a subclass that overrides
        // canEqual refuses to equal a plain instance, even though the instanceof test above
        // passes.
        if (!other.canEqual(this)) return false;
        // Brings the fields held by YsepayIncomeBizRequest into the comparison, so two requests
        // with equal own fields but different inherited values are not equal.
        if (!super.equals(o)) return false;
        final Object this$custId = this.getCustId();
        final Object other$custId = other.getCustId();
        // Null-safe comparison: two nulls match, a null never matches a non-null, and otherwise
        // String.equals decides. The same pattern repeats for every field below.
        if (this$custId == null ? other$custId != null : !this$custId.equals(other$custId)) return false;
        final Object this$mercId = this.getMercId();
        final Object other$mercId = other.getMercId();
        if (this$mercId == null ? other$mercId != null : !this$mercId.equals(other$mercId)) return false;
        final Object this$contractType = this.getContractType();
        final Object other$contractType = other.getContractType();
        if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType))
            return false;
        final Object this$changeThirdFlowId = this.getChangeThirdFlowId();
        final Object other$changeThirdFlowId = other.getChangeThirdFlowId();
        if (this$changeThirdFlowId == null ? other$changeThirdFlowId != null : !this$changeThirdFlowId.equals(other$changeThirdFlowId))
            return false;
        final Object this$notifyUrl = this.getNotifyUrl();
        final Object other$notifyUrl = other.getNotifyUrl();
        if (this$notifyUrl == null ? other$notifyUrl != null : !this$notifyUrl.equals(other$notifyUrl)) return false;
        final Object this$baseInfoAO = this.getBaseInfoAO();
        final Object other$baseInfoAO = other.getBaseInfoAO();
        if (this$baseInfoAO == null ? other$baseInfoAO != null : !this$baseInfoAO.equals(other$baseInfoAO))
            return false;
        final Object this$stlAccInfo = this.getStlAccInfo();
        final Object other$stlAccInfo = other.getStlAccInfo();
        if (this$stlAccInfo == null ? other$stlAccInfo != null : !this$stlAccInfo.equals(other$stlAccInfo))
            return false;
        final Object this$feeInfoAO = this.getFeeInfoAO();
        final Object other$feeInfoAO = other.getFeeInfoAO();
        if (this$feeInfoAO == null ? other$feeInfoAO != null : !this$feeInfoAO.equals(other$feeInfoAO))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof YsepayChangeMercInfoRequest;
    }

    /**
     * Combines values in the same order as equals. For example, if super.hashCode() were 0 and
     * every field were null, the steps give 43, then 43*59+43 = 2580, and so on; int overflow
     * simply wraps.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $custId = this.getCustId();
        result = result * PRIME + ($custId == null ? 43 : $custId.hashCode());
        final Object $mercId = this.getMercId();
        result = result * PRIME + ($mercId == null ? 43 : $mercId.hashCode());
        final Object $contractType = this.getContractType();
        result = result * PRIME + ($contractType == null ? 43 : $contractType.hashCode());
        final Object $changeThirdFlowId = this.getChangeThirdFlowId();
        result = result * PRIME + ($changeThirdFlowId == null ? 43 : $changeThirdFlowId.hashCode());
        final Object $notifyUrl = this.getNotifyUrl();
        result = result * PRIME + ($notifyUrl == null ? 43 : $notifyUrl.hashCode());
        final Object $baseInfoAO = this.getBaseInfoAO();
        result = result * PRIME + ($baseInfoAO == null ? 43 : $baseInfoAO.hashCode());
        final Object $stlAccInfo = this.getStlAccInfo();
        result = result * PRIME + ($stlAccInfo == null ? 43 : $stlAccInfo.hashCode());
        final Object $feeInfoAO = this.getFeeInfoAO();
        result = result * PRIME + ($feeInfoAO == null ? 43 : $feeInfoAO.hashCode());
        return result;
    }

}
