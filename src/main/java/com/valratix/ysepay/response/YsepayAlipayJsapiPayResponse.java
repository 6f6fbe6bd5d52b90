/*
 * Holds the business fields returned for an Alipay JSAPI payment as a data object built on
 * YsepayBizResponse, with a nested goods-detail record. Lombok generates all accessors, so the
 * class has no logic of its own; callers read trade identifiers, status, amounts and the
 * jsapiPayInfo string from it.
 */
package com.valratix.ysepay.response;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok writes getters, setters, toString, equals and hashCode, and callSuper = true makes
 * equality also compare the fields inherited from YsepayBizResponse. So two responses with
 * identical trade fields but different inherited values are not equal. totalAmount,
 * preferentialAmount and preferentialFee are BigDecimal, while the Alipay cost-sharing amounts are
 * strings and need parsing before any arithmetic.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Setter
@Getter
public class YsepayAlipayJsapiPayResponse extends YsepayBizResponse {
    /**
     * 易生支付交易号
     */
    private String outTradeNo;

    /**
     * 微信/支付宝支付交易号
     */
    private String tradeNo;

    /**
     * 交易状态
     */
    private String tradeStatus;

    /**
     * 订单总金额
     */
    private BigDecimal totalAmount;

    /**
     * 币种
     */
    private String currency;

    /**
     * 用户自定义域
     */
    private String extraCommonParam;

    /**
     * jsapi支付所需参数
     */
    private String jsapiPayInfo;

    /**
     * 渠道系统流水号
     */
    private String channelSendSn;

    /**
     * 平台系统流水号
     */
    private String channelRecvSn;

    /**
     * 付款方式
     */
    private String paygateNo;

    /**
     * 卡类型
     */
    private String cardType;

    /**
     * 买家支付宝账户号
     */
    private String buyerUserId;

    /**
     * 用户在交易中的唯一标识
     */
    private String buyerLogonId;

    /**
     * 支付宝返回的优惠信息
     */
    private String alipayTrxRespCouponInfo;

    /**
     * 自己承担成本金额
     */
    private String aliMerchantAmount;

    /**
     * 平台承担成本金额
     */
    private String aliPlatformDisAmount;

    /**
     * 商品明细
     */
    private String aliGoodsDetails;

    /**
     * 代金券或立减优惠金额
     */
    private BigDecimal preferentialAmount;

    /**
     * 优惠券或折扣金额
     */
    private BigDecimal preferentialFee;

    /**
     * 营销规则信息json串
     */
    private String marketingRuleJson;

    /**
     * Static nested record for one goods line, whose Lombok equals and hashCode compare only its
     * own fields. price and discountAmount are BigDecimal and quantity is an Integer, so each can
     * be null when the value is absent.
     */
    @Data
    @Setter
    @Getter
    public static class GoodsDetail{
        /**
         * 主键id
         */
        private String id;

        /**
         * 支付订单号
         */
        private String tradesn;

        /**
         * 序号
         */
        private Integer seq;

        /**
         * 创建时间
         */
        private String createtime;

        /**
         * 商品的编号
         */
        private String wxpayGoodsId;

        /**
         * 商品名称
         */
        private String goodsName;

        /**
         * 系统编号
         */
        private String goodsId;

        /**
         * 商品备注
         */
        private String goodsRemark;

        /**
         * 商品数量
         */
        private Integer quantity;

        /**
         * 商品金额
         */
        private BigDecimal price;

        /**
         * 商品类型
         */
        private String type;

        /**
         * 免单金额
         */
        private BigDecimal discountAmount;

        /**
         * 商品详情json
         */
        private String goodsDetailJson;
    }
}
