/*
 * Carries the merchant number shared by request types in this package, with a declared limit of 21
 * characters that still lets null through.
 */
package com.valratix.ysepay.request;

import com.valratix.sdk.core.client.base.definition.IRequestDefinition;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.Length;

@Data
@NoArgsConstructor
public class CmbcBizRequest implements IRequestDefinition {

    private static final long serialVersionUID = 6278818317671592038L;

    // 商户号
    @Length(max = 21, message = "商户号长度不能超过21")
    private String merchantNo;
}
