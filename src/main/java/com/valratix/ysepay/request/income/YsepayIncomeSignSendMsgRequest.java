/*
 * Request naming an existing signing by signId and saying whether to send the e-contract SMS; bean
 * validation requires both fields and caps their lengths.
 */
package com.valratix.ysepay.request.income;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, and equality also compares the inherited request fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayIncomeSignSendMsgRequest extends YsepayIncomeBizRequest {
	private static final long serialVersionUID = -2353528081713544090L;
	
	/**
	 * 易生交易标识
	 */
	@NotBlank
	@Size(max = 20)
	private String signId;
	
	/**
	 * 是否支持电子合同短信参数
	 *	1——开启电子合同短信，短信中包含电子合同URL链接
	 *	0——关闭电子合同短信
	 */
	@NotBlank
	@Size(max = 1)
	private String isSendConMsg;
}
