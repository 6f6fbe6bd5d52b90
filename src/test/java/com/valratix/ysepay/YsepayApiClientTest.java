/*
 * Runs YsepayApiClient against one StandInGateway that the whole class shares, covering payments,
 * queries, closing, refunds, statement links, user and open id lookups, gateway errors and
 * signature checks. Small builders fill the fields each request needs, and execute sends the
 * request with the endpoint enum the caller chooses. Most tests feed one answer into the next
 * call, such as pay then query or refund then refund query, so they also check that the gateway
 * keeps state between calls. Because the gateway outlives single tests, order numbers differ from
 * test to test. The last test starts a second gateway with other keys and expects verification to
 * fail.
 */
package com.valratix.ysepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.ysepay.apienum.YsepayTradeApiDefinitionEnum;
import com.valratix.ysepay.request.YsepayAlipayJsapiPayRequest;
import com.valratix.ysepay.request.YsepayBarcodePayRequest;
import com.valratix.ysepay.request.YsepayBizRequest;
import com.valratix.ysepay.request.YsepayCupgetmulappUseridRequest;
import com.valratix.ysepay.request.YsepayCupmulappQrcodePayRequest;
import com.valratix.ysepay.request.YsepayTradeCloseRequest;
import com.valratix.ysepay.request.YsepayTradeOrderQueryRequest;
import com.valratix.ysepay.request.YsepayTradeRefundRequest;
import com.valratix.ysepay.request.YsepayUnionaccountDownloadUrlGetRequest;
import com.valratix.ysepay.request.YsepayWeixinPayRequest;
import com.valratix.ysepay.request.YsepayWxQueryOpenIdRequest;
import com.valratix.ysepay.response.YsepayAlipayJsapiPayResponse;
import com.valratix.ysepay.response.YsepayBarcodePayResponse;
import com.valratix.ysepay.response.YsepayBaseResponse;
import com.valratix.ysepay.response.YsepayCupgetmulappUseridResponse;
import com.valratix.ysepay.response.YsepayCupmulappQrcodePayResponse;
import com.valratix.ysepay.response.YsepayTradeOrderQueryResponse;
import com.valratix.ysepay.response.YsepayTradeRefundQueryResponse;
import com.valratix.ysepay.response.YsepayTradeRefundResponse;
import com.valratix.ysepay.response.YsepayUnionaccountDownloadUrlGetResponse;
import com.valratix.ysepay.response.YsepayWxQueryOpenIdResponse;

import java.math.BigDecimal;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.gateway.StandInGateway;

public class YsepayApiClientTest {

    /**
     * Both are set once in start and read by every test; the client's default config points at
     * this gateway.
     */
    private static StandInGateway gateway;
    private static YsepayApiClient client;

    @BeforeClass
    public static void start() throws Exception {
        gateway = StandInKeys.start(false);
        client = new YsepayApiClient(config(gateway));
    }

    /**
     * Stops the shared gateway after the last test; the extra gateway in the rejection test is
     * stopped by that test itself.
     */
    @AfterClass
    public static void stop() {
        gateway.stop();
    }

    /**
     * Builds a config aimed at the given gateway's gateway.do path, signing with the merchant RSA
     * key and checking answers against ysepay-rsa.cer. The rejection test calls it with a second
     * gateway to override the default for one call.
     */
    private static YsepayClientConfigModel config(StandInGateway target) {
        YsepayClientConfigModel config = new YsepayClientConfigModel();
        config.setPartnerId("826440300000001");
        config.setApiParentURL(target.getBaseUrl() + "/ysepay/gateway.do");
        config.setPrivateKeyPath(StandInKeys.path("merchant-rsa.key"));
        config.setYsepayPublicKeyPath(StandInKeys.path("ysepay-rsa.cer"));
        return config;
    }

