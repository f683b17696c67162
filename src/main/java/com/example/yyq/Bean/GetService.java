/*
 * Holds one parsed reply whose data is a single account record, with read-only fields filled by
 * reflection.
 */
package com.example.yyq.Bean;

/**
 * Reply to getService: the customer-service account, opened as a private chat.
 */
public class GetService {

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

    /**
     * When the reply has no data object, getData returns null, and each missing field here stays
     * null, so callers check before use.
     */
    public static class DataBean {

        /**
         * Kept as text; compare ids with equals, not ==.
         */
        private String id;
        private String nickName;
        private String headUrl;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
