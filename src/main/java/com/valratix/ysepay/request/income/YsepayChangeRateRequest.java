/*
 * Carries the parameters for changing a merchant's fee settings: five fee objects, a list of
 * OutCardFee entries, and the mercId, custId, notifyUrl, contractType and changeThirdFlowId
 * fields. Only custId, contractType and changeThirdFlowId carry @Size limits, and those accept
 * null, so a validator passes a request whose fee fields are all unset. Getters and setters store
 * and return references directly, including the list. equals and hashCode first defer to
 * YsepayIncomeBizRequest and then cover all eleven fields in declaration order.
 */
package com.valratix.ysepay.request.income;

import com.valratix.ysepay.model.income.fee.CodeScanT1Fee;
import com.valratix.ysepay.model.income.fee.D0BaseFee;
import com.valratix.ysepay.model.income.fee.OutCardFee;
import com.valratix.ysepay.model.income.fee.SwCardD0Fee;
import com.valratix.ysepay.model.income.fee.SwCardT1Fee;

import java.util.List;

import javax.validation.constraints.Size;

/**
 * 变更费率信息
 */
public class YsepayChangeRateRequest extends YsepayIncomeBizRequest {

    /**
     * Fixes the serialization stream id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 2240340126207770773L;

    /**
     * 扫码T1费率
     */
    private CodeScanT1Fee codeScanT1Fee;
    /**
     * 扫码D0费率
     */
    private D0BaseFee codeScanD0Fee;
    /**
     * 刷卡T1费率
     */
    private SwCardT1Fee swCardT1Fee;
    /**
     * 刷卡D0费率
     */
    private SwCardD0Fee swCardD0Fee;
    /**
     * 快捷D1费率
     */
    private D0BaseFee d1Fee;
    /**
     * 委托提现费率信息
     */
    private List<OutCardFee> outCardFeeList;
    /**
     * 平台商户号
     * 根据审核通过后的商户查询接口获取。
     */
    private String mercId;
    /**
     * 云商通生成的唯一编号。
     */
    @Size(max = 20)
    private String custId;
    /**
     * 变更费率信息回调地址
     */
    private String notifyUrl;
    /**
     * A1：线上，A3：线下
     */
    @Size(max = 2)
    private String contractType;
    /**
     * 变更费率信息请求平台流水号，唯一（平台账户内唯一），最大32字符
     */
    @Size(max = 32)
    private String changeThirdFlowId;


    public CodeScanT1Fee getCodeScanT1Fee() {
        return this.codeScanT1Fee;
    }

    public D0BaseFee getCodeScanD0Fee() {
        return this.codeScanD0Fee;
    }

    public SwCardT1Fee getSwCardT1Fee() {
        return this.swCardT1Fee;
    }

    public SwCardD0Fee getSwCardD0Fee() {
        return this.swCardD0Fee;
    }

    /**
     * Shares the D0BaseFee type with codeScanD0Fee, so one fee object can be placed in either
     * slot, or the same instance in both.
     */
    public D0BaseFee getD1Fee() {
        return this.d1Fee;
    }

    /**
     * Returns the live list, not a copy: adding or removing entries through it changes this
     * request, including its hashCode, which matters if the request is stored in a hash-based
     * collection.
     */
    public List<OutCardFee> getOutCardFeeList() {
        return this.outCardFeeList;
    }

    public String getMercId() {
        return this.mercId;
    }

    public String getCustId() {
        return this.custId;
    }

    public String getNotifyUrl() {
        return this.notifyUrl;
    }

    public String getContractType() {
        return this.contractType;
    }

    public String getChangeThirdFlowId() {
        return this.changeThirdFlowId;
    }

    public void setCodeScanT1Fee(final CodeScanT1Fee codeScanT1Fee) {
        this.codeScanT1Fee = codeScanT1Fee;
    }

    public void setCodeScanD0Fee(final D0BaseFee codeScanD0Fee) {
        this.codeScanD0Fee = codeScanD0Fee;
    }

    public void setSwCardT1Fee(final SwCardT1Fee swCardT1Fee) {
        this.swCardT1Fee = swCardT1Fee;
    }

    public void setSwCardD0Fee(final SwCardD0Fee swCardD0Fee) {
        this.swCardD0Fee = swCardD0Fee;
    }

