/*
 * Holds one parsed reply whose data carries a single id string.
 */
package com.example.yyq.Bean;

/**
 * Reply to verifyHouse: the id of the house added from the scanned contract.
 */
public class VerifyHouse {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the reply leaves it out, and getData itself is null when no data object came,
         * so check both before use.
         */
        private String id;

        public String getId() {
            return id;
        }
    }
}
