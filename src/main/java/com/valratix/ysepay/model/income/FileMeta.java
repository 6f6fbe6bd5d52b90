/*
 * Describes an uploaded picture: its type, optional name, system flow id and SHA-256 value.
 */
package com.valratix.ysepay.model.income;

import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

@Data
public class FileMeta {
    @NotBlank
    @Size(max = 5)
    private String picType;
    @Size(max = 50)
    private String picNm;
    @NotBlank
    @Size(max = 25)
    private String sysFlowId;
    /**
     * Only non-blank is required; neither length nor format is checked.
     */
    @NotBlank
    private String sha256;
}
