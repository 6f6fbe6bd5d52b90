package com.valratix.ysepay.response;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 银联多应用关联用户号响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayCupgetmulappUseridResponse extends YsepayBizResponse {

    private static final long serialVersionUID = -5066271720416938251L;

    /**
     * 银联用户号
     */
    private String userId;
}
