/*
 * Holds one parsed reply whose data carries a single integer count.
 */
package com.example.yyq.Bean;

/**
 * Reply to getUserNoReadMessage: how many system messages of the community are unread.
 */
public class GetUserNoReadMessage {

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
         * A primitive int, so a reply without this key reads as 0, the same as nothing unread; no
         * check for negative values is made.
         */
        private int unreadMessageCount;

        public int getUnreadMessageCount() {
            return unreadMessageCount;
        }
    }
}
