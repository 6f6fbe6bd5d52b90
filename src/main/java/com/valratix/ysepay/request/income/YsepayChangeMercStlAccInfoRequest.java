/*
 * Carries the parameters for changing a merchant's settlement account: custId, mercId, notifyUrl,
 * contractType, changeThirdFlowId and a nested UpdateStlAccInfo. stlAccInfo is the only field
 * marked @NotNull, so a validator rejects a request without it. The @Size limits on custId,
 * contractType and changeThirdFlowId still accept null. equals, canEqual and hashCode first defer
 * to YsepayIncomeBizRequest and then cover all six own fields.
 */
package com.valratix.ysepay.request.income;

import com.valratix.ysepay.model.income.UpdateStlAccInfo;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * 变更商户结算账户
 */
public class YsepayChangeMercStlAccInfoRequest extends YsepayIncomeBizRequest {

    /**
     * Fixes the serialization stream id; editing it breaks deserialization of instances written
     * with the previous value.
     */
    private static final long serialVersionUID = -8606525900808904044L;

    /**
     * 云商通生成的唯一编号。
     */
    @Size(max = 20)
    private String custId;


    /**
     * 根据审核通过后的商户查询接口获取。
     */
    private String mercId;


    /**
     * notifyUrl为该接口的商户异步通知地址
     */

    private String notifyUrl;


    /**
     * 入账信息 stlAccNo 与 cardBind 二选一即可。
     */
    @NotNull(message = "结算信息不能为空")
    private UpdateStlAccInfo stlAccInfo;


    /**
     * A1：线上，A3：线下
     */
    @Size(max = 2)
    private String contractType;

    /**
     * 变更商户信息请求平台流水号，唯一（平台账户内唯一），最大32字符
     */
    @Size(max = 32)
    private String changeThirdFlowId;

    public String getCustId() {
        return this.custId;
    }

    public String getMercId() {
        return this.mercId;
    }

    public String getNotifyUrl() {
        return this.notifyUrl;
    }

    /**
     * Hands back the stored UpdateStlAccInfo itself, so edits through the returned reference
     * change this request's equality and hash.
     */
    public UpdateStlAccInfo getStlAccInfo() {
        return this.stlAccInfo;
    }

    public String getContractType() {
        return this.contractType;
    }

    public String getChangeThirdFlowId() {
        return this.changeThirdFlowId;
    }

    public void setCustId(final String custId) {
        this.custId = custId;
    }

    public void setMercId(final String mercId) {
        this.mercId = mercId;
    }

    public void setNotifyUrl(final String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setStlAccInfo(final UpdateStlAccInfo stlAccInfo) {
        this.stlAccInfo = stlAccInfo;
    }

    public void setContractType(final String contractType) {
        this.contractType = contractType;
    }

    public void setChangeThirdFlowId(final String changeThirdFlowId) {
        this.changeThirdFlowId = changeThirdFlowId;
    }

    /**
     * Prints fields in declaration order through their getters, showing null as "null"; state from
     * YsepayIncomeBizRequest is not included.
     */
    @Override
    public String toString() {
        return "YsepayChangeMercStlAccInfoRequest(custId=" + this.getCustId() + ", mercId=" + this.getMercId() + ", notifyUrl=" + this.getNotifyUrl() + ", stlAccInfo=" + this.getStlAccInfo() + ", contractType=" + this.getContractType() + ", changeThirdFlowId=" + this.getChangeThirdFlowId() + ")";
    }

    /**
     * Follows the same order of checks as the sibling request types: identity, type, canEqual,
     * super.equals, then a null-safe comparison of each field, stopping at the first difference.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof YsepayChangeMercStlAccInfoRequest)) return false;
        final YsepayChangeMercStlAccInfoRequest other = (YsepayChangeMercStlAccInfoRequest) o;
        // Lets a subclass that narrows canEqual refuse equality with this class, keeping
        // a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        // Includes the parent's fields, so matching own fields are not enough on their own.
        if (!super.equals(o)) return false;
        final Object this$custId = this.getCustId();
        final Object other$custId = other.getCustId();
        if (this$custId == null ? other$custId != null : !this$custId.equals(other$custId)) return false;
        final Object this$mercId = this.getMercId();
        final Object other$mercId = other.getMercId();
        if (this$mercId == null ? other$mercId != null : !this$mercId.equals(other$mercId)) return false;
        final Object this$notifyUrl = this.getNotifyUrl();
        final Object other$notifyUrl = other.getNotifyUrl();
        if (this$notifyUrl == null ? other$notifyUrl != null : !this$notifyUrl.equals(other$notifyUrl)) return false;
        final Object this$stlAccInfo = this.getStlAccInfo();
        final Object other$stlAccInfo = other.getStlAccInfo();
        if (this$stlAccInfo == null ? other$stlAccInfo != null : !this$stlAccInfo.equals(other$stlAccInfo))
            return false;
        final Object this$contractType = this.getContractType();
        final Object other$contractType = other.getContractType();
        if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType))
            return false;
        final Object this$changeThirdFlowId = this.getChangeThirdFlowId();
        final Object other$changeThirdFlowId = other.getChangeThirdFlowId();
        if (this$changeThirdFlowId == null ? other$changeThirdFlowId != null : !this$changeThirdFlowId.equals(other$changeThirdFlowId))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof YsepayChangeMercStlAccInfoRequest;
    }

    /**
     * Starts from the parent hash and folds in each field with multiplier 59, using 43 for null.
     * For example, a parent hash of 1 followed by a null custId gives 1*59+43 = 102 before mercId
     * is added.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Keeping the super call here matches the super.equals check, so objects that are equal
        // always share a hash.
        int result = super.hashCode();
        final Object $custId = this.getCustId();
        result = result * PRIME + ($custId == null ? 43 : $custId.hashCode());
        final Object $mercId = this.getMercId();
        result = result * PRIME + ($mercId == null ? 43 : $mercId.hashCode());
        final Object $notifyUrl = this.getNotifyUrl();
        result = result * PRIME + ($notifyUrl == null ? 43 : $notifyUrl.hashCode());
        final Object $stlAccInfo = this.getStlAccInfo();
        result = result * PRIME + ($stlAccInfo == null ? 43 : $stlAccInfo.hashCode());
        final Object $contractType = this.getContractType();
        result = result * PRIME + ($contractType == null ? 43 : $contractType.hashCode());
        final Object $changeThirdFlowId = this.getChangeThirdFlowId();
        result = result * PRIME + ($changeThirdFlowId == null ? 43 : $changeThirdFlowId.hashCode());
        return result;
    }

}
