/*
 * Drives YsepayIncomeApiClient and YsepayUploadApiClient against one shared StandInGateway through
 * merchant onboarding. The flow adds an application, uploads its picture, then modifies, audits
 * and queries it, followed by signing, merchant changes, reports and terminals. ok sends a
 * request, asserts code 0000 and returns the decrypted business part cast to whatever type the
 * caller assigns. That lets each step hand ids such as sysFlowId, custId or changeSysFlowId to the
 * next. upload writes the content to a temp file and puts its SHA-256 in the metadata. Further
 * tests cover certId filling, annotation checks before sending, gateway error codes, file
 * descriptor use across uploads and rejection of answers signed with other keys.
 */
package com.valratix.ysepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.management.UnixOperatingSystemMXBean;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.ysepay.apienum.YsepayIncomeApiDefinitionEnum;
import com.valratix.ysepay.model.income.BusInfo;
import com.valratix.ysepay.model.income.ChangePicMeta;
import com.valratix.ysepay.model.income.CrpInfo;
import com.valratix.ysepay.model.income.CustInfo;
import com.valratix.ysepay.model.income.FileMeta;
import com.valratix.ysepay.model.income.StlAccInfo;
import com.valratix.ysepay.model.income.UpdateStlAccInfo;
import com.valratix.ysepay.model.income.fee.CodeScanT1Fee;
import com.valratix.ysepay.model.terminal.TerminalInfo;
import com.valratix.ysepay.request.income.YsepayChangeMercInfoRequest;
import com.valratix.ysepay.request.income.YsepayChangeMercStlAccInfoRequest;
import com.valratix.ysepay.request.income.YsepayChangeRateRequest;
import com.valratix.ysepay.request.income.YsepayIncomeAddCustInfoApplyRequest;
import com.valratix.ysepay.request.income.YsepayIncomeAuditCustInfoApplyRequest;
import com.valratix.ysepay.request.income.YsepayIncomeBizRequest;
import com.valratix.ysepay.request.income.YsepayIncomeFileBizRequest;
import com.valratix.ysepay.request.income.YsepayIncomeModifyCustInfoApplyRequest;
import com.valratix.ysepay.request.income.YsepayIncomeQueryAuthInfoRequest;
import com.valratix.ysepay.request.income.YsepayIncomeQueryCustApplyRequest;
import com.valratix.ysepay.request.income.YsepayIncomeSignRequest;
import com.valratix.ysepay.request.income.YsepayIncomeSignSendMsgRequest;
import com.valratix.ysepay.request.income.YsepayQueryCustChangeRequest;
import com.valratix.ysepay.request.report.YsepayAppidAddOrUpdateRequest;
import com.valratix.ysepay.request.report.YsepayAuthPathAddRequest;
import com.valratix.ysepay.request.report.YsepayReportQueryInfoRequest;
import com.valratix.ysepay.request.terminal.YsepayTerminalReportRequest;
import com.valratix.ysepay.request.terminal.YsepayTerminalReportSearchRequest;
import com.valratix.ysepay.response.income.YsepayChangeMercInfoResponse;
import com.valratix.ysepay.response.income.YsepayChangeMercStlAccInfoResponse;
import com.valratix.ysepay.response.income.YsepayChangeRateResponse;
import com.valratix.ysepay.response.income.YsepayIncomeAddCustInfoApplyResponse;
import com.valratix.ysepay.response.income.YsepayIncomeAuditCustInfoApplyResponse;
import com.valratix.ysepay.response.income.YsepayIncomeBizResponse;
import com.valratix.ysepay.response.income.YsepayIncomeFileUploadResponse;
import com.valratix.ysepay.response.income.YsepayIncomeModifyCustInfoApplyResponse;
import com.valratix.ysepay.response.income.YsepayIncomeQueryAuthInfoResponse;
import com.valratix.ysepay.response.income.YsepayIncomeQueryCustApplyResponse;
import com.valratix.ysepay.response.income.YsepayIncomeSignResponse;
import com.valratix.ysepay.response.income.YsepayIncomeSignSendMsgResponse;
import com.valratix.ysepay.response.income.YsepayQueryCustChangeResponse;
import com.valratix.ysepay.response.income.YsepayUploadChangePicResponse;
import com.valratix.ysepay.response.report.YsepayAuthPathAddResponse;
import com.valratix.ysepay.response.report.YsepayReportQueryInfoResponse;
import com.valratix.ysepay.response.terminal.YsepayTerminalReportResponse;
import com.valratix.ysepay.response.terminal.YsepayTerminalReportSearchResponse;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.gateway.StandInGateway;

