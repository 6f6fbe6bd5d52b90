package com.valratix.ysepay.apienum;

import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.ysepay.response.income.YsepayChangeMercInfoResponse;
import com.valratix.ysepay.response.income.YsepayChangeMercStlAccInfoResponse;
import com.valratix.ysepay.response.income.YsepayChangeRateResponse;
import com.valratix.ysepay.response.income.YsepayIncomeAddCustInfoApplyResponse;
import com.valratix.ysepay.response.income.YsepayIncomeAuditCustInfoApplyResponse;
import com.valratix.ysepay.response.income.YsepayIncomeFileUploadResponse;
import com.valratix.ysepay.response.income.YsepayIncomeModifyCustInfoApplyResponse;
import com.valratix.ysepay.response.income.YsepayIncomeQueryAuthInfoResponse;
import com.valratix.ysepay.response.income.YsepayIncomeQueryCustApplyResponse;
import com.valratix.ysepay.response.income.YsepayIncomeSignResponse;
import com.valratix.ysepay.response.income.YsepayIncomeSignSendMsgResponse;
import com.valratix.ysepay.response.income.YsepayQueryCustChangeResponse;
import com.valratix.ysepay.response.income.YsepayUploadChangePicResponse;
import com.valratix.ysepay.response.report.YsepayAppidAddOrUpdateResponse;
import com.valratix.ysepay.response.report.YsepayAuthPathAddResponse;
import com.valratix.ysepay.response.report.YsepayReportQueryInfoResponse;
import com.valratix.ysepay.response.terminal.YsepayTerminalReportResponse;
import com.valratix.ysepay.response.terminal.YsepayTerminalReportSearchResponse;

import lombok.Getter;

/**
 * 银盛进件、报备、终端及文件上传接口定义
 */
@Getter
public enum YsepayIncomeApiDefinitionEnum implements IApiDefinition {

    /** 进件申请 */
    ADD_CUST_INFO_APPLY("t1.smsc.addCustInfoApply", YsepayIncomeAddCustInfoApplyResponse.class),
    /** 修改进件申请 */
    MODIFY_CUST_INFO_APPLY("t1.smsc.modifyCustInfoApply", YsepayIncomeModifyCustInfoApplyResponse.class),
    /** 提交进件审核 */
    AUDIT_CUST_INFO_APPLY("t1.smsc.auditCustInfoApply", YsepayIncomeAuditCustInfoApplyResponse.class),
    /** 查询进件申请 */
    QUERY_CUST_APPLY("t1.smsc.queryCustApply", YsepayIncomeQueryCustApplyResponse.class),
    /** 开通业务签约 */
    SIGN("t1.smsc.sign", YsepayIncomeSignResponse.class),
    /** 签约发送合同短信 */
    SIGN_SEND_MSG("t1.smsc.signSendMsg", YsepayIncomeSignSendMsgResponse.class),
    /** 查询签约授权 */
    QUERY_AUTH_INFO("t1.smsc.queryAuthInfo", YsepayIncomeQueryAuthInfoResponse.class),
    /** 变更商户信息 */
    CHANGE_MERC_INFO("t1.smsc.changeMercBaseInfo", YsepayChangeMercInfoResponse.class),
    /** 变更结算账户 */
    CHANGE_MERC_STL_ACC_INFO("t1.smsc.changeMercStlAccInfo", YsepayChangeMercStlAccInfoResponse.class),
    /** 变更费率 */
    CHANGE_RATE("t1.smsc.changeRate", YsepayChangeRateResponse.class),
    /** 查询变更 */
    QUERY_CUST_CHANGE("t1.smsc.queryCustChange", YsepayQueryCustChangeResponse.class),
    /** 报备appid */
    APPID_ADD_OR_UPDATE("t1.report.appidAddOrUpdate", YsepayAppidAddOrUpdateResponse.class),
    /** 报备支付授权目录 */
    AUTH_PATH_ADD("t1.report.authPathAdd", YsepayAuthPathAddResponse.class),
    /** 查询报备信息 */
    REPORT_QUERY_INFO("t1.report.queryInfo", YsepayReportQueryInfoResponse.class),
    /** 终端报备 */
    TERMINAL_REPORT("t1.terminal.report", YsepayTerminalReportResponse.class),
    /** 终端报备查询 */
    TERMINAL_REPORT_SEARCH("t1.terminal.reportSearch", YsepayTerminalReportSearchResponse.class),
    /** 上传进件图片 */
    UPLOAD_PIC("t1.file.uploadPic", "multipart/form-data", YsepayIncomeFileUploadResponse.class),
    /** 上传变更图片 */
    UPLOAD_CHANGE_PIC("t1.file.uploadChangePic", "multipart/form-data", YsepayUploadChangePicResponse.class);

    /**
     * 接口地址，由方法名得出，拼接在 apiParentURL 之后
     */
    private final String apiURI;

    /**
     * 方法名
     */
    private final String method;

    private final String version = "1.0";

    private final String contentType;

    private final Class<? extends IResponseDefinition> responseClass;

    YsepayIncomeApiDefinitionEnum(String method, String contentType, Class<? extends IResponseDefinition> responseClass) {
        this.apiURI = "/" + method.replace('.', '/');
        this.method = method;
        this.contentType = contentType;
        this.responseClass = responseClass;
    }

    YsepayIncomeApiDefinitionEnum(String method, Class<? extends IResponseDefinition> responseClass) {
        this(method, "application/json", responseClass);
    }
}
