package com.example.yyq.Bean;

import java.util.List;

/**
 * Reply to openUser: the phone numbers the committee feature is open to; an empty list opens it to all.
 */
public class OpenUser {

    private int code;
    private String message;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
