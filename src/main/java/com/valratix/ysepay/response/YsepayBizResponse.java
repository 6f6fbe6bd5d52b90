package com.valratix.ysepay.response;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

import lombok.Data;

/**
 * 银盛交易业务响应基类，无字段，具体接口的响应继承它
 */
@Data
public class YsepayBizResponse implements IResponseDefinition {

    private static final long serialVersionUID = 2154312397853062158L;
}
