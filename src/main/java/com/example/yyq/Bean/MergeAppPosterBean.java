package com.example.yyq.Bean;

/**
 * Reply to mergeAppPoster (the merged poster's image address) and to getShareLink (the share link).
 */
public class MergeAppPosterBean {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
