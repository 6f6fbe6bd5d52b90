package com.valratix.ysepay.apienum;

import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.ysepay.response.CmbcLcbpPayResponse;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 民生银行接口定义
 */
@Getter
@AllArgsConstructor
public enum CmbcTradeApiDefinitionEnum implements IApiDefinition {

    /**
     * 民生小程序下单
     */
    LCBP_PAY("/lcbpPay", CmbcLcbpPayResponse.class);

    /**
     * 接口地址，拼接在 apiParentURL 之后
     */
    private final String apiURI;

    private final Class<? extends IResponseDefinition> responseClass;
}
