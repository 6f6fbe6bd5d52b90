/*
 * Carries a customer change query result as seven strings: change flow ids, status, customer id,
 * note, and a sign id with its link.
 */
package com.valratix.ysepay.response.income;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;

@Data
public class YsepayQueryCustChangeResponse implements IResponseDefinition {
    private static final long serialVersionUID = -6371062095122465173L;


    /**
     * 变更申请流水号
     */
    private String changeSysFlowId;

    /**
     * 状态
     */
    private String status;

    /**
     * 客户账号
     */
    private String custId;

    /**
     * 返回信息
     */
    private String note;

    /**
     * 签约标识Id
     */
    private String signId;

    /**
     * 签约链接
     */
    private String signUrl;

    /**
     * 第三方变更的流水号
     */
    private String changeThirdFlowId;
}
