/*
 * Carries the result of an auth-path add call: processing state, request serial number and
 * third-party merchant number, each a String.
 */
package com.valratix.ysepay.response.report;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * equals, hashCode and toString are built from all three instance fields.
 */
@ToString
@EqualsAndHashCode
public class YsepayAuthPathAddResponse implements IResponseDefinition {

    private static final long serialVersionUID = -4140347497563776474L;


    /**
     * 处理状态
     */
    @Getter
    @Setter
    private String state;
    
    /**
     * 申请流水号
     */
    @Getter
    @Setter
    private String reqMsgId;
    
    /**
     * 第三方商户号
     */
    @Getter
    @Setter
    private String thirdMercId;



}
