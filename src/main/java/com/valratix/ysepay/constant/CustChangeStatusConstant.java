/*
 * String status codes for a customer change. The rejection code "90" matches
 * AuditStatusConstant.REJECT, and "03" marks pending signing.
 */
package com.valratix.ysepay.constant;

public class CustChangeStatusConstant {

    // 成功
    public static final String SUCCESS = "00";

    // 待上传
    public static final String PENDING_UPLOAD = "01";

    // 待审核
    public static final String PENDING_REVIEW = "02";

    // 待签约(线下或者签约中)
    public static final String PENDING_SIGN = "03";

    // 审核驳回
    public static final String REVIEW_REJECTED = "90";

    // 失败
    public static final String FAILED = "99";

}
