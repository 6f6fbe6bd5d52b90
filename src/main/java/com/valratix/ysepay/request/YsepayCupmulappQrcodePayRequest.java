/*
 * Holds the business parameters of a QR-code payment request as a plain data object, with getters,
 * setters, equals, hashCode and toString generated by Lombok. Sub-merchant, consignee and GPS
 * details are grouped in nested static classes, and the request carries each group as a single
 * field. No validation or formatting happens here, so amount precision, expiry syntax and channel
 * codes rely on whoever fills the fields in.
 */
package com.valratix.ysepay.request;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * Equality and hash code also compare the fields inherited from YsepayBizRequest, so two requests
 * whose fields here match but whose parent values differ are not equal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class YsepayCupmulappQrcodePayRequest extends YsepayBizRequest{

	/**
	 * 商户订单号
	 */
	private String outTradeNo;
	
	private String shopdate;
	
	/**
	 * 商品标题
	 */
	private String subject;
	
	/**
	 * 订单总金额，单位为元，精确到小数点后两位
	 */
	private BigDecimal totalAmount;
	
	/**
	 * 平台商ID/ATS提供
	 */
	private String sellerId;
	
	private String sellerName;
	
	/**
	 * 定单过期时间：规则 1m、1h、1d,不填默认是15d
	 */
	private String timeoutExpress;
	
	private String businessCode;
	
	/**
	 * 商户支持IP，必须正确
	 */
	private String spbillCreateIp;
	
	/**
	 * 限定渠道使用：ALIPAY/WX
	 */
	private String bankType;
	
	/**
	 * 用户标识
	 */
	@JSONField(name = "userId")
	private String userId;
	
	/**
	 * 是否允许重复支付
	 */
	private String allowRepeatPay;
	
	/**
	 * 扩展参数
	 */
	private String extraCommonParam;
	
	/**
	 * 币种  默认人民币： CNY
	 */
	private String currency = "CNY";
	
	/**
	 * 业务扩展参数
	 */
	private String extendParams;
	
	/**
	 * 源商户号（渠道商id）
	 */
	private String corpSrcSuperieor;
	
	/**
	 * 二级商户信息
	 */
	private SubMerchantInfo subMerchant;
	
	/**
	 * 收货人信息
	 */
	private ConsigneeInfo consigneeInfo;
	
	/**
	 * 商户门店号
	 */
	private String deviceInfo;
	
	/**
	 * 终端信息
	 */
	private String terminalInfo;
	
	/**
	 * 限信⽤标 识
	 */
	private String limitCreditPay;
	
	/**
	 * 支付方验签失败异步通知地址
	 */
	private String failNotifyUrl;
	
	/**
	 * 商户顾客ip
	 */
	private String submerIp;
	
	/**
	 * gps信息
	 */
	private GpsInformation gps;
	
	/**
	 * 商户营销信息
	 */
	private String merchantMarketingInfo;
	
	/**
	 * Every member is a String, so the category and certification codes are passed on exactly as
	 * set, with no format check.
	 */
	@Data
	public static class SubMerchantInfo{
		
		/**
		 * 商户名称
		 */
		private String merName;
		
		/**
		 * 商户简称
		 */
		private String merShortName;
		
		/**
		 * 商户地址
		 */
		private String merAddr;
		
		/**
		 * 商户联系方式
		 */
		private String telephone;
		
		/**
		 * 签约平台商旗下子商户号
		 */
		private String merNo;
		
		/**
		 * 商户分类
		 */
		private String category;
		
		/**
		 * 商户认证类型
		 */
		private String mrchntCertId;
	}
	
	/**
	 * commodityNumber is a String, so a quantity is not checked as a number here.
	 */
	@Data
	public static class ConsigneeInfo{
		
		/**
		 * 收货人姓名
		 */
		private String consigneeName;
		
		/**
		 * 收货人地址
		 */
		private String consigneeAddr;
		
		/**
		 * 送货方式信息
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
	 * Boxed Double lets an unset coordinate stay null instead of 0.0, so an absent value is not
	 * mistaken for a point on the equator or prime meridian.
	 */
	@Data
	public static class GpsInformation{
		
		/**
		 * 纬度（有效值，根据数据规范）
		 */
		private Double latitude;
		
		/**
		 * 经度（有效值，根据数据规范）
		 */
		private Double longitude;
	}
}