public class YsepayIncomeApiClientTest {

    /**
     * Sent as the config's cert id; blankCertIdIsFilledFromTheConfig expects a blank cert id on a
     * request to be replaced by this value.
     */
    private static final String CERT_ID = "826440300000001";

    /**
     * Set once in start and shared by all tests. Both clients send to the same gateway, so an
     * application made through client can take pictures through uploadClient.
     */
    private static StandInGateway gateway;
    private static YsepayIncomeApiClient client;
    private static YsepayUploadApiClient uploadClient;

    @BeforeClass
    public static void start() throws Exception {
        gateway = StandInKeys.start(false);
        client = new YsepayIncomeApiClient(config(gateway));
        uploadClient = new YsepayUploadApiClient(config(gateway));
    }

    @AfterClass
    public static void stop() {
        gateway.stop();
    }

    private static YsepayIncomeClientConfigModel config(StandInGateway target) {
        YsepayIncomeClientConfigModel config = new YsepayIncomeClientConfigModel();
        // Income calls go to the openapi path, not to gateway.do as in the trade client. The cert
        // id names the sender, and the gateway rejects unknown ones, as
        // unknownCertIdIsRejectedWithTheGatewayMessage shows.
        config.setApiParentURL(target.getBaseUrl() + "/ysepay/openapi");
        config.setPrivateKeyPath(StandInKeys.path("merchant-rsa.key"));
        config.setYsepayPublicKeyPath(StandInKeys.path("ysepay-rsa.cer"));
        config.setCertId(CERT_ID);
        return config;
    }

    /** 成功时返回解密后的业务响应 */
    @SuppressWarnings("unchecked")
    private static <T> T ok(YsepayIncomeBizRequest request, YsepayIncomeApiDefinitionEnum api) {
        // The gateway's message is used as the assertion message, so a refused step shows its
        // reason. The unchecked cast to T is only checked where the caller stores the result, so a
        // wrong target type throws ClassCastException there.
        YsepayIncomeBizResponse response = client.execute(request, api);
        assertEquals(response.getMsg(), "0000", response.getCode());
        return (T) response.getDecryptBusinessContext();
    }

    private static YsepayIncomeBizResponse upload(String content, Object meta, YsepayIncomeApiDefinitionEnum api) throws Exception {
        // A null custom config is passed on, so the upload client uses its default config.
        return upload(content, meta, api, null);
    }

    private static YsepayIncomeBizResponse upload(String content, Object meta, YsepayIncomeApiDefinitionEnum api,
                                                  YsepayIncomeClientConfigModel custom) throws Exception {
        // A fresh temp file per call keeps uploads apart; deleteOnExit defers removal until the
        // JVM exits.
        File file = File.createTempFile("pic", ".jpg");
        file.deleteOnExit();
        // Content is written as UTF-8, the encoding DigestUtils.sha256Hex(String) hashes, so
        // passing the same string to fileMeta gives a matching digest.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        YsepayIncomeFileBizRequest request = new YsepayIncomeFileBizRequest();
        request.setFile(file);
        request.setMeta(meta);
        return uploadClient.execute(request, api, custom);
    }

