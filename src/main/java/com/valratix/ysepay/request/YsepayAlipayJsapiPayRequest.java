/*
 * Request object for an Alipay JSAPI payment sent through Ysepay, holding order, seller, buyer,
 * goods, terminal and risk fields on top of those inherited from YsepayBizRequest. Nested static
 * classes group related values: sub-merchant, consignee, goods lines, industry terminal data,
 * buyer identity and GPS. Lombok generates all accessors, equals, hashCode and toString, so the
 * class has no logic of its own. Every field starts null except currency, which starts as "CNY".
 */
package com.valratix.ysepay.request;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * callSuper = true makes equals and hashCode also compare the fields inherited from
 * YsepayBizRequest; without it, two requests differing only in inherited fields would compare
 * equal. totalAmount is a BigDecimal, so the generated equals uses BigDecimal.equals, where 1.0
 * and 1.00 differ because their scales differ.
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class YsepayAlipayJsapiPayRequest extends YsepayBizRequest {
    
    /**
     * 商户订单号
     */
    private String outTradeNo;
    
    /**
     * 创建时间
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
     * 币种 默认CNY
     */
    private String currency = "CNY";
    
    /**
     * 卖家支付宝用户ID
     */
    private String sellerId;
    
    /**
     * 卖家名称
     */
    private String sellerName;
    
    /**
     * 支付超时关闭时间
     */
    private String timeoutExpress;
    
    /**
     * 扩展参数
     */
    private String extendParams;
    
    /**
     * 商户特定参数集合 Json字符串格式，由支付渠道定义传入参数
     */
    private String extraCommonParam;
    
    /**
     * 业务代码
     */
    private String businessCode;
    
    /**
     * 买家支付宝用户ID
     */
    private String buyerId;
    
    /**
     * 服务商模式下的商户信息
     */
    private SubMerchantInfo subMerchant;
    
    /**
     * 物流信息
     */
    private ConsigneeInfo consigneeInfo;

    /**
     * 支付方式
     */
    private String limitCreditPay;

    /**
     * 花呗分期期数
     */
    private String hbFqNum;

    /**
     * 分期类型
     */
    private String fqType;

    /**
     * 是否防止重复支付
     */
    private String allowRepeatPay;

    /**
     * 失败通知地址 通道在交易关闭时使用该字段传值
     */
    private String failNotifyUrl;

    /**
     * 商品详情
     */
    private List<AliGoodsDetail> aliGoodsDetails;

    /**
     * 商户发送前置或报文，传入商户支付宝服务的出口IP
     */
    private String submerIp;

    /**
     * 外部门店号，门店的唯一标识
     */
    private String storeId;

    /**
     * 支付宝店铺编号
     */
    private String alipayStoreId;

    /**
     * 收银员id 账单上显示的操作员名称为此处传值
     */
    private String operatorId;

    /**
     * 终端设备id
     */
    private String terminalId;
    
    /**
     * 业务参数
     */
    private String businessParams;
    
    /**
     * 行业专属参数
     */
    private UnionQrCodeBaseRequest unionQrcode259Params;

    /**
     * 买家实名信息
     */
    private BuyerRealnameInfo buyerRealnameInfo;

    /**
     * 经纬度
     */
    private GpsInformation gps;

    /**
     * 付款方真实ip
     */
    private String payerIp;
    
    /**
     * (选填)预付款支付扩展信息
     *  与面对面支付宝对应，为json格式，扩展参数如下：
     *  JsonObject alipayPrepayExtendInfo
     *    - disc_prepay：本次是否使用预付款
     */
    private String extendParamsChannel;
    
    /**
     * 商户营销信息
     */
    private String merchantMarketingInfo;

    /**
     * Plain holder for the sub-merchant in service-provider mode. Its equals uses only these
     * fields because the class extends Object. The object stays null on the request unless the
     * caller sets it.
     */
    @Data
    @EqualsAndHashCode
    @ToString
    public static class SubMerchantInfo {
        private String merName;

        private String merShortName;

        private String merAddr;

        private String telephone;

        private String merNo;

        private String category;

        private String mrchntCertId;
    }

    /**
     * Holds consignee and commodity details as plain strings. commodityNumber is a String, so no
     * numeric check or conversion happens here.
     */
    @Data
    @EqualsAndHashCode
    @ToString
    public static class ConsigneeInfo {
        private String consigneeName;

        private String consigneeAddr;

        private String transportationInfo;

        private String commodityName;

        private String commodityNumber;
    }
    
    /**
     * One goods line in the aliGoodsDetails list; that list is null until set, and an empty list
     * is stored as given. quantity and price are Strings, so the caller chooses their text format;
     * for example, a price of 12.5 yuan could be sent as "12.5" or "12.50", and nothing here
     * normalizes it.
     */
    @Data
    @EqualsAndHashCode
    @ToString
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
         * 商品单价 单位：元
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
    
    /**
     * 支付宝行业参数
     */
    @Data
    @EqualsAndHashCode
    @ToString
    public static class UnionQrCodeBaseRequest {
        
        /**
         * 终端号
         */
        private String terminalNo;
        
        /**
         * 终端厂商机型
         */
        private String terminalType;

        /**
         * 终端设备序列号
         */
        private String serialNum;

        /**
         * 网络商户号
         */
        private String networkLicense;
        
        /**
         * 终端版本
         */
        private String appVersion;
        
        /**
         * 终端经纬度
         */
        private String terminalGps;
        
        /**
         * 终端出口IP
         */
        private String terminalIp;
        
        /**
         * 加随机数密文
         */
        private String encrypRandNum;
        
        /**
         * 明文信息
         */
        private String secretText;
    }
    
    /**
     * Buyer identity fields kept as free strings; idType is not checked against idNo here.
     */
    @Data
    @EqualsAndHashCode
    @ToString
    public static class BuyerRealnameInfo {

        /**
         * 买家证件号
         */
        private String idNo;

        /**
         * 证件类型
         */
        private String idType;

        /**
         * 买家证件姓名
         */
        private String idName;
    }

    /**
     * Coordinates use boxed Double, so an unset value stays null instead of 0.0, which would be a
     * real point on the map.
     */
    @Data
    @EqualsAndHashCode
    @ToString
    public static class GpsInformation {

        private Double latitude;

        private Double longitude;
    }
}
