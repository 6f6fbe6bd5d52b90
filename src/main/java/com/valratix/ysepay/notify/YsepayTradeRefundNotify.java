package com.valratix.ysepay.notify;

import java.math.BigDecimal;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates accessors, equals/hashCode and toString over every field, so two notifications
 * are equal only when all fields, including the raw coupon strings, match.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class YsepayTradeRefundNotify {

    private String signType;
    private String sign;
    private String notifyType;
    private String notifyTime;
    private String outTradeNo;
    /**
     * Top-level amounts are BigDecimal while the nested coupon amounts are Double, so convert one
     * side before comparing or summing them.
     */
    private BigDecimal totalAmount;
    private String tradeNo;
    private String tradeStatus;

    private String accountDate;
    /**
     * These three fields stay raw strings. Binding this class never fills the nested types below,
     * so each must be parsed separately and is null when absent.
     */
    private String couponInfo;          //存在则解析为CouponInfo对象
    private String wxpayRefundCouponInfo;//存在则解析为WxpayRefundCouponInfo对象
    private String alipayRefundCouponInfo;//存在则解析为AlipayRefundCouponInfo对象
    private BigDecimal settlementAmount;


    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class WxpayRefundCouponInfo {
        private String feeType; //货币类型	String	CNY
        private Double refundFee; //退款总金额	Number	10
        private Double cashRefundFee; //现金渠道退款金额	Number	10
        private Double settlementRefundFee; //应结退款金额	Number	5
        private Double couponRefundFee; //代金券或立减优惠退款金额	Number	5
        /**
         * This refundDetail is already an object, unlike AlipayRefundCouponInfo, where the same
         * name holds a string that needs its own parse.
         */
        private RefundDetail refundDetail; // 使用代金券进⾏退款的代⾦券信息
        private String ext;
    }

    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class AlipayRefundCouponInfo {

        private Double refundFee; //退款总金额	Number	10
        private Double refundAmount; //实际退款金额	number	8
        private Double sendBackFee; //商户本次交易实退金额	number	10
        private String refundDetail; //存在则解析为RefundDetail对象
        private String gmtRefundPay; //交易退款时间	string	20180509
        private String ext;
        private Double presentRefundBuyerAmount;
        private Double presentRefundDiscountAmount;
        private Double presentRefundMdiscountAmount;

    }

    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class RefundDetail {

        private String promotionId;  //优惠活动 ID	String	“088300xxx”
        private String scope;  //优惠分类	String
        private String type; //优惠类型	String
        private Double amount; //优惠总金额	number	10
        private Double refundAmount;
    }

    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class CouponInfo {

        private Double amount;  //优惠总金额	number	10
        private Double origAmount;  //原始交易金额	Number	10
        /**
         * An unset list stays null rather than empty.
         */
        private List<CupQrCouponDetail> cupQrCouponDetail;
        private IssAddnData issAddnData;
        private CupAcpCouponInfo cupAcpCouponInfo;

    }

    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class CupQrCouponDetail {

        private Double spnsrId;  //发起⽅ 	1	number	1: 档主 2：发卡⾏
        private Double offstAmt;  //银行优惠券优惠金额	1	number	单位：元
    }

    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class IssAddnData {

        private List<DctDetail> dctDetail; //折扣信息	1	Object	
    }

    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class DctDetail {

        private String id;  //折扣 id	1 M	String	
        private String dctId;  //折扣项 id	1 M	String	
        private Integer dctQuantity;  //折扣分量	1 M	Integer	
        private Double dctPrice;  //折扣额	1 M	Number	单位 元
        private String addnInfo;  //保留域	1	String	
    }

    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class CupAcpCouponInfo {

        private Double discountAmt;  //地方卡交易优惠金额	1 M	Number	单位：元.
        private Double mchtDiscountAmt;  //地方卡商户让利金额	1 M	Number	单位：元.
        private String activityId;  //优惠活动方编号	1 M	String	
        private String activityNm;  //优惠活动名称	1M	String	
        private String addnPrintInfo;  //保留域	1	String	
    }
}