    /**
     * The metadata ties a picture to an application by sysFlowId. The digest covers the content
     * string given here, which callers normally set equal to the uploaded content; a different
     * string, as in uploadWhoseFileDoesNotMatchItsDigestIsRefused, gets code 2004.
     */
    private static FileMeta fileMeta(String sysFlowId, String content) {
        FileMeta meta = new FileMeta();
        meta.setPicType("A001");
        meta.setPicNm("license.jpg");
        meta.setSysFlowId(sysFlowId);
        meta.setSha256(DigestUtils.sha256Hex(content));
        return meta;
    }

    /**
     * Fills every nested block of an application, and reuses the merchant name as the business
     * name.
     */
    private static YsepayIncomeAddCustInfoApplyRequest application(String mercName) {
        CustInfo custInfo = new CustInfo();
        custInfo.setMercName(mercName);
        custInfo.setMercShortName("测试商户");
        custInfo.setMercType("2");
        custInfo.setMccCd("5411");
        custInfo.setContactMail("shop@example.com");
        custInfo.setCusMgrNm("张三");
        custInfo.setNotifyUrl("https://merchant.example.com/notify");
        CrpInfo crpInfo = new CrpInfo();
        crpInfo.setCrpNm("李四");
        crpInfo.setCrpCertType("00");
        crpInfo.setCrpCertNo("110101199001011234");
        crpInfo.setCertBgn("20200101");
        crpInfo.setCertExpire("20400101");
        crpInfo.setCrpPhone("13800000000");
        StlAccInfo stlAccInfo = new StlAccInfo();
        stlAccInfo.setStlAccNo("6222000000000001");
        stlAccInfo.setBankSubCode("102100000001");
        stlAccInfo.setStlAccType("11");
        BusInfo busInfo = new BusInfo();
        busInfo.setBusNm(mercName);
        busInfo.setBusProviceCode("440000");
        busInfo.setBusCityCode("440300");
        busInfo.setBusAddr("深圳市南山区");
        YsepayIncomeAddCustInfoApplyRequest request = new YsepayIncomeAddCustInfoApplyRequest();
        request.setCustInfo(custInfo);
        request.setCrpInfo(crpInfo);
        request.setStlAccInfo(stlAccInfo);
        request.setBusInfo(busInfo);
        return request;
    }

    /** 进件、上传图片、审核，返回审核结果 */
    private static YsepayIncomeAuditCustInfoApplyResponse auditedApplication(String mercName) throws Exception {
        YsepayIncomeAddCustInfoApplyRequest add = application(mercName);
        // The sysFlowId from the add answer keys every later step of this application.
        String sysFlowId = ((YsepayIncomeAddCustInfoApplyResponse) ok(add, YsepayIncomeApiDefinitionEnum.ADD_CUST_INFO_APPLY)).getSysFlowId();
        // Content and digest use the same string, so the digest check passes.
        YsepayIncomeBizResponse uploaded = upload("picture of " + mercName, fileMeta(sysFlowId, "picture of " + mercName),
                YsepayIncomeApiDefinitionEnum.UPLOAD_PIC);
        assertEquals(uploaded.getMsg(), "0000", uploaded.getCode());
        // Upload answers are decoded into a type chosen by endpoint: UPLOAD_PIC gives
        // YsepayIncomeFileUploadResponse.
        assertTrue(uploaded.getDecryptBusinessContext() instanceof YsepayIncomeFileUploadResponse);

        // The modify request reuses the add request's sub-objects as they are; only the returned
        // sysFlowId is checked.
        YsepayIncomeModifyCustInfoApplyRequest modify = new YsepayIncomeModifyCustInfoApplyRequest();
        modify.setSysFlowId(sysFlowId);
        modify.setCustInfo(add.getCustInfo());
        modify.setCrpInfo(add.getCrpInfo());
        modify.setStlAccInfo(add.getStlAccInfo());
        modify.setBusInfo(add.getBusInfo());
        assertEquals(sysFlowId, ((YsepayIncomeModifyCustInfoApplyResponse) ok(modify, YsepayIncomeApiDefinitionEnum.MODIFY_CUST_INFO_APPLY)).getSysFlowId());

        YsepayIncomeAuditCustInfoApplyRequest audit = new YsepayIncomeAuditCustInfoApplyRequest();
        audit.setSysFlowId(sysFlowId);
        // Flag Y is sent as the approval; callers then expect status 00 and a custId in the
        // result.
        audit.setAuditFlag("Y");
        return ok(audit, YsepayIncomeApiDefinitionEnum.AUDIT_CUST_INFO_APPLY);
    }

