package com.valratix.ysepay.model.income;

import javax.validation.constraints.Size;

import lombok.Data;

/**
 * 更新营业执照信息
 * 
 *
 */
@Data
public class UpdateBusInfo {

	/**
	 * 营业执照注册填写
	 */
	@Size(max = 50)
	private String busNm;
	
	/**
	 * 营业执照失效日期 YYYYMMDD
	 */
	@Size(min = 8, max = 8)
	private String busCertExpire;

	/**
	 * 营业地址 商户在工商登记注册的地之街乡镇
	 */
	private String busAddr;

	/**
	 * 注册地址 同营业执照上的注册地址
	 */
	private String regAddr;
}
