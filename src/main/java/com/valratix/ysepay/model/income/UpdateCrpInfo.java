package com.valratix.ysepay.model.income;

import javax.validation.constraints.Size;

import lombok.Data;

/**
 * 更新法人信息
 *
 */
@Data
public class UpdateCrpInfo {

	/**
	 * 法人证件号
	 */
	@Size(max = 30)
	private String crpCertNo;
	
	/**
	 * 法人证件有效期 YYYYMMDD
	 */
	@Size(min = 8, max = 8)
	private String certExpire;
	
	/**
	 * 法人姓名
	 */
	@Size(max = 20)
	private String crpNm;
	
	/**
	 * 法人手机号
	 */
	@Size(max = 11)
	private String crpPhone;
}
