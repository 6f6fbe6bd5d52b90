/*
 * Carries the result of a customer application query in four string fields: note, system flow id,
 * status and customer id.
 */
package com.valratix.ysepay.response.income;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;

@Data
public class YsepayIncomeQueryCustApplyResponse implements IResponseDefinition {
    /**
     * A fixed serialVersionUID keeps the serialized form stable when fields are added or
     * reordered.
     */
    private static final long serialVersionUID = -2602839678763626706L;

    /**
     * 备注
     */
    private String note;

    /**
     * 系统流水号
     */
    private String sysFlowId;

    /**
     * 状态
     */
    private String status;

    /**
     * 进件账户号
     */
    private String custId;
}
