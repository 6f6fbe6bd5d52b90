/*
 * Holds the fields of a barcode payment request as a plain data object that extends
 * YsepayBizRequest. Lombok's @Data generates accessors, toString, equals and hashCode, and
 * @EqualsAndHashCode(callSuper = true) makes equality also compare the inherited fields. Nested
 * static types group sub-merchant, consignee and Alipay goods-line data; each is attached through
 * one field, or through a list for goods. Only currency starts with a value ("CNY"), so a caller
 * that never sets it keeps that default, while every other field here starts null until set.
 */
package com.valratix.ysepay.request;

import com.valratix.ysepay.request.trade.item.YsepayWxDetailRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * 条码支付请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayBarcodePayRequest extends YsepayBizRequest {

    /**
     * 商户订单号
     */
    private String outTradeNo;

    /**
     * 商户订单日期
     */
    private String shopdate;

    /**
     * 订单标题
     */
    private String subject;

    /**
     * 订单总金额
     */
    private BigDecimal totalAmount;

    /**
     * 标价币种
     * 默认值：CNY 人民币
     */
    private String currency = "CNY";

    /**
     * 清算方商户号
     */
    private String sellerId;

    /**
     * 收款方商户姓名
     */
    private String sellerName;

    /**
     * 订单超时时间
     */
    private String timeoutExpress;

    /**
     * 扩展参数
     */
    private String extendParams;

    /**
     * 公用回传参数
     */
    private String extraCommonParam;

    /**
     * 支付业务类型
     */
    private String businessCode;

    /**
     * 用户支付借记卡、信用卡类型
     */
    private String bankType;

    /**
     * 支付场景
     */
    private String scene;

    /**
     * 付款码
     */
    private String authCode;

    /**
     * 终端硬件信息
     */
    private String deviceInfo;

    /**
     * 二级商户信息
     */
    private SubMerchantInfo subMerchant;

    /**
     * 配送信息
     */
    private ConsigneeInfo consigneeInfo;

    /**
     * 应用ID
     */
    private String appid;

    /**
     * 是否限定信用卡支付
     */
    private String limitCreditPay;

    /**
     * 花呗分期期数
     */
    private String hbFqNum;

    /**
     * 花呗分期费用模式
     */
    private String fqType;

    /**
     * 是否允许重复扫码支付
     */
    private String allowRepeatPay;

    /**
     * 失败回调地址
     */
    private String failNotifyUrl;

    /**
     * 微信商品详情
     */
    private YsepayWxDetailRequest detail;

    /**
     * 商品明细
     */
    private List<AliGoodsDetail> aliGoodsDetails;

    /**
     * 二级商户IP
     */
    private String submerIp;

    /**
     * Sub-merchant details held by subMerchant. Since this class extends nothing, its generated
     * equality compares only these seven string fields and does not involve the outer request.
     */
    @Data
    public static class SubMerchantInfo {
        /**
         * 商户名称
         */
        private String merName;

        /**
         * 商户名简称
         */
        private String merShortName;

        /**
         * 商户地址
         */
        private String merAddr;

        /**
         * 商户联系电话
         */
        private String telephone;

        /**
         * 第三方商户号(渠道号)
         */
        private String merNo;

        /**
         * 商户类目
         */
        private String category;

        /**
         * 营业执照
         */
        private String mrchntCertId;
    }

    /**
     * Delivery data held by consigneeInfo. commodityNumber is kept as a String like the other
     * fields, so no numeric parsing or range check happens here.
     */
    @Data
    public static class ConsigneeInfo {

        /**
         * 收货人姓名
         */
        private String consigneeName;

        /**
         * 收货地址
         */
        private String consigneeAddr;

        /**
         * 物流信息
         */
        private String transportationInfo;

        /**
         * 商品名称
         */
        private String commodityName;

        /**
         * 商品数量
         */
        private String commodityNumber;
    }

    /**
     * One goods line in aliGoodsDetails. Quantity and price are strings, unlike the BigDecimal
     * totalAmount, so nothing in this class checks that the lines add up to the order total.
     */
    @Data
    public static class AliGoodsDetail {

        /**
         * 商品的编号
         */
        private String goodsId;

        /**
         * 支付宝定义的统一商品编号
         */
        private String alipayGoodsId;

        /**
         * 商品名称
         */
        private String goodsName;

        /**
         * 商品数量
         */
        private String quantity;

        /**
         * 商品单价
         */
        private String price;

        /**
         * 商品类目
         */
        private String goodsCategory;

        /**
         * 商品类目树
         */
        private String categoriesTree;

        /**
         * 商品描述信息
         */
        private String body;

        /**
         * 商品的展示地址
         */
        private String showUrl;
    }
}