    public void setD1Fee(final D0BaseFee d1Fee) {
        this.d1Fee = d1Fee;
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to that list also change
     * this request; null is accepted.
     */
    public void setOutCardFeeList(final List<OutCardFee> outCardFeeList) {
        this.outCardFeeList = outCardFeeList;
    }

    public void setMercId(final String mercId) {
        this.mercId = mercId;
    }

    public void setCustId(final String custId) {
        this.custId = custId;
    }

    public void setNotifyUrl(final String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setContractType(final String contractType) {
        this.contractType = contractType;
    }

    public void setChangeThirdFlowId(final String changeThirdFlowId) {
        this.changeThirdFlowId = changeThirdFlowId;
    }

    /**
     * Lists fields in declaration order; outCardFeeList prints through List.toString, which shows
     * each OutCardFee's toString inside square brackets, and null fields print as "null".
     */
    @Override
    public String toString() {
        return "YsepayChangeRateRequest(codeScanT1Fee=" + this.getCodeScanT1Fee() + ", codeScanD0Fee=" + this.getCodeScanD0Fee() + ", swCardT1Fee=" + this.getSwCardT1Fee() + ", swCardD0Fee=" + this.getSwCardD0Fee() + ", d1Fee=" + this.getD1Fee() + ", outCardFeeList=" + this.getOutCardFeeList() + ", mercId=" + this.getMercId() + ", custId=" + this.getCustId() + ", notifyUrl=" + this.getNotifyUrl() + ", contractType=" + this.getContractType() + ", changeThirdFlowId=" + this.getChangeThirdFlowId() + ")";
    }

    /**
     * Compares identity, then type, then canEqual, then the parent's fields, then each of the
     * eleven fields with the null-safe pattern, returning false at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof YsepayChangeRateRequest)) return false;
        final YsepayChangeRateRequest other = (YsepayChangeRateRequest) o;
        // The reverse canEqual call keeps equality symmetric when a subclass narrows what it
        // accepts.
        if (!other.canEqual(this)) return false;
        // Brings the inherited fields into the comparison, so requests with identical fee data but
        // different inherited values are unequal.
        if (!super.equals(o)) return false;
        final Object this$codeScanT1Fee = this.getCodeScanT1Fee();
        final Object other$codeScanT1Fee = other.getCodeScanT1Fee();
        if (this$codeScanT1Fee == null ? other$codeScanT1Fee != null : !this$codeScanT1Fee.equals(other$codeScanT1Fee))
            return false;
        final Object this$codeScanD0Fee = this.getCodeScanD0Fee();
        final Object other$codeScanD0Fee = other.getCodeScanD0Fee();
        if (this$codeScanD0Fee == null ? other$codeScanD0Fee != null : !this$codeScanD0Fee.equals(other$codeScanD0Fee))
            return false;
        final Object this$swCardT1Fee = this.getSwCardT1Fee();
        final Object other$swCardT1Fee = other.getSwCardT1Fee();
        if (this$swCardT1Fee == null ? other$swCardT1Fee != null : !this$swCardT1Fee.equals(other$swCardT1Fee))
            return false;
        final Object this$swCardD0Fee = this.getSwCardD0Fee();
        final Object other$swCardD0Fee = other.getSwCardD0Fee();
        if (this$swCardD0Fee == null ? other$swCardD0Fee != null : !this$swCardD0Fee.equals(other$swCardD0Fee))
            return false;
        final Object this$d1Fee = this.getD1Fee();
        final Object other$d1Fee = other.getD1Fee();
        if (this$d1Fee == null ? other$d1Fee != null : !this$d1Fee.equals(other$d1Fee)) return false;
        final Object this$outCardFeeList = this.getOutCardFeeList();
        final Object other$outCardFeeList = other.getOutCardFeeList();
        // List.equals compares element by element in order: lists holding the same OutCardFee
        // entries in a different order, or with one duplicate extra, are unequal, while two empty
        // lists are equal.
        if (this$outCardFeeList == null ? other$outCardFeeList != null : !this$outCardFeeList.equals(other$outCardFeeList))
            return false;
        final Object this$mercId = this.getMercId();
        final Object other$mercId = other.getMercId();
        if (this$mercId == null ? other$mercId != null : !this$mercId.equals(other$mercId)) return false;
        final Object this$custId = this.getCustId();
        final Object other$custId = other.getCustId();
        if (this$custId == null ? other$custId != null : !this$custId.equals(other$custId)) return false;
        final Object this$notifyUrl = this.getNotifyUrl();
        final Object other$notifyUrl = other.getNotifyUrl();
        if (this$notifyUrl == null ? other$notifyUrl != null : !this$notifyUrl.equals(other$notifyUrl)) return false;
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
        return other instanceof YsepayChangeRateRequest;
    }

    /**
     * Folds each field into the parent hash with multiplier 59, using 43 for null, in the same
     * order as equals. For example, with a parent hash of 2 and a null codeScanT1Fee, the first
     * step gives 2*59+43 = 161.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $codeScanT1Fee = this.getCodeScanT1Fee();
        result = result * PRIME + ($codeScanT1Fee == null ? 43 : $codeScanT1Fee.hashCode());
        final Object $codeScanD0Fee = this.getCodeScanD0Fee();
        result = result * PRIME + ($codeScanD0Fee == null ? 43 : $codeScanD0Fee.hashCode());
        final Object $swCardT1Fee = this.getSwCardT1Fee();
        result = result * PRIME + ($swCardT1Fee == null ? 43 : $swCardT1Fee.hashCode());
        final Object $swCardD0Fee = this.getSwCardD0Fee();
        result = result * PRIME + ($swCardD0Fee == null ? 43 : $swCardD0Fee.hashCode());
        final Object $d1Fee = this.getD1Fee();
        result = result * PRIME + ($d1Fee == null ? 43 : $d1Fee.hashCode());
        final Object $outCardFeeList = this.getOutCardFeeList();
        // List.hashCode depends on element order and content, in agreement with List.equals above;
        // an empty list contributes 1, while a null list contributes 43.
        result = result * PRIME + ($outCardFeeList == null ? 43 : $outCardFeeList.hashCode());
        final Object $mercId = this.getMercId();
        result = result * PRIME + ($mercId == null ? 43 : $mercId.hashCode());
        final Object $custId = this.getCustId();
        result = result * PRIME + ($custId == null ? 43 : $custId.hashCode());
        final Object $notifyUrl = this.getNotifyUrl();
        result = result * PRIME + ($notifyUrl == null ? 43 : $notifyUrl.hashCode());
        final Object $contractType = this.getContractType();
        result = result * PRIME + ($contractType == null ? 43 : $contractType.hashCode());
        final Object $changeThirdFlowId = this.getChangeThirdFlowId();
        // The last field folded in; any field added to the class must be added here and in equals
        // alike, or equal requests could hash differently.
        result = result * PRIME + ($changeThirdFlowId == null ? 43 : $changeThirdFlowId.hashCode());
        return result;
    }


}