    @Test
    public void applicationIsAddedPicturedAuditedAndQueriedBack() throws Exception {
        // Two applications are run so the test can check that their custIds differ and that each
        // one is found by its own sysFlowId.
        YsepayIncomeAuditCustInfoApplyResponse first = auditedApplication("第一商户");
        YsepayIncomeAuditCustInfoApplyResponse second = auditedApplication("第二商户");
        for (YsepayIncomeAuditCustInfoApplyResponse audited : Arrays.asList(first, second)) {
            assertEquals("00", audited.getStatus());
            YsepayIncomeQueryCustApplyRequest query = new YsepayIncomeQueryCustApplyRequest();
            query.setSysFlowId(audited.getSysFlowId());
            YsepayIncomeQueryCustApplyResponse queried = ok(query, YsepayIncomeApiDefinitionEnum.QUERY_CUST_APPLY);
            assertEquals("00", queried.getStatus());
            assertEquals(audited.getCustId(), queried.getCustId());
        }
        assertTrue(!first.getCustId().equals(second.getCustId()));
    }

    @Test
    public void signingIsFoundByTheAuthQuery() throws Exception {
        // Signing needs a custId, and here only an audited application provides one.
        String custId = auditedApplication("签约商户").getCustId();
        YsepayIncomeSignRequest sign = new YsepayIncomeSignRequest();
        sign.setCustId(custId);
        sign.setBusOpenType("00");
        sign.setContractType("2");
        sign.setNotifyUrl("https://merchant.example.com/sign");
        // The third-party auth id is built from custId so that the later auth query can find this
        // signing by it.
        sign.setThirdAuthId("TA-" + custId);
        sign.setCodeScanT1Fee(new CodeScanT1Fee());
        YsepayIncomeSignResponse signed = ok(sign, YsepayIncomeApiDefinitionEnum.SIGN);
        assertNotNull(signed.getSignUrl());

        YsepayIncomeSignSendMsgRequest sendMsg = new YsepayIncomeSignSendMsgRequest();
        sendMsg.setSignId(signed.getSignId());
        sendMsg.setIsSendConMsg("1");
        // Asking to resend the contract message must give back the same sign URL.
        assertEquals(signed.getSignUrl(), ((YsepayIncomeSignSendMsgResponse) ok(sendMsg, YsepayIncomeApiDefinitionEnum.SIGN_SEND_MSG)).getSignUrl());

        YsepayIncomeQueryAuthInfoRequest query = new YsepayIncomeQueryAuthInfoRequest();
        query.setThirdAuthId("TA-" + custId);
        YsepayIncomeQueryAuthInfoResponse auth = ok(query, YsepayIncomeApiDefinitionEnum.QUERY_AUTH_INFO);
        // The auth query, keyed by third auth id, must return the auth id, sign id and merchant id
        // of the signing above.
        assertEquals(signed.getAuthId(), auth.getAuthId());
        assertEquals(signed.getSignId(), auth.getSignId());
        assertEquals(custId, auth.getMercId());
    }

