package com.valratix.ysepay.constant;

/**
 * 银盛创建后的进件状态
 */
public class AuditStatusConstant {

    // 审核成功
    public static final String SUCCESS = "00";

    // 待上传影像件
    public static final String WAITING_UPLOAD = "01";

    // 待审核
    public static final String WAITING_AUDIT = "02";

    // 审核不通过
    public static final String REJECT = "90";

    // 人工审核
    public static final String MANUAL_AUDIT = "10";

}
