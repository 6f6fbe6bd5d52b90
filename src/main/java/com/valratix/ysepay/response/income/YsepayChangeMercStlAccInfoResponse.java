/*
 * Holds the reply to a settlement account change: the internal flow number plus the signing id and
 * URL, with Lombok-generated accessors.
 */
package com.valratix.ysepay.response.income;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

import lombok.Data;

/**
 * 变更结算账户信息
 */
@Data
public class YsepayChangeMercStlAccInfoResponse implements IResponseDefinition {

	private static final long serialVersionUID = 1996828771738610712L;
	/**
	 * 易生内部流水号
	 */
	private String changeSysFlowId;

	/**
	 * 签章Id
	 */
	private String signId;

	/**
	 * 签章地址
	 */
	private String signUrl;

}
