package com.valratix.ysepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.ysepay.apienum.CmbcTradeApiDefinitionEnum;
import com.valratix.ysepay.request.CmbcLcbpPayRequest;
import com.valratix.ysepay.response.CmbcBaseResponse;
import com.valratix.ysepay.response.CmbcLcbpPayResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.gateway.StandInGateway;

public class CmbcApiClientTest {

    private static StandInGateway gateway;
    private static StandInGateway untrustedGateway;

    @BeforeClass
    public static void startGateways() throws Exception {
        gateway = StandInKeys.start(false);
        untrustedGateway = StandInKeys.start(true);
    }

    @AfterClass
    public static void stopGateways() {
        gateway.stop();
        untrustedGateway.stop();
    }

    private static CmbcApiClient client(StandInGateway target) {
        return client(target, "paycompany-sm2.cer");
    }

    private static CmbcApiClient client(StandInGateway target, String payCompanyCert) {
        CmbcClientConfigModel config = new CmbcClientConfigModel();
        config.setAppId("P0001");
        config.setApiParentURL(target.getBaseUrl() + "/cmbc");
        config.setPassword(StandInGateway.KEY_PASSWORD);
        config.setFubeiPrivateKeyPath(StandInKeys.path("merchant-sm2.pem"));
        config.setPayCompanyPublicKeyPath(StandInKeys.path(payCompanyCert));
        return new CmbcApiClient(config);
    }

    private static CmbcLcbpPayRequest pay(String merchantSeq, String amount) {
        CmbcLcbpPayRequest request = new CmbcLcbpPayRequest();
        request.setMerchantNo("M100001");
        request.setSelectTradeType("H5_WXJSAPI");
        request.setAmount(amount);
        request.setOrderInfo("订单 " + merchantSeq);
        request.setMerchantSeq(merchantSeq);
        request.setMchSeqNo("S" + merchantSeq);
        request.setTransDate("20261217");
        request.setTransTime("20261217150000000");
        request.setSubAppId("wx0000000000000001");
        request.setSubOpenId("openid-" + merchantSeq);
        return request;
    }

    @Test
    public void paysReturnTheirOwnOrders() {
        CmbcApiClient client = client(gateway);
        for (String[] order : new String[][]{{"ORDER1001", "100"}, {"ORDER1002", "2599"}}) {
            CmbcBaseResponse response = client.execute(pay(order[0], order[1]), CmbcTradeApiDefinitionEnum.LCBP_PAY);
            assertEquals("S", response.getGateReturnType());
            CmbcLcbpPayResponse payResponse = (CmbcLcbpPayResponse) response.getDecryptBusinessContext();
            assertEquals(order[0], payResponse.getMerchantSeq());
            assertEquals(Long.valueOf(order[1]), payResponse.getAmount());
            assertEquals("订单 " + order[0], payResponse.getOrderInfo());
            assertEquals("openid-" + order[0], JSON.parseObject(payResponse.getPayInfo()).getString("subOpenId"));
        }
    }

    @Test
    public void blankRequiredFieldFailsBeforeSending() {
        CmbcLcbpPayRequest request = pay("ORDER2001", "100");
        request.setMerchantSeq(" ");
        try {
            client(gateway).execute(request, CmbcTradeApiDefinitionEnum.LCBP_PAY);
            fail("blank merchantSeq was accepted");
        } catch (FsApiException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("商户订单号不能为空"));
        }
    }

    @Test
    public void gatewayErrorAnswerHasNoBusinessContext() {
        CmbcBaseResponse response = client(gateway).execute(pay("ORDER3001", "12.5"), CmbcTradeApiDefinitionEnum.LCBP_PAY);
        assertEquals("E", response.getGateReturnType());
        assertNull(response.getDecryptBusinessContext());
    }

    @Test
    public void answerSignedWithAnotherKeyIsRejected() {
        try {
            client(untrustedGateway).execute(pay("ORDER4001", "100"), CmbcTradeApiDefinitionEnum.LCBP_PAY);
            fail("an answer signed with another key was accepted");
        } catch (FsApiException e) {
            assertEquals("验签失败", e.getMessage());
        }
    }

    @Test
    public void clientsWithOtherKeysKeepTheirOwn() {
        CmbcApiClient client = client(gateway);
        // 之后建立的另一客户端使用另一张支付公司证书
        client(gateway, "merchant-sm2.cer");
        assertEquals("S", client.execute(pay("ORDER5001", "100"), CmbcTradeApiDefinitionEnum.LCBP_PAY).getGateReturnType());
    }
}
