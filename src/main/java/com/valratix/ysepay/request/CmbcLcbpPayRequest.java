/*
 * Holds the field values of a payment request as plain strings, and extends the merchant-number
 * base so merchantNo travels with every instance. Lombok generates the accessors, a no-argument
 * constructor and a toString that also prints the inherited merchant number. Bean Validation
 * annotations declare the rules: a NotBlank field must be non-null and contain a non-whitespace
 * character, while Length caps the character count but allows null. Fields that carry only Getter,
 * from reserve onward, have no declared constraint at all.
 */
package com.valratix.ysepay.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.hibernate.validator.constraints.Length;

/**
 * 民生支付请求
 */
@Data
@NoArgsConstructor
@ToString(callSuper = true)
public class CmbcLcbpPayRequest extends CmbcBizRequest {

    /**
     * Version stamp for Java serialization; earlier serialized forms of this class stay readable
     * only while this value is unchanged.
     */
    private static final long serialVersionUID = 136353599918433327L;
    // 支付类型
    @Getter
    @NotBlank(message = "支付类型不能为空")
    @Length(max = 30, message = "支付类型长度不能超过30")
    private String selectTradeType;

    // 交易金额
    @Getter
    @NotBlank(message = "交易金额不能为空")
    @Length(max = 30, message = "交易金额长度不能超过30")
    private String amount;

    /**
     * Required order description: a value of only spaces fails NotBlank and 129 characters fails
     * Length, so accepted values have 1 to 128 characters with at least one non-space. The amount
     * above is likewise checked only for length, so a text such as "abc" would pass its
     * constraints.
     */
    @Getter
    @NotBlank(message = "订单信息不能为空")
    @Length(max = 128, message = "订单信息长度不能超过128")
    private String orderInfo;

    /**
     * 商户订单号
     */
    @Getter
    @NotBlank(message = "商户订单号不能为空")
    @Length(max = 48, message = "商户订单号长度不能超过48")
    private String merchantSeq;

    /**
     * 商户流水号
     */
    @Getter
    @NotBlank(message = "商户流水号不能为空")
    @Length(max = 32, message = "商户流水号长度不能超过32")
    private String mchSeqNo;

    // 订单日期
    @Getter
    @NotBlank(message = "订单日期不能为空")
    @Length(max = 8, message = "订单日期长度不能超过8")
    private String transDate;
    /**
     * 订单时间
     */
    @Getter
    @NotBlank(message = "订单时间不能为空")
    @Length(max = 17, message = "订单时间长度不能超过17")
    private String transTime;
    /**
     * 通知地址
     */
    @Getter
    @Length(max = 512, message = "通知地址长度不能超过512")
    private String notifyUrl;
    /**
     * 备注
     */
    @Getter
    @Length(max = 200, message = "备注信息长度不能超过200")
    private String remark;
    /**
     * 公众号 APPID
     */
    @Getter
    @Length(max = 18, message = "公众号 appId 长度不能超过18")
    private String subAppId;

    /**
     * 用户 openId
     */
    @Getter
    @Length(max = 28, message = "用户 openId 长度不能超过28")
    private String subOpenId;


    /**
     * 用户标识
     */
    @Getter
    @Length(max = 16, message = "用户标识长度不能超过16")
    private String userId;

    /**
     * 服务商附加信息
     */
    @Getter
    @Length(max = 40, message = "服务商附加信息长度不能超过40")
    private String fuyan;


    /**
     * 预留字段
     **/
    @Getter
    private String reserve;

    /**
     * 设备信息
     */
    @Getter
    private String deviceInfo;

    /**
     * 终端信息扩展字段
     */
    @Getter
    private String inExtData;

    /**
     * 经纬度
     */
    @Getter
    private  String gps;

    /**
     * 基站信息
     */
    @Getter
    private String station;

    /**
     * IP信息
     */
    @Getter
    private String termIP;

    /**
     * 限制接入网址
     */
    @Getter
    private String netLicense;

    /**
     * 自助终端类型
     */
    @Getter
    private String termType;


    /**
     * 手机序列号
     */
    @Getter
    private String serialNum;


    /**
     * 终端随机数
     */
    @Getter
    private String randNum;

    /**
     * 手机支付指令
     */
    @Getter
    private String secrtText;

    /**
     * 手机终端信息
     **/
    @Getter
    private String appVersion;

    /**
     * 终端所属渠道类型
     */
    @Getter
    private String chnlType;

    /**
     * 微信类型
     */
    @Getter
    private  String upayPID;
}
