package com.valratix.ysepay.request.income;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;

import javax.validation.Valid;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文件上传请求：文件作为 multipart 文件部分上送，元信息（FileMeta 或 ChangePicMeta）进入 bizContent
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class YsepayIncomeFileBizRequest extends YsepayIncomeBizRequest {

    private static final long serialVersionUID = 5517360279163592811L;

    /**
     * 上传的文件
     */
    @JSONField(serialize = false)
    private File file;

    /**
     * 文件元信息
     */
    @Valid
    @JSONField(unwrapped = true)
    private Object meta;
}