    /**
     * The amount comes in as a string so the BigDecimal keeps its scale: "88.80" gives 88.80 with
     * scale 2. BigDecimal.equals compares scale too, so an answer of 88.8 would fail the later
     * assertEquals.
     */
    private static YsepayBarcodePayRequest barcodePay(String outTradeNo, String amount) {
        YsepayBarcodePayRequest request = new YsepayBarcodePayRequest();
        request.setOutTradeNo(outTradeNo);
        request.setShopdate("20261217");
        request.setSubject("条码支付测试");
        request.setTotalAmount(new BigDecimal(amount));
        request.setAuthCode("134567890123456789");
        return request;
    }

    private static YsepayTradeOrderQueryRequest query(String outTradeNo) {
        YsepayTradeOrderQueryRequest request = new YsepayTradeOrderQueryRequest();
        request.setOutTradeNo(outTradeNo);
        request.setShopdate("20261217");
        return request;
    }

    /**
     * Serves both the refund and the refund query; a null amount leaves refundAmount unset instead
     * of calling new BigDecimal(null), which would throw.
     */
    private static YsepayTradeRefundRequest refund(String outTradeNo, String outRequestNo, String amount) {
        YsepayTradeRefundRequest request = new YsepayTradeRefundRequest();
        request.setOutTradeNo(outTradeNo);
        request.setShopdate("20261217");
        request.setOutRequestNo(outRequestNo);
        request.setRefundAmount(amount == null ? null : new BigDecimal(amount));
        request.setRefundReason("退货");
        return request;
    }

    /**
     * Uses the client's default config, the one built in start.
     */
    private static YsepayBaseResponse execute(YsepayBizRequest request, YsepayTradeApiDefinitionEnum api) {
        return client.execute(request, api);
    }

    @Test
    public void barcodePaysAreQueriedBack() {
        // Two orders go through pay and then query, one at the smallest amount and one with a
        // trailing zero.
        for (String[] order : new String[][]{{"BARCODE-A", "0.01"}, {"BARCODE-B", "88.80"}}) {
            YsepayBaseResponse paid = execute(barcodePay(order[0], order[1]), YsepayTradeApiDefinitionEnum.BARCODE_PAY);
            assertEquals("10000", paid.getCode());
            // The cast assumes the client decodes a BARCODE_PAY answer into
            // YsepayBarcodePayResponse; a mismatch would throw ClassCastException here.
            YsepayBarcodePayResponse pay = (YsepayBarcodePayResponse) paid.getDecryptBusinessContext();
            assertEquals(order[0], pay.getOutTradeNo());
            assertEquals("TRADE_SUCCESS", pay.getTradeStatus());
            assertEquals(new BigDecimal(order[1]), pay.getTotalAmount());

            YsepayTradeOrderQueryResponse queried = (YsepayTradeOrderQueryResponse) execute(query(order[0]),
                    YsepayTradeApiDefinitionEnum.TRADE_ORDER_QUERY).getDecryptBusinessContext();
            // The query must return the gateway trade number from the pay answer, which shows the
            // order was stored under its outTradeNo.
            assertEquals(pay.getTradeNo(), queried.getTradeNo());
            assertEquals(new BigDecimal(order[1]), queried.getTotalAmount());
        }
    }

    @Test
    public void alipayJsapiPayWaitsForTheBuyer() {
        YsepayAlipayJsapiPayRequest request = new YsepayAlipayJsapiPayRequest();
        request.setOutTradeNo("JSAPI-A");
        request.setShopdate("20261217");
        request.setSubject("支付宝JSAPI");
        request.setTotalAmount(new BigDecimal("12.30"));
        request.setBuyerId("2088000000000001");
        YsepayAlipayJsapiPayResponse pay = (YsepayAlipayJsapiPayResponse) execute(request,
                YsepayTradeApiDefinitionEnum.ALIPAY_JSAPI_PAY).getDecryptBusinessContext();
        // Unlike the barcode pay, this order is left waiting for the buyer.
        assertEquals("WAIT_BUYER_PAY", pay.getTradeStatus());
        // jsapiPayInfo is a JSON string parsed with fastjson; its tradeNO key, spelled as here,
        // must carry the same trade number.
        assertEquals(pay.getTradeNo(), JSON.parseObject(pay.getJsapiPayInfo()).getString("tradeNO"));
        assertEquals("2088000000000001", JSON.parseObject(pay.getJsapiPayInfo()).getString("buyerId"));
    }

