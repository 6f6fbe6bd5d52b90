/*
 * Holds one terminal record for a merchant. A Bean Validation check rejects it when the merchant
 * number, channel code, operation flag, terminal type or placement address is blank, or when the
 * address is over 60 characters.
 */
package com.valratix.ysepay.model.terminal;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all eleven fields. Fields
 * without constraints, such as the terminal number and serial number, may stay null.
 */
@Data
public class TerminalInfo {
    /**
     * 商户号
     */
    @NotBlank(message = "商户号不能为空")
    private String mercId;
    /**
     * 渠道编号
     */
    @NotBlank(message = "渠道编号不能为空")
    private String channelCode;
    /**
     * 终端操作标识
     */
    @NotBlank(message = "终端操作标识不能为空")
    private String operationType;
    /**
     * 终端类型
     */
    @NotBlank(message = "终端类型不能为空")
    private String terminalType;
    /**
     * 终端号
     */
    private String terminalNo;
    /**
     * 终端序列号
     */
    private String serialNum;
    /**
     * 终端布放地址
     */
    @NotBlank(message = "终端布放地址不能为空")
    @Size(max = 60, message = "终端布放地址不能超过60个字符")
    private String terminalAddr;
    /**
     * 终端上报状态
     */
    private String terminalReportState;
    /**
     * 终端设备机型
     */
    private String terminalDevcMdl;
    /**
     * 终端 GPS 标志
     */
    private String terminalGpsFlg;
    /**
     * 备注
     */
    private String note;
}
