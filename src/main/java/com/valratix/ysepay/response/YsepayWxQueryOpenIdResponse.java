/*
 * Holds a WeChat openid lookup reply, adding user and app identifiers to the shared reply fields
 * inherited from YsepayBizResponse.
 */
package com.valratix.ysepay.response;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper makes equals and hashCode also compare the inherited fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayWxQueryOpenIdResponse extends YsepayBizResponse {

	/**
	 * 微信用户在商户对应微信公众号appid/小程序appid 的唯一标识
	 */
	private String usercode;

	/**
	 * 商户对应微信公众号appid/小程序appid
	 */
	private String subAppId;

	/**
	 * 微信用户在服务商 appid 下的唯一标识
	 */
	private String subOpenId;

	/**
	 * 微信用户在商户对应微信公众号appid/小程序appid 的唯一标识open_id
	 */
	private String openid;

	/**
	 * 微信wx.querysScopeSetting 授权码
	 */
	private String auth_code;

}
