/*
 * Marks the reply to an upload made during a change, and it declares no data fields.
 */
package com.valratix.ysepay.response.income;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;

/**
 * 进件上传资质 （变更时上传）response对象
 */
@Data
public class YsepayUploadChangePicResponse implements IResponseDefinition {
    /**
     * This is the only member, so instances carry no state.
     */
    private static final long serialVersionUID = 3018784422275323667L;


}
