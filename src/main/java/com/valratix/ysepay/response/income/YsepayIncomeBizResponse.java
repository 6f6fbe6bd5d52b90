package com.valratix.ysepay.response.income;

import com.valratix.ysepay.response.YsepayBaseResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 银盛进件响应：code、msg 及解密后的业务数据
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayIncomeBizResponse extends YsepayBaseResponse {

    private static final long serialVersionUID = 7720912843165016823L;

    /**
     * 请求流水号
     */
    private String reqId;

    /**
     * 解密后的业务数据
     */
    private String businessData;
}
