/*
 * Holds the reply to a merchant modification request, which carries only the internal flow number,
 * with Lombok-generated accessors, equals and hashCode.
 */
package com.valratix.ysepay.response.income;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

import lombok.Data;

/**
 * @description: 修改商户
 **/
@Data
public class YsepayIncomeModifyCustInfoApplyResponse implements IResponseDefinition {

	private static final long serialVersionUID = 3738251656382103761L;
	/**
	 * 内部流水号
	 */
	private String sysFlowId;

}
