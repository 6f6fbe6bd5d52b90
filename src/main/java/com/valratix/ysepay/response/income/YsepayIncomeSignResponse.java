/*
 * Holds the signing reply: a redirect link for signing plus the sign and authorization serial ids,
 * all strings.
 */
package com.valratix.ysepay.response.income;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;

/**
 * Accessors come from Lombok, so callers depend on the field names exactly.
 */
@Data
public class YsepayIncomeSignResponse implements IResponseDefinition {
    private static final long serialVersionUID = -3553131406901466935L;

    /**
     * 签约跳转的链接
     */
    private String signUrl;

    /**
     * 签约流水号
     */
    private String signId;

    /**
     * 授权流水号
     */
    private String authId;
}
