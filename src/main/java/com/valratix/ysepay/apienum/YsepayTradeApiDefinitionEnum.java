package com.valratix.ysepay.apienum;

import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.ysepay.response.YsepayAlipayJsapiPayResponse;
import com.valratix.ysepay.response.YsepayBarcodePayResponse;
import com.valratix.ysepay.response.YsepayBizResponse;
import com.valratix.ysepay.response.YsepayCupgetmulappUseridResponse;
import com.valratix.ysepay.response.YsepayCupmulappQrcodePayResponse;
import com.valratix.ysepay.response.YsepayTradeOrderQueryResponse;
import com.valratix.ysepay.response.YsepayTradeRefundQueryResponse;
import com.valratix.ysepay.response.YsepayTradeRefundResponse;
import com.valratix.ysepay.response.YsepayUnionaccountDownloadUrlGetResponse;
import com.valratix.ysepay.response.YsepayWxQueryOpenIdResponse;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 银盛交易接口定义，apiURI 为接口方法名（method）
 */
@Getter
@AllArgsConstructor
public enum YsepayTradeApiDefinitionEnum implements IApiDefinition {

    /** 条码支付 */
    BARCODE_PAY("ysepay.online.barcode.pay", "3.0", YsepayBarcodePayResponse.class),
    /** 支付宝JSAPI支付 */
    ALIPAY_JSAPI_PAY("ysepay.online.alijsapi.pay", "3.0", YsepayAlipayJsapiPayResponse.class),
    /** 微信支付 */
    WEIXIN_PAY("ysepay.online.weixin.pay", "3.0", YsepayAlipayJsapiPayResponse.class),
    /** 银联多应用扫码支付 */
    CUPMULAPP_QRCODE_PAY("ysepay.online.cupmulapp.qrcodepay", "3.0", YsepayCupmulappQrcodePayResponse.class),
    /** 银联多应用关联用户号 */
    CUPGETMULAPP_USERID("ysepay.online.cupgetmulapp.userid", "3.0", YsepayCupgetmulappUseridResponse.class),
    /** 订单查询 */
    TRADE_ORDER_QUERY("ysepay.online.trade.order.query", "3.0", YsepayTradeOrderQueryResponse.class),
    /** 订单关闭 */
    TRADE_CLOSE("ysepay.online.trade.close", "3.0", YsepayBizResponse.class),
    /** 退款 */
    TRADE_REFUND("ysepay.online.trade.refund", "3.0", YsepayTradeRefundResponse.class),
    /** 退款查询 */
    TRADE_REFUND_QUERY("ysepay.online.trade.refund.query", "3.0", YsepayTradeRefundQueryResponse.class),
    /** 对账单下载地址 */
    UNIONACCOUNT_DOWNLOAD_URL_GET("ysepay.online.bill.downloadurl.get", "3.0", YsepayUnionaccountDownloadUrlGetResponse.class),
    /** 授权码查询微信openid */
    WX_QUERY_OPENID("ysepay.online.wx.query.openid", "3.0", YsepayWxQueryOpenIdResponse.class);

    private final String apiURI;

    private final String version;

    private final Class<? extends IResponseDefinition> responseClass;
}
