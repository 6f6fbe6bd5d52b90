package com.valratix.sdk.core.client.base.definition;

import java.io.Serializable;

/**
 * 响应定义：所有业务响应的标记接口
 */
public interface IResponseDefinition extends Serializable {
}
