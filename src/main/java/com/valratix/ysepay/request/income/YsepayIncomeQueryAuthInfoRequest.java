/*
 * Queries merchant authorization by authId or thirdAuthId, each up to 32 characters. Neither field
 * is required, and a null value passes @Size.
 */
package com.valratix.ysepay.request.income;

import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.Size;

/**
 * 商户授权信息查询请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayIncomeQueryAuthInfoRequest extends YsepayIncomeBizRequest {

    /**
     * Fixed serialization identifier; changing it breaks reading older serialized forms.
     */
    private static final long serialVersionUID = 8054295994118091055L;
    /**
     * 授权ID
     */
    @Size(max = 32)
    private String authId;
    /**
     * 第三方系统方授权ID
     */
    @Size(max = 32)
    private String thirdAuthId;

}
