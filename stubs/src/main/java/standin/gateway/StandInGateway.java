/*
 * Stand-in gateway: a plain replacement for the Ysepay and CMBC servers, for tests and trials on
 * this machine only. It is not either real gateway. It checks each request's signature with the
 * merchant's certificate, opens what is encrypted, answers from the request and from what earlier
 * requests stored in memory, and signs and encrypts its answer the way the SDK's clients verify it.
 * Paths: /cmbc + API URI (CMBC), /ysepay/gateway.do (Ysepay trade form posts),
 * /ysepay/openapi + API URI (Ysepay onboarding, JSON and multipart). See the README.
 */
package standin.gateway;

import cmbc.cfca.sm2.signature.SM2PrivateKey;
import cmbc.cfca.util.EnvelopeUtil;
import cmbc.cfca.util.KeyUtil;
import cmbc.cfca.util.SignatureUtil2;
import cmbc.cfca.util.cipher.lib.JCrypto;
import cmbc.cfca.util.cipher.lib.Session;
import cmbc.cfca.x509.certificate.X509Cert;
import cmbc.cfca.x509.certificate.X509CertHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.fileupload.MultipartStream;

public class StandInGateway {

    /** Password of the SM2 key files in stubs/keys. */
    public static final String KEY_PASSWORD = "123456";

    private static final String SM3_WITH_SM2 = "SM3withSM2";

    private final PrivateKey ysepayKey;
    private final PrivateKey ysepayAnswerKey;
    private final X509Certificate merchantRsaCert;
    /** The onboarding side knows one certId: the CN of the merchant's RSA certificate. */
    private final String knownCertId;
    private final SM2PrivateKey payCompanyKey;
    private final SM2PrivateKey payCompanyAnswerKey;
    private final X509Cert merchantSm2Cert;
    private final Session session;
    private HttpServer server;
    private long serial;

    private final Map<String, JSONObject> orders = new HashMap<>();
    private final Map<String, JSONObject> applications = new HashMap<>();
    private final Map<String, JSONObject> auths = new HashMap<>();
    private final Map<String, JSONObject> changes = new HashMap<>();
    private final Map<String, JSONObject> reports = new HashMap<>();
    private final List<JSONObject> terminals = new ArrayList<>();

    /** A gateway that signs its answers with its own keys from keysDir. */
    public StandInGateway(Path keysDir) throws Exception {
        this(keysDir, keysDir.resolve("ysepay-rsa.key"), keysDir.resolve("paycompany-sm2.pem"));
    }

