/*
 * Lombok @Data holder for one person's name, certificate and address fields. The @Size limits
 * apply only when a Bean Validation validator runs.
 */
package com.valratix.ysepay.model.income;

import lombok.Data;

import javax.validation.constraints.Size;

@Data
public class BnfInfo {
    /**
     * 受益人姓名
     */
    @Size(max = 50)
    private String name;
    /**
     * 证件类型
     */
    @Size(max = 2)
    private String certType;
    /**
     * 证件号
     */
    @Size(max = 50)
    private String certNo;
    /**
     * 证件签发日期 格式--“YYYYMMDD”
     */
    @Size(min = 8, max = 8)
    private String certBgn;

    /**
     * 证件过期日期 格式--“YYYYMMDD”
     */
    @Size(min = 8, max = 8)
    private String certExpire;

    /**
     * 地址
     */
    @Size(max = 100)
    private String addr;
}
