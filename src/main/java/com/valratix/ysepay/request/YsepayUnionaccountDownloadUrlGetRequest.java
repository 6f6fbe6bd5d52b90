/*
 * Holds the date, file type, compression format and seller id for a bill file request; Lombok
 * generates the accessors, and equals and hashCode also compare the fields inherited from
 * YsepayBizRequest.
 */
package com.valratix.ysepay.request;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @ClassName com.valratix.ysepay.request.YsepayUnionaccountDownloadUrlGetRequest
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayUnionaccountDownloadUrlGetRequest extends YsepayBizRequest {
    /**
     * 日期格式“yyyy-MM-dd“
     * 2015-06-26
     */
    private String accountDate;

    /**
     * 文件类别
     * pay （支付文件）
     */
    private String fileType;

    /**
     * 文件压缩格式(默认不压缩)
    none(不压缩)
    zip(zip压缩)
    */
   private String compressType;

    private String sellerId;

}
