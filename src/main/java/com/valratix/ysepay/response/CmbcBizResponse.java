/*
 * Empty, serializable base for decrypted business-layer responses; subclasses add the fields, and
 * any instance fits CmbcBaseResponse's decryptBusinessContext field.
 */
package com.valratix.ysepay.response;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 1.2.5 业务层返回参数
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class CmbcBizResponse implements IResponseDefinition {

    /**
     * Changing this value prevents deserializing previously serialized instances.
     */
    private static final long serialVersionUID = -241658877832260749L;

}
