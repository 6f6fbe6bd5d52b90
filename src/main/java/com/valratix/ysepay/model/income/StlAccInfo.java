package com.valratix.ysepay.model.income;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.Data;

/**
 * <p>
 * 商户结算帐户信息
 * </p>
 *
 */
@Data
public class StlAccInfo {

	/**
	 * 是否结算到本行帐户 0：他行 1：本行
	 */
	@Size(max = 1)
	private String isSettInPlatAcc;

	/**
	 * 是否无卡统结 0：普通结算 1：无卡统结
	 */
	@Size(max = 1)
	private String isUncrpSett;

	/**
	 * 结算帐户名称
	 */
	@Size(max = 20)
	private String stlAccNm;

	/**
	 * 结算帐户号 用以结算的对公或对私账户号
	 */
	@NotBlank
	@Size(max = 30)
	private String stlAccNo;

	/**
	 * 发卡行机构号 结算帐户开户行信息查询接口找接口
	 */
	@NotBlank
	@Size(max = 20)
	private String bankSubCode;

	/**
	 * 结算帐户类型 UT01：对公 UT02：对私
	 */
	@NotBlank
	@Size(max = 2)
	private String stlAccType;

	/**
	 * 在行帐户预留手机号
	 */
	@Size(max = 11)
	private String bankMobile;

	/**
	 * 开户证件号 对私必填
	 */
	@Size(max = 20)
	private String openCertNo;

	/**
	 * 结算帐户开户行省代码
	 */
	private String bankProince;

	/**
	 * 结算帐户开户行市代码
	 */
	private String bankCity;

	/**
	 * 备用结算帐户类型 UT01：对公 UT02：对私
	 */
	@Size(max = 2)
	private String standByStlAccType;

	/**
	 * 备用结算帐户号 备用结算帐户
	 */
	@Size(max = 30)
	private String standByStlAccNo;

	/**
	 * 备用结算帐户名称
	 */
	@Size(max = 20)
	private String standByStlAccNm;

	/**
	 * 备用结算帐户开户行
	 */
	@Size(max = 20)
	private String standByBankSubCode;

	/**
	 * 备用结算帐户开户行省代码
	 */
	@Size(max = 10)
	private String standByBankProvince;

	/**
	 * 备用结算帐户开户行市代码
	 */
	@Size(max = 10)
	private String standByBankCity;
}
