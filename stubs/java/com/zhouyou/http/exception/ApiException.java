// Stand-in for EasyHttp's exception.ApiException: a failed request (HTTP status or -1 for an I/O or argument error).
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(Throwable cause, int code) {
        super(cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
