package com.valratix.ysepay.response;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 对账单下载地址响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayUnionaccountDownloadUrlGetResponse extends YsepayBizResponse {

    private static final long serialVersionUID = 3846211977561352318L;

    /**
     * 对账单下载地址
     */
    private String billDownloadUrl;
}
