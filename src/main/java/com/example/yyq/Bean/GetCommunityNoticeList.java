package com.example.yyq.Bean;

import java.util.List;

/**
 * Reply to getCommunityNoticeList: the community's notices. isView "0" marks an unread one; activityType
 * "4" is a plain notice whose content is HTML, other types open committee step committeeProcessStep.
 */
public class GetCommunityNoticeList {

    private int code;
    private String message;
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

        public String isView;
        public String committeeProcessStep;
        private String id;
        private String title;
        private String activityType;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getContent() {
            return content;
        }
    }
}