    @Test
    public void weixinPayIsClosedWhileWaiting() {
        YsepayWeixinPayRequest request = new YsepayWeixinPayRequest();
        request.setOutTradeNo("WEIXIN-A");
        request.setShopdate("20261217");
        request.setSubject("微信支付");
        request.setTotalAmount(new BigDecimal("5.00"));
        request.setAppid("wx0000000000000001");
        request.setSubOpenid("openid-WEIXIN");
        YsepayAlipayJsapiPayResponse pay = (YsepayAlipayJsapiPayResponse) execute(request,
                YsepayTradeApiDefinitionEnum.WEIXIN_PAY).getDecryptBusinessContext();
        // This answer also carries jsapiPayInfo. Its package entry is prepay_id= plus the trade
        // number, so trade number T123 gives prepay_id=T123.
        assertEquals("openid-WEIXIN", JSON.parseObject(pay.getJsapiPayInfo()).getString("openid"));
        assertEquals("prepay_id=" + pay.getTradeNo(), JSON.parseObject(pay.getJsapiPayInfo()).getString("package"));

        YsepayTradeCloseRequest close = new YsepayTradeCloseRequest();
        close.setOutTradeNo("WEIXIN-A");
        // Closing takes only outTradeNo. The order is still waiting, so the close returns 10000
        // and the later query reports TRADE_CLOSED.
        assertEquals("10000", execute(close, YsepayTradeApiDefinitionEnum.TRADE_CLOSE).getCode());
        YsepayTradeOrderQueryResponse queried = (YsepayTradeOrderQueryResponse) execute(query("WEIXIN-A"),
                YsepayTradeApiDefinitionEnum.TRADE_ORDER_QUERY).getDecryptBusinessContext();
        assertEquals("TRADE_CLOSED", queried.getTradeStatus());
    }

    @Test
    public void cupmulappQrcodePayAndUserId() {
        YsepayCupmulappQrcodePayRequest request = new YsepayCupmulappQrcodePayRequest();
        request.setOutTradeNo("QRCODE-A");
        request.setShopdate("20261217");
        request.setSubject("银联多应用");
        request.setTotalAmount(new BigDecimal("3.00"));
        request.setUserId("UP0001");
        YsepayCupmulappQrcodePayResponse pay = (YsepayCupmulappQrcodePayResponse) execute(request,
                YsepayTradeApiDefinitionEnum.CUPMULAPP_QRCODE_PAY).getDecryptBusinessContext();
        assertEquals("QRCODE-A", pay.getOutTradeNo());
        // The message argument prints the URL if the check fails; the link must end with the trade
        // number.
        assertTrue(pay.getWebUrl(), pay.getWebUrl().endsWith(pay.getTradeNo()));

        String[] userIds = new String[2];
        // Two lookups with different auth codes must give two different user ids, and the first
        // must start with UP.
        for (int i = 0; i < 2; i++) {
            YsepayCupgetmulappUseridRequest userIdRequest = new YsepayCupgetmulappUseridRequest();
            userIdRequest.setUserAuthCode("auth-code-" + i);
            userIdRequest.setAppUpIdentifier("UnionPay/1.0 CloudPay");
            userIds[i] = ((YsepayCupgetmulappUseridResponse) execute(userIdRequest,
                    YsepayTradeApiDefinitionEnum.CUPGETMULAPP_USERID).getDecryptBusinessContext()).getUserId();
        }
        assertTrue(userIds[0].startsWith("UP"));
        assertNotEquals(userIds[0], userIds[1]);
    }

