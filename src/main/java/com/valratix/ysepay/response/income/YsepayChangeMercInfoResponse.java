/*
 * Holds the reply to a merchant registration change: the change flow number, the internal flow
 * number, and the signing URL and id, with Lombok-generated accessors.
 */
package com.valratix.ysepay.response.income;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

import lombok.Data;

/**
 * 变更入驻信息
 */
@Data
public class YsepayChangeMercInfoResponse implements IResponseDefinition {

	private static final long serialVersionUID = -3978977036414422147L;
	/**
	 * 变更流水号
	 */
	private String changeThirdFlowId;

	/**
	 * 易生系统内部流水号
	 */
	private String changeSysFlowId;

	/**
	 * 签章地址
	 */
	private String signUrl;

	/**
	 * 签章编号
	 */
	private String signId;

}
