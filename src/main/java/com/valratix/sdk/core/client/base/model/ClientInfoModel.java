package com.valratix.sdk.core.client.base.model;

import lombok.Data;

/**
 * 客户端信息
 */
@Data
public class ClientInfoModel {

    /**
     * 客户端名称
     */
    private String clientName;

    /**
     * 客户端编码
     */
    private String clientCode;

    /**
     * 日志中的客户端描述
     */
    public String getClientDesc() {
        return clientName + "(" + clientCode + ")";
    }
}