    @Test
    public void partialRefundIsQueriedBack() {
        // The pay answer is not checked here. The call only creates the 10.00 order that the 6.00
        // partial refund draws on, which leaves 4.00 unrefunded.
        execute(barcodePay("REFUND-A", "10.00"), YsepayTradeApiDefinitionEnum.BARCODE_PAY);
        YsepayTradeRefundResponse refunded = (YsepayTradeRefundResponse) execute(refund("REFUND-A", "R1", "6.00"),
                YsepayTradeApiDefinitionEnum.TRADE_REFUND).getDecryptBusinessContext();
        assertEquals(new BigDecimal("6.00"), refunded.getRefundAmount());
        assertEquals("R1", refunded.getOutRequestNo());

        // The same request type goes to TRADE_REFUND_QUERY without an amount and names the refund
        // by order number and outRequestNo R1. The reason given at refund time must come back.
        YsepayTradeRefundQueryResponse queried = (YsepayTradeRefundQueryResponse) execute(refund("REFUND-A", "R1", null),
                YsepayTradeApiDefinitionEnum.TRADE_REFUND_QUERY).getDecryptBusinessContext();
        assertEquals(new BigDecimal("6.00"), queried.getRefundAmount());
        assertEquals("success", queried.getRefundState());
        assertEquals("退货", queried.getRefundReason());
    }

    @Test
    public void statementDownloadUrlAndOpenId() {
        YsepayUnionaccountDownloadUrlGetRequest request = new YsepayUnionaccountDownloadUrlGetRequest();
        // The expected link ends with the accounting date and the file type as path parts, for
        // example /<date>/trade.zip for fileType trade.
        request.setAccountDate("2026-12-16");
        request.setFileType("trade");
        YsepayUnionaccountDownloadUrlGetResponse url = (YsepayUnionaccountDownloadUrlGetResponse) execute(request,
                YsepayTradeApiDefinitionEnum.UNIONACCOUNT_DOWNLOAD_URL_GET).getDecryptBusinessContext();
        assertTrue(url.getBillDownloadUrl(), url.getBillDownloadUrl().endsWith("/2026-12-16/trade.zip"));

        YsepayWxQueryOpenIdRequest openIdRequest = new YsepayWxQueryOpenIdRequest();
        openIdRequest.setAuth_code("134500000000000001");
        openIdRequest.setSubAppId("wx0000000000000001");
        YsepayWxQueryOpenIdResponse openId = (YsepayWxQueryOpenIdResponse) execute(openIdRequest,
                YsepayTradeApiDefinitionEnum.WX_QUERY_OPENID).getDecryptBusinessContext();
        // The auth code and sub app id are echoed back; the open id must start with o and differ
        // from the sub open id.
        assertEquals("134500000000000001", openId.getAuth_code());
        assertEquals("wx0000000000000001", openId.getSubAppId());
        assertTrue(openId.getOpenid().startsWith("o"));
        assertNotEquals(openId.getOpenid(), openId.getSubOpenId());
    }

    @Test
    public void unknownOrderGetsTheGatewayError() {
        // An order that was never created comes back as a business failure in the response, not as
        // an exception: code 40004 with sub code ACQ.TRADE_NOT_EXIST.
        YsepayBaseResponse response = execute(query("NO-SUCH-ORDER"), YsepayTradeApiDefinitionEnum.TRADE_ORDER_QUERY);
        assertEquals("40004", response.getCode());
        assertEquals("ACQ.TRADE_NOT_EXIST", response.getSubCode());
        assertEquals("交易不存在", response.getSubMsg());
    }

    @Test
    public void answerSignedWithAnotherKeyIsRejected() throws Exception {
        // true makes the new gateway sign answers with the merchant's keys, so the client,
        // checking against ysepay-rsa.cer, must reject them.
        StandInGateway untrusted = StandInKeys.start(true);
        try {
            // The three-argument execute takes a config for this call, which points it at the
            // untrusted gateway.
            client.execute(barcodePay("UNTRUSTED-X", "1.00"), YsepayTradeApiDefinitionEnum.BARCODE_PAY, config(untrusted));
            fail("an answer signed with another key was accepted");
        } catch (FsApiException e) {
            // The verification failure arrives as the cause of FsApiException, so the message is
            // read through getCause.
            assertEquals("银盛验证签名失败", e.getCause().getMessage());
        } finally {
            // Stopped in finally so that a failed assertion does not leave the second gateway
            // running.
            untrusted.stop();
        }
    }
}
