package com.valratix.sdk.core.exception;

/**
 * 接口调用异常
 */
public class FsApiException extends RuntimeException {

    private static final long serialVersionUID = 4087361364632485310L;

    public FsApiException(String message) {
        super(message);
    }

    public FsApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
