package com.valratix.ysepay.request;

import com.valratix.ysepay.request.trade.item.YsepayWxDetailRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * equals and hashCode here include the fields inherited from YsepayBizRequest. Without callSuper =
 * true, two requests that differ only in those inherited fields would compare equal. currency
 * starts as "CNY", but the generated setter can overwrite it, including with null. Nothing in this
 * class sets the scale of totalAmount. new BigDecimal("100") keeps scale 0, and its toString gives
 * "100" rather than the "100.00" the field comment asks for.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayWeixinPayRequest extends YsepayBizRequest {

    /**
     * 商户系统唯一订单号，32个字符以内，只能包含字母、数字，且不能以字母o开头
     */
    private String outTradeNo;

    /**
     * 支付传入日期（最长8）如：20191201
     */
    private String shopdate;

    /**
     * 订单标题
     */
    private String subject;

    /**
     * 交易金额。单位元元，保留2位小数。如输入100元则输入”100.00”
     */
    private BigDecimal totalAmount;

    /**
     * 币种,默认人名币
     */
    private String currency = "CNY";

    /**
     * 商户编码
     */
    private String sellerId;

    /**
     * 商户名称
     */
    private String sellerName;

    /**
     * 订单过期时间
     * 建议此参数的值不要小于1m。
     */
    private String timeoutExpress;

    /**
     * encodeURIComponent({"abc":"123","中文":"333"}) 统一下单接口中扩展字段
     */
    private String extraCommonParam;

    /**
     * 业务场景码，央行规定业务场景码，IOT扫码T1商户必传。
     * <p>
     * 特殊参数
     * 1010	JHS一模一样款
     * 1020	代扣
     * 1030	跨行代付
     * 1040	保险预付款
     * 1050	分账代付
     * 1060	分账退款
     * 1070	媒体宣传费用
     * 1080	房地产保证金
     * 1090	担保费用
     * 1100	学校基金会收款
     * 1110	后付费
     */
    private String businessCode;

    /**
     * 当微信进行网页支付时，此处值需为微信openid。
     */
    private String subOpenid;

    /**
     * 是否使用小程序支付。Y：使用，提交sub_openid。
     */
    private String isMinipg;

    /**
     * 分配给小程序或者公众号的 APPID。
     */
    private String appid;

    /**
     * 子商户信息
     */
    private SubMerchantInfo subMerchant;

    /**
     * 收货人信息字段
     */
    private ConsigneeInfo consigneeInfo;

    /**
     * 该字段上送后，用户支付时将无法使用信用卡和花呗支付，
     * 1、所有商户需该字段上送no_credit或者值为空。
     * 2、缺省为空，如果填入，只能填写字段no_credit。
     */
    private String limitCreditPay;

    /**
     * 该笔单允许重复支付标识  N：不允许重复支付，默认为N。 Y：允许重复支付。
     */
    private String allowRepeatPay;

    /**
     * 微信小额支付回调URL
     */
    private String failNotifyUrl;

    /**
     * 商品明细信息
     */
    private YsepayWxDetailRequest detail;

    /**
     * 子商户IP（建议填写用户支付IP）微信小额支付使用
     */
    private String submerIp;

    /**
     * 公共请求参数，此参数为固定对象，与下面参数无关联，详见对象
     */
    private UnionQrCodeBaseRequest unionQrcode259Params;

    /**
     * 必填。实名认证信息，详见对象
     */
    private BuyerRealnameInfo buyerRealnameInfo;

    /**
     * 非必填。GPS定位信息
     * */
    private GpsInformation gps;

    /**
     * 消费者IP地址
     */
    private String payerIp;

    /**
     * 商家营销信息。
     *
     * "商家营销信息"参见【微信支付V3】条码支付-API规则
     */
    private String merchantMarketingInfo;

    @Data
    public static class SubMerchantInfo {
        /**
         * 子商户名称,H5支付时如果为空则使用实时认证资料中的商家名称
         */
        private String merName;

        /**
         * 子商户简称
         */
        private String merShortName;

        /**
         * 子商户地址
         */
        private String merAddr;

        /**
         * 子商户联系方式
         */
        private String telephone;

        /**
         * 子商户商户号
         */
        private String merNo;

        /**
         * 子商户类别码
         */
        private String category;

        /**
         * 商户证件号
         */
        private String mrchntCertId;
    }

    /**
     * 收货人信息字段
     * */
    @Data
    public static class ConsigneeInfo {

        /** 收货人姓名 */
        private String consigneeName;

        /** 收货人地址 */
        private String consigneeAddr;

        /** 运输方式 */
        private String transportationInfo;

        /** 商品名称 */
        private String commodityName;

        /** 商品类目 */
        private String commodityNumber;
    }

    /**
     * 二维码扩字段，作为保留字段，后续扩展
     */
    @Data
    public static class UnionQrCodeBaseRequest{

        /**
         * 终端编号，产 品运营时候提供的终端号，比如QR15672609对应真实 mid。
         */
        private String terminalNo;

        /**
         * ANDROID	安卓系统。 这种类型不办证，建议商户不要使用这种方式去接受这个参数	未来放开的时候需要用到
         * IOS	IOS系统。 这种类型不办证，建议商户不要使用这种方式去接受这个参数	未来放开的时候需要用到
         * CLOUD	银台云
         * CAI	智能语音
         * CLIENT	客户端
         * BLUETOOTH	蓝牙通讯方式
         * PINTERFACECAR	车载机
         * PINTERFACECASH	收款台
         * PINTERFACEPACK	打包机
         * MINI39	迷你POS
         * TAKEAWAY	点餐机
         * BUSINESSCARD	工卡
         * PINTERFACESQB	手钱宝
         * PINTERFACEZXB	智行宝
         * GATEPAY	闸机
         * 举例：PINTERFACECAI
         */
        private String terminalType;

        /**
         * 对于接入型设备，此处可填写设备本机序列号，同一设备序列号多次支付必须使用同一订单号，否则会重复支付
         */
        private String serialNum;

        /**
         * 终端授权码。银台云新增，还有其他针对设备注入的授权码
         */
        private String networkLicense;

        /**
         * 设备客户端版本号。
         */
        private String appVersion;

        /**
         * 设备定位信息
         */
        private String terminalGps;

        /**
         * 终端IP
         */
        private String terminalIp;

        /**
         * 设备随机数。基于安全性考虑，设备每次生成订单都会生成唯一随机数
         */
        private String encrypRandNum;

        /**
         * 密文。基于安全性考虑，允许设备对相应字段加密上传。
         */
        private String secretText;
    }

    /**
     * 实名认证信息，详见对象
     */
    @Data
    public static class BuyerRealnameInfo{

        /**
         * 证件号码	02:必填
         */
        private String idNo;

        /**
         * 证件类型。 1：身份证
         */
        private String idType;

        /**
         * 姓名
         */
        private String idName;
    }

    /**
     * GPS定位信息
     */
    @Data
    public static class GpsInformation{

        /**
         * 纬度
         */
        private Double latitude;

        /**
         * 经度
         */
        private Double longitude;
    }

}
