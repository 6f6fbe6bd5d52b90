/*
 * Holds the result of a report query as flat String fields. It covers the request serial number
 * and state, the merchant's identity and type, the WeChat official-account and channel ids, and
 * the review status. Numbered slots hold up to four appids with their four authorization view
 * types, plus five jsapi paths. Dates such as creatDate and reportDate stay unparsed strings.
 * Merchant type appears twice, as mercType and mchType, so a caller must read the field it needs.
 * Each field gets its own Lombok getter and setter.
 */
package com.valratix.ysepay.response.report;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * equals and hashCode compare every instance field, including unused slots, so two responses match
 * only if all slots hold equal values, nulls included; toString prints them all.
 */
@ToString
@EqualsAndHashCode
public class YsepayReportQueryInfoResponse implements IResponseDefinition {

    /**
     * Explicit version id that Java serialization checks when an instance is read back; changing
     * it makes older serialized forms unreadable.
     */
    private static final long serialVersionUID = 2499916448259130156L;

    
    /**
     * 请求申请流水
     */
    @Getter
    @Setter
    private String reqMsgId;
    
    /**
     * 处理状态
     */
    @Getter
    @Setter
    private String state;

    /**
     * 商户号
     */
    @Getter
    @Setter
    private String mercId;

    /**
     * 商户类型
     */
    @Getter
    @Setter
    private String mercType;

    /**
     * 申报微信openid
     */
    @Getter
    @Setter
    private String openId;

    /**
     * 备注
     */
    @Getter
    @Setter
    private String remark;

    /**
     * 申请时间
     */
    @Getter
    @Setter
    private String creatDate;

    /**
     * 商户申请的类型
     */
    @Getter
    @Setter
    private String appIdType;

    /**
     * 申报日期
     */
    @Getter
    @Setter
    private String reportDate;

    /**
     * 微信公众号ID
     */
    @Getter
    @Setter
    private String appId;

    /**
     * 业务类型
     */
    @Getter
    @Setter
    private String busiType;

    /**
     * 微信机构商户号
     */
    @Getter
    @Setter
    private String channelId;

    /**
     * 第三方商户号
     */
    @Getter
    @Setter
    private String  thirdMercId;

    /**
     * 第三方商户号2
     */
    @Getter
    @Setter
    private String thirdMercIdTwo;

    /**
     * 授权视图类型1
     */
    @Getter
    @Setter
    private String appidType1;

    /**
     * 授权视图类型2
     */
    @Getter
    @Setter
    private String appidType2;

    /**
     * 授权视图类型3
     */
    @Getter
    @Setter
    private String appidType3;

    /**
     * 授权视图类型4
     */
    @Getter
    @Setter
    private String appidType4;

    /**
     * APPID1
     */
    @Getter
    @Setter
    private String appId1;

    /**
     * APPID2
     */
    @Getter
    @Setter
    private String appId2;

    /**
     * APPID3
     */
    @Getter
    @Setter
    private String appId3;

    /**
     * APPID4
     */
    @Getter
    @Setter
    private String appId4;

    /**
     * 商户类型
     */
    @Getter
    @Setter
    private String mchType;

    /**
     * 审核状态
     */
    @Getter
    @Setter
    private String apprSts;

    /**
     * jsapi路径1
     */
    @Getter
    @Setter
    private String jsapiPath1;

    /**
     * jsapi路径2
     */
    @Getter
    @Setter
    private String jsapiPath2;

    /**
     * jsapi路径3
     */
    @Getter
    @Setter
    private String jsapiPath3;

    /**
     * jsapi路径4
     */
    @Getter
    @Setter
    private String jsapiPath4;

    /**
     * jsapi路径5
     */
    @Getter
    @Setter
    private String jsapiPath5;

}
