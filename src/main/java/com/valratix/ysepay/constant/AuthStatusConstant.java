package com.valratix.ysepay.constant;

/**
 * 授权状态
 */
public class AuthStatusConstant {

    // 成功
    public static final String SUCCESS = "00";

    // 初始化
    public static final String INIT = "01";

    // 签约中
    public static final String SIGNING = "02";

    // 待审核
    public static final String PENDING_REVIEW = "03";

    // 审核驳回
    public static final String REVIEW_REJECTED = "04";


}
