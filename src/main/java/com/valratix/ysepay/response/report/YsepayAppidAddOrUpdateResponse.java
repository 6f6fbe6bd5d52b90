/*
 * Holds the processing state and request serial number returned by an appid add-or-update call.
 */
package com.valratix.ysepay.response.report;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for both fields.
 */
@Data
public class YsepayAppidAddOrUpdateResponse implements IResponseDefinition {


    private static final long serialVersionUID = 647850537684525662L;

    
    /**
     * 处理状态
     */
    private String     state;
    
    /**
     * 申请流水号
     */
    private String    reqMsgId;

    
}