    @Test
    public void changesAreFoundByTheChangeQuery() throws Exception {
        String custId = auditedApplication("变更商户").getCustId();
        YsepayChangeMercInfoRequest mercInfo = new YsepayChangeMercInfoRequest();
        mercInfo.setCustId(custId);
        mercInfo.setNotifyUrl("https://merchant.example.com/change");
        // CT-1 is the caller's own flow id; the gateway echoes it and later finds the change by
        // it.
        mercInfo.setChangeThirdFlowId("CT-1");
        YsepayChangeMercInfoResponse mercInfoChange = ok(mercInfo, YsepayIncomeApiDefinitionEnum.CHANGE_MERC_INFO);
        assertEquals("CT-1", mercInfoChange.getChangeThirdFlowId());

        YsepayChangeMercStlAccInfoRequest stlAcc = new YsepayChangeMercStlAccInfoRequest();
        stlAcc.setCustId(custId);
        // An empty settlement-account object is enough here, because only the returned
        // changeSysFlowId is used.
        stlAcc.setStlAccInfo(new UpdateStlAccInfo());
        String stlAccFlowId = ((YsepayChangeMercStlAccInfoResponse) ok(stlAcc, YsepayIncomeApiDefinitionEnum.CHANGE_MERC_STL_ACC_INFO)).getChangeSysFlowId();

        YsepayChangeRateRequest rate = new YsepayChangeRateRequest();
        rate.setMercId(custId);
        rate.setCodeScanT1Fee(new CodeScanT1Fee());
        String rateFlowId = ((YsepayChangeRateResponse) ok(rate, YsepayIncomeApiDefinitionEnum.CHANGE_RATE)).getChangeSysFlowId();

        ChangePicMeta meta = new ChangePicMeta();
        // The change picture is tied to the settlement-account change through that change's
        // changeSysFlowId.
        meta.setChangeFlowId(stlAccFlowId);
        meta.setPicType("B001");
        meta.setPicNm("card.jpg");
        // The digest string equals the uploaded content "bank card", so the digest check passes.
        meta.setSha256(DigestUtils.sha256Hex("bank card"));
        YsepayIncomeBizResponse uploaded = upload("bank card", meta, YsepayIncomeApiDefinitionEnum.UPLOAD_CHANGE_PIC);
        assertEquals(uploaded.getMsg(), "0000", uploaded.getCode());
        assertTrue(uploaded.getDecryptBusinessContext() instanceof YsepayUploadChangePicResponse);

        // A change can be looked up by the caller's flow id or by the gateway's changeSysFlowId,
        // and both lookups are checked.
        YsepayQueryCustChangeRequest byThirdFlowId = new YsepayQueryCustChangeRequest();
        byThirdFlowId.setChangeThirdFlowId("CT-1");
        assertEquals(mercInfoChange.getChangeSysFlowId(),
                ((YsepayQueryCustChangeResponse) ok(byThirdFlowId, YsepayIncomeApiDefinitionEnum.QUERY_CUST_CHANGE)).getChangeSysFlowId());
        // The account change and the rate change must each be found by its own flow id and belong
        // to this custId.
        for (String flowId : Arrays.asList(stlAccFlowId, rateFlowId)) {
            YsepayQueryCustChangeRequest query = new YsepayQueryCustChangeRequest();
            query.setChangeSysFlowId(flowId);
            YsepayQueryCustChangeResponse change = ok(query, YsepayIncomeApiDefinitionEnum.QUERY_CUST_CHANGE);
            assertEquals(custId, change.getCustId());
            assertEquals(flowId, change.getChangeSysFlowId());
        }
    }

    @Test
    public void reportsAreQueriedBack() {
        YsepayAppidAddOrUpdateRequest appid = new YsepayAppidAddOrUpdateRequest();
        appid.setMercId("M0001");
        appid.setChannelId("CH01");
        appid.setJsPayRelatedAppId("wx0000000000000001");
        appid.setAppletId("wx0000000000000002");
        // Only code 0000 is checked here; the report query below reads back the ids stored by this
        // call.
        ok(appid, YsepayIncomeApiDefinitionEnum.APPID_ADD_OR_UPDATE);

        YsepayAuthPathAddRequest path = new YsepayAuthPathAddRequest();
        path.setMercId("M0001");
        path.setChannelId("CH01");
        path.setPayAuthPath("https://shop.example.com/pay/");
        assertEquals("WM0001", ((YsepayAuthPathAddResponse) ok(path, YsepayIncomeApiDefinitionEnum.AUTH_PATH_ADD)).getThirdMercId());

        YsepayReportQueryInfoRequest query = new YsepayReportQueryInfoRequest();
        query.setMercId("M0001");
        query.setChannelId("CH01");
        YsepayReportQueryInfoResponse report = ok(query, YsepayIncomeApiDefinitionEnum.REPORT_QUERY_INFO);
        // The two app ids and the pay path stored above must come back as appId1, appId2 and
        // jsapiPath1.
        assertEquals("wx0000000000000001", report.getAppId1());
        assertEquals("wx0000000000000002", report.getAppId2());
        assertEquals("https://shop.example.com/pay/", report.getJsapiPath1());
    }

