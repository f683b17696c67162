/*
 * Holds one parsed reply whose data carries a single unread-count field.
 */
package com.example.yyq.Bean;

/**
 * Reply to getUserMessageCount: isUnreadMessage is the number of unread messages of the type, "0" when
 * none.
 */
public class GetUserMessageCount {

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
     * getData returns null when no data object came.
     */
    public static class DataBean {

        /**
         * A String, not a number: parse it before doing arithmetic, and expect null when the reply
         * leaves it out.
         */
        private String isUnreadMessage;

        public String getIsUnreadMessage() {
            return isUnreadMessage;
        }
    }
}
