package com.valratix.ysepay.model.income;

import javax.validation.constraints.Size;

import lombok.Data;

/**
 * 更新客户信息
 * 
 *
 */
@Data
public class UpdateCustInfo {

	/**
	 * 商户名称
	 */
	@Size(max = 100)
	private String mercName;
	
	/**
	 * 商户简称
	 */
	@Size(max = 20)
	private String mercShortName;
	
	/**
	 * 客户邮箱 通过邮箱找回密码 此项将影响是否能找回密码 谨慎填写
	 */
	@Size(max = 50)
	private String contactMail;

	
	/**
	 * 操作员名称
	 */
	@Size(max = 20)
	private String contactMan;
	
	/**
	 * 操作员手机号
	 */
	@Size(max = 11)
	private String contactPhone;
}
