/*
 * Queries a store short-name change by system or third-party flow id; neither id is required, and
 * validation only caps their lengths.
 */
package com.valratix.ysepay.request.income;

import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayQueryCustChangeRequest extends YsepayIncomeBizRequest {

	private static final long serialVersionUID = -6257247239248402532L;
	
	/**
	 * 变更⻔⻔店简称申请的⻔⻔店易生⽀付交易流⽔号
	 */
	@Size(max = 21)
	private String changeSysFlowId;
	
	/**
	 * 变更⻔⻔店简称申请的⻔⻔店第三⽅交易流⽔号
	 */
	@Size(max = 32)
	private String changeThirdFlowId;
	

}
