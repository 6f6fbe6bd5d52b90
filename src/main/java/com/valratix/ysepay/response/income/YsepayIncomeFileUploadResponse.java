/*
 * Response type for a file upload that declares no fields of its own, only a serialization version
 * number.
 */
package com.valratix.ysepay.response.income;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

import lombok.Data;

/**
 * @description: 文件上传
 **/
@Data
public class YsepayIncomeFileUploadResponse implements IResponseDefinition {

	private static final long serialVersionUID = -4961253515126767356L;
}
