/*
 * Same shape as the signing reply minus the authorization id: only the redirect link and sign
 * serial id.
 */
package com.valratix.ysepay.response.income;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;

@Data
public class YsepayIncomeSignSendMsgResponse implements IResponseDefinition {
    /**
     * Its value differs from the other responses, so each class is versioned separately.
     */
    private static final long serialVersionUID = -3235352231720032332L;

    /**
     * 签约跳转的链接
     */
    private String signUrl;

    /**
     * 签约流水号
     */
    private String signId;
}
