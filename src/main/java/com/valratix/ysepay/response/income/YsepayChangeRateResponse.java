/*
 * Holds the reply to a rate change, which carries only the internal flow number, with accessors
 * generated by Lombok.
 */
package com.valratix.ysepay.response.income;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

import lombok.Data;

/**
 * 变更费率
 */
@Data
public class YsepayChangeRateResponse implements IResponseDefinition {

	private static final long serialVersionUID = -4017775978571079539L;
	/**
	 * 易生内部流水号
	 */
	private String changeSysFlowId;

}