    @Test
    public void reportedTerminalsAreFoundBySearch() {
        YsepayTerminalReportRequest report = new YsepayTerminalReportRequest();
        // Two terminals are reported in one request, and the answer must list both.
        report.setTerminalInfoList(Arrays.asList(terminal("M0101"), terminal("M0102")));
        YsepayTerminalReportResponse reported = ok(report, YsepayIncomeApiDefinitionEnum.TERMINAL_REPORT);
        assertEquals(2, reported.getTerminalInfoList().size());

        YsepayTerminalReportSearchRequest search = new YsepayTerminalReportSearchRequest();
        search.setMercId("M0102");
        YsepayTerminalReportSearchResponse found = ok(search, YsepayIncomeApiDefinitionEnum.TERMINAL_REPORT_SEARCH);
        assertEquals(1, found.getTerminalInfoList().size());
        // The search for M0102 must return the terminal number given to the second reported
        // terminal, which is index 1 in the report answer.
        assertEquals(reported.getTerminalInfoList().get(1).getTerminalNo(), found.getTerminalInfoList().get(0).getTerminalNo());
    }

    private static TerminalInfo terminal(String mercId) {
        TerminalInfo terminal = new TerminalInfo();
        terminal.setMercId(mercId);
        terminal.setChannelCode("CH01");
        terminal.setOperationType("1");
        terminal.setTerminalType("11");
        terminal.setTerminalAddr("深圳市南山区");
        return terminal;
    }

    @Test
    public void blankCertIdIsFilledFromTheConfig() {
        YsepayIncomeQueryCustApplyRequest query = new YsepayIncomeQueryCustApplyRequest();
        // A single space counts as blank. The client replaces it with the config's cert id by
        // writing into this request object, which is read back after the call.
        query.setCertId(" ");
        query.setSysFlowId("NO-SUCH-FLOW");
        YsepayIncomeBizResponse response = client.execute(query, YsepayIncomeApiDefinitionEnum.QUERY_CUST_APPLY);
        assertEquals(CERT_ID, query.getCertId());
        // The flow id does not exist, so the gateway answers code 2001 with its message, returned
        // in the response rather than thrown.
        assertEquals("2001", response.getCode());
        assertEquals("申请不存在", response.getMsg());
    }

