/*
 * Holds one parsed reply whose data is a list of read-only message records, filled by reflection.
 */
package com.example.yyq.Bean;

import java.util.List;

/**
 * Reply to getUserMessages: the user's system messages; activityType "1".."3" names the committee
 * activity each is about.
 */
public class GetUserMessages {

    private int code;
    private String message;
    /**
     * A list, not a single object; null when the reply carries no data, so check it before
     * iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String messageId;
        /**
         * A string code compared with equals; a code outside the known ones is kept unchanged.
         */
        private String activityType;
        private String title;
        /**
         * The raw time text, not parsed here.
         */
        private String createTime;

        public String getMessageId() {
            return messageId;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
