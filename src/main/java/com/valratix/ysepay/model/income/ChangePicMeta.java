/*
 * Describes one picture for a change request (a flow id, a type, a file name and a SHA-256
 * digest), every field @NotBlank and length-capped, with Lombok supplying toString, equals and
 * hashCode.
 */
package com.valratix.ysepay.model.income;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class ChangePicMeta {
    /**
     * 申请流水号
     */
    @NotBlank(message = "变更申请流水号不能为空")
    @Size(max = 21)
    private String changeFlowId;
    /**
     * 图片分类
     */
    @NotBlank(message = "图片类别不能为空")
    @Size(max = 5 )
    private String picType;
    /**
     * 文件名
     */
    @NotBlank(message = "文件名不能为空")
    @Size(max = 50)
    private String picNm;

    /**
     * sha256
     */
    @NotBlank(message = "文件摘要不能为空")
    @Size(max = 200)
    private String sha256;

    public String getChangeFlowId() {
        return changeFlowId;
    }

    public String getPicType() {
        return picType;
    }

    public String getPicNm() {
        return picNm;
    }

    /**
     * The digest is only checked to be non-blank and at most 200 characters; its format and its
     * match with the file are not verified here.
     */
    public String getSha256() {
        return sha256;
    }

    public void setChangeFlowId(String changeFlowId) {
        this.changeFlowId = changeFlowId;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public void setPicNm(String picNm) {
        this.picNm = picNm;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }
}
