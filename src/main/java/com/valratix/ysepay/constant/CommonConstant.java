/*
 * Lists the brace characters "{" and "}" that are marked for removal from error message text.
 */
package com.valratix.ysepay.constant;

import cn.hutool.core.collection.CollectionUtil;

import java.util.List;

public class CommonConstant {

    /**
     * 需要从错误信息中移除的字符
     */
    public static final List<String> CHAR_MUST_REMOVE_FROM_ERROR_MSG_LIST = CollectionUtil.newArrayList("{", "}");

}
