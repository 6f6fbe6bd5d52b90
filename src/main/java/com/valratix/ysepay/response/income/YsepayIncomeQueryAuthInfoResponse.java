/*
 * Holds the reply to an authorization query as six plain string fields with no logic of its own,
 * and each value stays null until it is set.
 */
package com.valratix.ysepay.response.income;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString here, so renaming a field
 * renames its accessors too.
 */
@Data
public class YsepayIncomeQueryAuthInfoResponse implements IResponseDefinition {

    private static final long serialVersionUID = -1332004613775622034L;
    /**
     * 账户号
     */
    private String mercId;

    /**
     * 授权流水号
     */
    private String authId;

    /**
     * 状态
     */
    private String status;

    /**
     * 签约流水号
     */
    private String signId;

    /**
     * 备注
     */
    private String note;

    /**
     * 第三方授权流水号
     */
    private String thirdAuthId;
}
