package com.valratix.sdk.core.client.base.definition;

import java.io.Serializable;

/**
 * 请求定义：所有业务请求的标记接口
 */
public interface IRequestDefinition extends Serializable {
}
