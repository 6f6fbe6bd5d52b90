package com.valratix.ysepay.request.income;

import com.valratix.sdk.core.client.base.definition.IRequestDefinition;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;

/**
 * 业务请求文件
 */
@EqualsAndHashCode
@Data
public class YsepayIncomeBizRequest implements IRequestDefinition {

    /**
     * 商户证书编号
     */
    @NotBlank
    private String certId;

}