    @Test
    public void requestsBreakingTheirAnnotationsFailBeforeSending() throws Exception {
        // Only mercId is set, so channelId is missing; the meta below likewise lacks changeFlowId.
        YsepayAppidAddOrUpdateRequest appid = new YsepayAppidAddOrUpdateRequest();
        appid.setMercId("M0001");
        ChangePicMeta meta = new ChangePicMeta();
        meta.setPicType("B001");
        meta.setPicNm("card.jpg");
        meta.setSha256(DigestUtils.sha256Hex("x"));
        try {
            // The client validates the annotations and throws FsApiException, with a message
            // naming the missing field, before anything is sent.
            client.execute(appid, YsepayIncomeApiDefinitionEnum.APPID_ADD_OR_UPDATE);
            fail("missing channelId was accepted");
        } catch (FsApiException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("渠道编号不能为空"));
        }
        try {
            // The upload client checks the meta annotations the same way before sending.
            upload("x", meta, YsepayIncomeApiDefinitionEnum.UPLOAD_CHANGE_PIC);
            fail("missing changeFlowId was accepted");
        } catch (FsApiException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("变更申请流水号不能为空"));
        }
    }

    @Test
    public void unknownCertIdIsRejectedWithTheGatewayMessage() {
        YsepayIncomeQueryCustApplyRequest query = new YsepayIncomeQueryCustApplyRequest();
        // The gateway does not know this cert id. The rejection comes back as the cause of
        // FsApiException, carrying the gateway's message with the id in brackets.
        query.setCertId("999999");
        query.setSysFlowId("S1");
        try {
            client.execute(query, YsepayIncomeApiDefinitionEnum.QUERY_CUST_APPLY);
            fail("an unsigned answer was accepted");
        } catch (FsApiException e) {
            assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains("发起方证书[999999]未配置"));
        }
    }

    @Test
    public void uploadWhoseFileDoesNotMatchItsDigestIsRefused() throws Exception {
        // A real sysFlowId is created first, so the digest is the only fault in the upload.
        String sysFlowId = ((YsepayIncomeAddCustInfoApplyResponse) ok(application("摘要商户"), YsepayIncomeApiDefinitionEnum.ADD_CUST_INFO_APPLY)).getSysFlowId();
        // The file content and the digest source differ, so the gateway answers 2004 in the
        // response.
        YsepayIncomeBizResponse response = upload("another picture", fileMeta(sysFlowId, "the picture"), YsepayIncomeApiDefinitionEnum.UPLOAD_PIC);
        assertEquals("2004", response.getCode());
        assertEquals("文件摘要不一致", response.getMsg());
    }

    @Test
    public void uploadsCloseTheirConnections() throws Exception {
        String sysFlowId = ((YsepayIncomeAddCustInfoApplyResponse) ok(application("连接商户"), YsepayIncomeApiDefinitionEnum.ADD_CUST_INFO_APPLY)).getSysFlowId();
        // The cast needs a JVM whose platform bean implements UnixOperatingSystemMXBean; elsewhere
        // it throws ClassCastException.
        UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        // 先回收此前测试留下的对象，只计本测试的上传
        System.gc();
        System.runFinalization();
        // Open descriptors are read before and after 20 uploads. Any connection or file stream
        // left open per upload would add at least 20 and push the growth past the limit.
        long before = os.getOpenFileDescriptorCount();
        for (int i = 0; i < 20; i++) {
            assertEquals("0000", upload("picture", fileMeta(sysFlowId, "picture"), YsepayIncomeApiDefinitionEnum.UPLOAD_PIC).getCode());
        }
        // Growth must stay below 10: for example, 104 before and 113 after passes, while 114 after
        // fails.
        assertTrue(os.getOpenFileDescriptorCount() - before < 10);
    }

    @Test
    public void answerSignedWithAnotherKeyIsRejected() throws Exception {
        // One gateway that signs with the merchant's keys tests both the JSON client and the
        // upload client.
        StandInGateway untrusted = StandInKeys.start(true);
        try {
            YsepayIncomeQueryCustApplyRequest query = new YsepayIncomeQueryCustApplyRequest();
            query.setSysFlowId("S1");
            try {
                // The config argument points this call at the untrusted gateway. The failure
                // surfaces as an FsApiException cause whose message starts with 验签失败.
                client.execute(query, YsepayIncomeApiDefinitionEnum.QUERY_CUST_APPLY, config(untrusted));
                fail("an answer signed with another key was accepted");
            } catch (FsApiException e) {
                assertTrue(e.getCause().getMessage(), e.getCause().getMessage().startsWith("验签失败"));
            }
            try {
                // Uploads verify answers too; the four-argument upload passes the untrusted
                // config.
                upload("picture", fileMeta("S1", "picture"), YsepayIncomeApiDefinitionEnum.UPLOAD_PIC, config(untrusted));
                fail("an upload answer signed with another key was accepted");
            } catch (FsApiException e) {
                assertTrue(e.getCause().getMessage(), e.getCause().getMessage().startsWith("验签失败"));
            }
        } finally {
            // Stopped in finally so the second gateway does not outlive the test when an assertion
            // fails.
            untrusted.stop();
        }
    }
}
