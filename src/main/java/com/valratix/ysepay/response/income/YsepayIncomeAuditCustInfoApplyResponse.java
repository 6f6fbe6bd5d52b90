/*
 * Holds the result of a merchant onboarding audit query: the merchant account number, the internal
 * flow number and the application status as a plain string.
 */
package com.valratix.ysepay.response.income;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

import lombok.Data;

/**
 * @description: 商户入驻审核状态查询
 **/
@Data
public class YsepayIncomeAuditCustInfoApplyResponse implements IResponseDefinition {

	private static final long serialVersionUID = -3073206736671749597L;
	/**
	 * 帐号（商户号）
	 */
	private String custId;

	/**
	 * 易生内部流水号
	 */
	private String sysFlowId;

	/**
	 * 申请状态
	 */
	private String status;

}
