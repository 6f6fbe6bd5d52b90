/*
 * Holds the reply to a new-merchant application, which carries just the internal flow number, with
 * accessors, equals and hashCode from Lombok.
 */
package com.valratix.ysepay.response.income;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

import lombok.Data;

/**
 * @description: 新增商户
 **/
@Data
public class YsepayIncomeAddCustInfoApplyResponse implements IResponseDefinition {

	private static final long serialVersionUID = 8169743046565590536L;
	/**
	 * 易生内部流水号
	 */
	private String sysFlowId;

}