    /** A gateway that signs its answers with the given keys instead (a gateway the clients must not trust). */
    public StandInGateway(Path keysDir, Path answerRsaKey, Path answerSm2Key) throws Exception {
        session = JCrypto.getInstance().openSession("JSOFT_LIB");
        ysepayKey = rsaKey(keysDir.resolve("ysepay-rsa.key"));
        ysepayAnswerKey = rsaKey(answerRsaKey);
        try (InputStream in = Files.newInputStream(keysDir.resolve("merchant-rsa.cer"))) {
            merchantRsaCert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        knownCertId = merchantRsaCert.getSubjectX500Principal().getName().replaceAll(".*CN=([^,]*).*", "$1");
        payCompanyKey = KeyUtil.getPrivateKeyFromSM2(keysDir.resolve("paycompany-sm2.pem").toString(), KEY_PASSWORD);
        payCompanyAnswerKey = KeyUtil.getPrivateKeyFromSM2(answerSm2Key.toString(), KEY_PASSWORD);
        merchantSm2Cert = X509CertHelper.parse(keysDir.resolve("merchant-sm2.cer").toString());
    }

    /** Usage: StandInGateway PORT KEYS_DIR [ANSWER_RSA_KEY ANSWER_SM2_KEY] */
    public static void main(String[] args) throws Exception {
        StandInGateway gateway = args.length > 3
                ? new StandInGateway(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]))
                : new StandInGateway(Paths.get(args.length > 1 ? args[1] : "keys"));
        gateway.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in gateway listening on " + gateway.getBaseUrl());
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        int status = 200;
        String answer;
        try {
            if (path.startsWith("/cmbc/")) {
                answer = cmbc(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
            } else if (path.equals("/ysepay/gateway.do")) {
                answer = trade(parseForm(new String(body, StandardCharsets.UTF_8)));
            } else if (path.startsWith("/ysepay/openapi/")) {
                answer = income(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            } else {
                status = 404;
                answer = "no such path: " + path;
            }
        } catch (Exception e) {
            status = 500;
            answer = String.valueOf(e);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- CMBC

    private String cmbc(JSONObject request) throws Exception {
        JSONObject answer = new JSONObject(true);
        Date now = new Date();
        answer.put("gateSeq", nextId("G"));
        answer.put("gateTransDate", new SimpleDateFormat("yyyyMMdd").format(now));
        answer.put("gateTransTime", new SimpleDateFormat("HHmmss").format(now));
        JSONObject signed;
        try {
            signed = JSON.parseObject(new String(EnvelopeUtil.openEvelopedMessage(
                    request.getString("businessContext").getBytes(StandardCharsets.UTF_8), payCompanyKey, null, session), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return cmbcError(answer, "E0001", "数字信封解密失败");
        }
        String body = signed.getString("body");
        if (!verifySm2(body, signed.getString("sign"))) {
            return cmbcError(answer, "E0002", "验签失败");
        }
        JSONObject pay = JSON.parseObject(body);
        answer.put("merchantSeq", pay.getString("merchantSeq"));
        long amount;
        try {
            amount = Long.parseLong(pay.getString("amount"));
        } catch (NumberFormatException e) {
            return cmbcError(answer, "E0003", "交易金额格式错误");
        }
        JSONObject payInfo = new JSONObject(true);
        payInfo.put("subAppId", pay.getString("subAppId"));
        payInfo.put("subOpenId", pay.getString("subOpenId"));
        payInfo.put("prepayId", answer.getString("gateSeq"));
        JSONObject result = new JSONObject(true);
        result.put("merchantSeq", pay.getString("merchantSeq"));
        result.put("amount", amount);
        result.put("orderInfo", pay.getString("orderInfo"));
        result.put("remark", pay.getString("remark"));
        // The CMBC path records nothing: each payment that opens, verifies and has a whole-number
        // amount gets the same fixed tradeStatus and a prepayId equal to gateSeq, and no later
        // request can find it again.
        result.put("tradeStatus", "R");
        result.put("payInfo", payInfo.toJSONString());
        String resultBody = result.toJSONString();
        JSONObject sealed = new JSONObject(true);
        sealed.put("sign", new String(new SignatureUtil2().p1SignMessage(SM3_WITH_SM2, resultBody.getBytes(StandardCharsets.UTF_8), payCompanyAnswerKey, session), StandardCharsets.US_ASCII));
        sealed.put("body", resultBody);
        answer.put("gateReturnType", "S");
        answer.put("gateReturnCode", "0000");
        answer.put("gateReturnMessage", "交易成功");
        answer.put("businessContext", new String(EnvelopeUtil.envelopeMessage(sealed.toJSONString().getBytes(StandardCharsets.UTF_8),
                "SM4/CBC/PKCS7Padding", new X509Cert[]{merchantSm2Cert}), StandardCharsets.UTF_8));
        return answer.toJSONString();
    }

    private boolean verifySm2(String body, String sign) {
        try {
            return new SignatureUtil2().p1VerifyMessage(SM3_WITH_SM2, body.getBytes(StandardCharsets.UTF_8),
                    sign.getBytes(StandardCharsets.US_ASCII), merchantSm2Cert.getPublicKey(), session);
        } catch (Exception e) {
            return false;
        }
    }

    private static String cmbcError(JSONObject answer, String code, String message) {
        answer.put("gateReturnType", "E");
        answer.put("gateReturnCode", code);
        answer.put("gateReturnMessage", message);
        return answer.toJSONString();
    }

    // ---------------------------------------------------------------- Ysepay trade

    private String trade(Map<String, String> form) throws Exception {
        String method = form.get("method");
        JSONObject node = new JSONObject(true);
        try {
            if (!verify("SHA1withRSA", merchantRsaCert.getPublicKey(), signContent(form), form.get("sign"))) {
                throw new Refusal("isv.invalid-signature", "验签失败");
            }
            JSONObject data = tradeMethod(method, JSON.parseObject(form.get("biz_content")));
            node.put("code", "10000");
            node.put("msg", "Success");
            node.putAll(data);
        } catch (Refusal r) {
            node.put("code", "40004");
            node.put("msg", "Business Failed");
            node.put("sub_code", r.code);
            node.put("sub_msg", r.getMessage());
        }
        String nodeText = node.toJSONString();
        return "{\"" + method.replace('.', '_') + "_response\":" + nodeText
                + ",\"sign\":\"" + sign("SHA1withRSA", ysepayAnswerKey, nodeText) + "\"}";
    }

    private JSONObject tradeMethod(String method, JSONObject biz) throws Exception {
        JSONObject data = new JSONObject(true);
        switch (method) {
            case "ysepay.online.barcode.pay":
                required(biz, "auth_code");
                // A barcode payment is stored as TRADE_SUCCESS at once, with no wallet or payer
                // involved, so the order never passes through a waiting state and can be refunded
                // straight away.
                return orderView(newOrder(biz, "TRADE_SUCCESS"));
            case "ysepay.online.alijsapi.pay":
                data = orderView(newOrder(biz, "WAIT_BUYER_PAY"));
                data.put("jsapi_pay_info", "{\"tradeNO\":\"" + data.getString("trade_no") + "\",\"buyerId\":\"" + required(biz, "buyer_id") + "\"}");
                return data;
            case "ysepay.online.weixin.pay":
                data = orderView(newOrder(biz, "WAIT_BUYER_PAY"));
                data.put("jsapi_pay_info", "{\"appId\":\"" + required(biz, "appid") + "\",\"openid\":\"" + required(biz, "sub_openid")
                        + "\",\"package\":\"prepay_id=" + data.getString("trade_no") + "\"}");
                return data;
            case "ysepay.online.cupmulapp.qrcodepay":
                data = orderView(newOrder(biz, "WAIT_BUYER_PAY"));
                // The link is built under the reserved .invalid domain, which never resolves, so
                // unlike a real payment page it cannot be opened; only the trade number inside it
                // carries meaning.
                data.put("web_url", "https://cup.stand-in.invalid/pay?tn=" + data.getString("trade_no"));
                return data;
            case "ysepay.online.cupgetmulapp.userid":
                // The user id is made up: "UP" plus the first 16 hex digits of the SHA-256 of the
                // auth code, so the same code always gives the same id and can be sent any number
                // of times, with no payment network asked.
                data.put("user_id", "UP" + sha256Hex(required(biz, "userAuthCode").getBytes(StandardCharsets.UTF_8)).substring(0, 16));
                return data;
            case "ysepay.online.trade.order.query": {
                JSONObject order = order(biz);
                data = orderView(order);
                data.put("refund_amount", order.getBigDecimal("refunded"));
                return data;
            }
            case "ysepay.online.trade.close": {
                JSONObject order = order(biz);
                if (!"WAIT_BUYER_PAY".equals(order.getString("trade_status"))) {
                    throw new Refusal("ACQ.TRADE_STATUS_ERROR", "交易状态不允许关闭");
                }
                order.put("trade_status", "TRADE_CLOSED");
                return orderView(order);
            }
            case "ysepay.online.trade.refund":
                return refund(order(biz), biz);
            case "ysepay.online.trade.refund.query": {
                JSONObject refund = order(biz).getJSONObject("refunds").getJSONObject(required(biz, "out_request_no"));
                if (refund == null) {
                    throw new Refusal("ACQ.TRADE_NOT_EXIST", "退款不存在");
                }
                return refund;
            }
            case "ysepay.online.bill.downloadurl.get":
                // The download address is only composed from account_date and file_type under the
                // .invalid domain; no bill file exists behind it.
                data.put("bill_download_url", "https://bill.stand-in.invalid/" + required(biz, "account_date") + "/" + required(biz, "file_type") + ".zip");
                return data;
            case "ysepay.online.wx.query.openid":
                String authCode = required(biz, "auth_code");
                data.put("auth_code", authCode);
                // The openid is "o" plus the first 27 hex digits of the SHA-256 of the auth code,
                // and the sub_openid hashes sub_app_id followed by the code the same way, so ids
                // come from the input, not from any lookup, and a repeated code gives repeated
                // ids.
                data.put("openid", "o" + sha256Hex(authCode.getBytes(StandardCharsets.UTF_8)).substring(0, 27));
                if (biz.getString("sub_app_id") != null) {
                    data.put("sub_app_id", biz.getString("sub_app_id"));
                    data.put("sub_openid", "o" + sha256Hex((biz.getString("sub_app_id") + authCode).getBytes(StandardCharsets.UTF_8)).substring(0, 27));
                }
                return data;
            default:
                throw new Refusal("isv.invalid-method", "不支持的接口: " + method);
        }
    }

    private JSONObject newOrder(JSONObject biz, String status) throws Refusal {
        String outTradeNo = required(biz, "out_trade_no");
        BigDecimal amount = biz.getBigDecimal("total_amount");
        if (amount == null || amount.signum() <= 0) {
            throw new Refusal("ACQ.INVALID_PARAMETER", "total_amount 不正确");
        }
        if (orders.containsKey(outTradeNo)) {
            throw new Refusal("ACQ.TRADE_HAS_EXIST", "商户订单号重复");
        }
        JSONObject order = new JSONObject(true);
        order.put("out_trade_no", outTradeNo);
        order.put("trade_no", nextId("T"));
        order.put("trade_status", status);
        order.put("total_amount", amount);
        order.put("account_date", biz.getString("shopdate"));
        order.put("refunded", BigDecimal.ZERO);
        order.put("refunds", new JSONObject(true));
        orders.put(outTradeNo, order);
        return order;
    }

    private static JSONObject orderView(JSONObject order) {
        JSONObject view = new JSONObject(true);
        for (String key : new String[]{"out_trade_no", "trade_no", "trade_status", "total_amount", "account_date"}) {
            view.put(key, order.get(key));
        }
        return view;
    }

    private JSONObject order(JSONObject biz) throws Refusal {
        JSONObject order = orders.get(biz.getString("out_trade_no"));
        if (order == null && biz.getString("trade_no") != null) {
            order = orders.values().stream().filter(o -> biz.getString("trade_no").equals(o.getString("trade_no"))).findFirst().orElse(null);
        }
        if (order == null) {
            throw new Refusal("ACQ.TRADE_NOT_EXIST", "交易不存在");
        }
        return order;
    }

    private JSONObject refund(JSONObject order, JSONObject biz) throws Refusal {
        String outRequestNo = required(biz, "out_request_no");
        BigDecimal amount = biz.getBigDecimal("refund_amount");
        BigDecimal refunded = order.getBigDecimal("refunded");
        if (!"TRADE_SUCCESS".equals(order.getString("trade_status"))) {
            throw new Refusal("ACQ.TRADE_STATUS_ERROR", "交易未支付成功，不能退款");
        }
        if (order.getJSONObject("refunds").containsKey(outRequestNo)) {
            throw new Refusal("ACQ.REFUND_HAS_EXIST", "退款请求号重复");
        }
        if (amount == null || amount.signum() <= 0 || refunded.add(amount).compareTo(order.getBigDecimal("total_amount")) > 0) {
            throw new Refusal("ACQ.REFUND_AMT_NOT_EQUAL_TOTAL", "退款金额超过可退金额");
        }
        order.put("refunded", refunded.add(amount));
        JSONObject refund = new JSONObject(true);
        refund.put("out_trade_no", order.getString("out_trade_no"));
        refund.put("trade_no", order.getString("trade_no"));
        refund.put("out_request_no", outRequestNo);
        refund.put("refundsn", nextId("R"));
        refund.put("refund_amount", amount);
        refund.put("total_amount", order.getBigDecimal("total_amount"));
        refund.put("refund_reason", biz.getString("refund_reason"));
        refund.put("refund_state", "success");
        refund.put("account_date", order.getString("account_date"));
        order.getJSONObject("refunds").put(outRequestNo, refund);
        return refund;
    }

    // ---------------------------------------------------------------- Ysepay onboarding and uploads

    private String income(String contentType, byte[] body) throws Exception {
        Map<String, String> request = new HashMap<>();
        byte[] file = null;
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            String boundary = contentType.replaceAll(".*boundary=\"?([^;\"]+).*", "$1");
            MultipartStream parts = new MultipartStream(new ByteArrayInputStream(body), boundary.getBytes(StandardCharsets.ISO_8859_1), 4096, null);
            for (boolean more = parts.skipPreamble(); more; more = parts.readBoundary()) {
                String headers = parts.readHeaders();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                parts.readBodyData(data);
                if (headers.contains("filename=")) {
                    file = data.toByteArray();
                } else {
                    request.put(headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1"), data.toString("UTF-8"));
                }
            }
        } else {
            JSON.parseObject(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> request.put(k, String.valueOf(v)));
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("reqId", request.get("reqId"));
        if (!knownCertId.equals(request.get("certId"))) {
            // the real gateway cannot sign for an initiator it does not know
            answer.put("code", "1002");
            answer.put("msg", "发起方证书[" + request.get("certId") + "]未配置");
            return Base64.getEncoder().encodeToString(JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
        }
        try {
            if (!verify("SHA256withRSA", merchantRsaCert.getPublicKey(), signContent(request), request.get("sign"))) {
                throw new Refusal("1003", "验签失败");
            }
            byte[] key = crypt("RSA/ECB/PKCS1Padding", Cipher.DECRYPT_MODE, ysepayKey, Base64.getDecoder().decode(request.get("check")));
            SecretKeySpec aesKey = new SecretKeySpec(key, "AES");
            JSONObject biz = JSON.parseObject(new String(crypt("AES/ECB/PKCS5Padding", Cipher.DECRYPT_MODE, aesKey,
                    Base64.getDecoder().decode(request.get("bizContent"))), StandardCharsets.UTF_8));
            JSONObject data = incomeMethod(request.get("method"), biz, file);
            answer.put("code", "0000");
            answer.put("msg", "成功");
            answer.put("businessData", Base64.getEncoder().encodeToString(
                    crypt("AES/ECB/PKCS5Padding", Cipher.ENCRYPT_MODE, aesKey, data.toJSONString().getBytes(StandardCharsets.UTF_8))));
        } catch (Refusal r) {
            answer.put("code", r.code);
            answer.put("msg", r.getMessage());
        }
        answer.put("sign", sign("SHA256withRSA", ysepayAnswerKey, signContent(answer)));
        return Base64.getEncoder().encodeToString(JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject incomeMethod(String method, JSONObject biz, byte[] file) throws Exception {
        JSONObject data = new JSONObject(true);
        switch (method) {
            case "t1.smsc.addCustInfoApply": {
                JSONObject application = new JSONObject(true);
                application.putAll(biz);
                application.put("sysFlowId", nextId("S"));
                application.put("status", "01");
                application.put("pics", new JSONArray());
                applications.put(application.getString("sysFlowId"), application);
                data.put("sysFlowId", application.getString("sysFlowId"));
                return data;
            }
            case "t1.smsc.modifyCustInfoApply": {
                JSONObject application = application(biz.getString("sysFlowId"));
                if ("00".equals(application.getString("status"))) {
                    throw new Refusal("2002", "申请已审核通过，不能修改");
                }
                for (String part : new String[]{"custInfo", "crpInfo", "stlAccInfo", "busInfo"}) {
                    application.put(part, biz.get(part));
                }
                data.put("sysFlowId", application.getString("sysFlowId"));
                return data;
            }
            case "t1.smsc.auditCustInfoApply": {
                JSONObject application = application(biz.getString("sysFlowId"));
                if (application.getJSONArray("pics").isEmpty()) {
                    throw new Refusal("2003", "请先上传影像件");
                }
                // Approval happens in the same call as soon as at least one picture was uploaded:
                // status becomes 00 and a custId is issued, with no review step in between.
                application.put("status", "00");
                application.put("custId", nextId("C"));
                return pick(application, "custId", "sysFlowId", "status");
            }
            case "t1.smsc.queryCustApply":
                return pick(application(biz.getString("sysFlowId")), "sysFlowId", "status", "custId", "note");
            case "t1.smsc.sign": {
                customer(biz.getString("custId"));
                JSONObject auth = new JSONObject(true);
                auth.put("mercId", biz.getString("custId"));
                auth.put("authId", nextId("AU"));
                auth.put("signId", nextId("SG"));
                // The authorisation keeps this fixed status 02 for good, since no method here ever
                // changes it and no contract is actually signed at the returned address.
                auth.put("status", "02");
                auth.put("thirdAuthId", biz.getString("thirdAuthId"));
                auth.put("signUrl", "https://sign.stand-in.invalid/contract/" + auth.getString("signId"));
                auths.put(auth.getString("authId"), auth);
                return pick(auth, "signUrl", "signId", "authId");
            }
            case "t1.smsc.signSendMsg":
                return pick(find(auths, "signId", biz.getString("signId"), "签约不存在"), "signUrl", "signId");
            case "t1.smsc.queryAuthInfo": {
                JSONObject auth = auths.get(biz.getString("authId"));
                return pick(auth != null ? auth : find(auths, "thirdAuthId", biz.getString("thirdAuthId"), "授权不存在"),
                        "mercId", "authId", "status", "signId", "thirdAuthId");
            }
            case "t1.smsc.changeMercBaseInfo":
            case "t1.smsc.changeMercStlAccInfo":
            case "t1.smsc.changeRate": {
                String custId = biz.getString("custId") == null || biz.getString("custId").isEmpty() ? biz.getString("mercId") : biz.getString("custId");
                customer(custId);
                JSONObject change = new JSONObject(true);
                change.put("changeSysFlowId", nextId("CH"));
                change.put("changeThirdFlowId", biz.getString("changeThirdFlowId"));
                change.put("custId", custId);
                change.put("status", "01");
                change.put("pics", new JSONArray());
                change.put("content", biz);
                changes.put(change.getString("changeSysFlowId"), change);
                return pick(change, "changeSysFlowId", "changeThirdFlowId");
            }
            case "t1.smsc.queryCustChange": {
                JSONObject change = changes.get(biz.getString("changeSysFlowId"));
                return pick(change != null ? change : find(changes, "changeThirdFlowId", biz.getString("changeThirdFlowId"), "变更不存在"),
                        "changeSysFlowId", "changeThirdFlowId", "status", "custId", "note");
            }
            case "t1.report.appidAddOrUpdate": {
                JSONObject report = reports.computeIfAbsent(biz.getString("mercId") + "/" + biz.getString("channelId"), k -> new JSONObject(true));
                report.put("mercId", biz.getString("mercId"));
                report.put("channelId", biz.getString("channelId"));
                report.put("appId1", biz.getString("jsPayRelatedAppId"));
                report.put("appId2", biz.getString("appletId"));
                report.put("reportDate", new SimpleDateFormat("yyyyMMdd").format(new Date()));
                return reportAnswer(report);
            }
            case "t1.report.authPathAdd": {
                JSONObject report = report(biz);
                int free = 1;
                while (report.containsKey("jsapiPath" + free)) {
                    free++;
                }
                if (free > 5) {
                    throw new Refusal("3002", "支付授权目录最多5个");
                }
                report.put("jsapiPath" + free, biz.getString("payAuthPath"));
                JSONObject answer = reportAnswer(report);
                answer.put("thirdMercId", "W" + report.getString("mercId"));
                return answer;
            }
            case "t1.report.queryInfo": {
                JSONObject report = report(biz);
                JSONObject answer = reportAnswer(report);
                answer.putAll(report);
                return answer;
            }
            case "t1.terminal.report": {
                JSONArray reported = new JSONArray();
                for (JSONObject terminal : biz.getJSONArray("terminalInfoList").toJavaList(JSONObject.class)) {
                    if (terminal.getString("terminalNo") == null || terminal.getString("terminalNo").isEmpty()) {
                        terminal.put("terminalNo", nextId("TM"));
                    }
                    // Every terminal is accepted at once with state 00, and one sent without a
                    // terminalNo gets a generated number instead of being refused.
                    terminal.put("terminalReportState", "00");
                    terminals.add(terminal);
                    reported.add(terminal);
                }
                data.put("terminalInfoList", reported);
                data.put("reqMsgId", nextId("M"));
                return data;
            }
            case "t1.terminal.reportSearch": {
                JSONArray found = new JSONArray();
                for (JSONObject terminal : terminals) {
                    if (matches(terminal, biz, "mercId") && matches(terminal, biz, "terminalNo") && matches(terminal, biz, "channelCode")) {
                        found.add(terminal);
                    }
                }
                data.put("terminalInfoList", found);
                data.put("reqMsgId", nextId("M"));
                return data;
            }
            case "t1.file.uploadPic":
                checkFile(file, biz);
                application(biz.getString("sysFlowId")).getJSONArray("pics").add(biz.getString("picType"));
                return data;
            case "t1.file.uploadChangePic":
                checkFile(file, biz);
                find(changes, "changeSysFlowId", biz.getString("changeFlowId"), "变更不存在").getJSONArray("pics").add(biz.getString("picType"));
                return data;
            default:
                throw new Refusal("1001", "不支持的接口: " + method);
        }
    }

    private JSONObject application(String sysFlowId) throws Refusal {
        return find(applications, "sysFlowId", sysFlowId, "申请不存在");
    }

    private void customer(String custId) throws Refusal {
        find(applications, "custId", custId, "商户不存在或未审核通过");
    }

    private JSONObject report(JSONObject biz) throws Refusal {
        JSONObject report = reports.get(biz.getString("mercId") + "/" + biz.getString("channelId"));
        if (report == null) {
            throw new Refusal("3001", "报备信息不存在");
        }
        return report;
    }

    private JSONObject reportAnswer(JSONObject report) {
        JSONObject answer = pick(report, "mercId", "channelId");
        // Every report answer carries the fixed state 00, whether the report was just created,
        // extended or only queried.
        answer.put("state", "00");
        answer.put("reqMsgId", nextId("M"));
        return answer;
    }

    private static void checkFile(byte[] file, JSONObject biz) throws Exception {
        if (file == null || !sha256Hex(file).equalsIgnoreCase(biz.getString("sha256"))) {
            throw new Refusal("2004", "文件摘要不一致");
        }
    }

    private static boolean matches(JSONObject terminal, JSONObject query, String key) {
        String wanted = query.getString(key);
        return wanted == null || wanted.isEmpty() || wanted.equals(terminal.getString(key));
    }

    private static JSONObject find(Map<String, JSONObject> records, String key, String value, String missing) throws Refusal {
        for (JSONObject record : records.values()) {
            if (value != null && !value.isEmpty() && value.equals(record.getString(key))) {
                return record;
            }
        }
        throw new Refusal("2001", missing);
    }

    private static JSONObject pick(JSONObject record, String... keys) {
        JSONObject picked = new JSONObject(true);
        for (String key : keys) {
            picked.put(key, record.get(key));
        }
        return picked;
    }

    // ---------------------------------------------------------------- shared

    /** A business refusal: the gateway's error code and message. */
    private static class Refusal extends Exception {
        private final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static String required(JSONObject biz, String key) throws Refusal {
        String value = biz.getString(key);
        if (value == null || value.isEmpty()) {
            throw new Refusal("ACQ.INVALID_PARAMETER", key + " 不能为空");
        }
        return value;
    }

    private String nextId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", ++serial);
    }

    /** Fields but sign, with values, sorted by name, as k=v joined by &amp;. */
    private static String signContent(Map<String, String> fields) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            if (!"sign".equals(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty()) {
                content.append(content.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return content.toString();
    }

    private static String sign(String algorithm, PrivateKey key, String content) throws Exception {
        Signature signature = Signature.getInstance(algorithm);
        signature.initSign(key);
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    private static boolean verify(String algorithm, PublicKey key, String content, String sign) {
        try {
            Signature signature = Signature.getInstance(algorithm);
            signature.initVerify(key);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] crypt(String algorithm, int mode, java.security.Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }

    private static String sha256Hex(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static PrivateKey rsaKey(Path pem) throws Exception {
        String text = new String(Files.readAllBytes(pem), StandardCharsets.US_ASCII).replaceAll("-----[A-Z ]+-----|\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(text)));
    }

    private static Map<String, String> parseForm(String body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
