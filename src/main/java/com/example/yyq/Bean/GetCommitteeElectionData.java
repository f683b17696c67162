package com.example.yyq.Bean;

import java.util.List;

/**
 * Reply to getCommitteeElectionData: the agree ratio (percent) of each vote of the election; with two
 * entries the first is the overall vote and the second a named item.
 */
public class GetCommitteeElectionData {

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

        private String title;
        private int agreeRatio;

        public String getTitle() {
            return title;
        }

        public int getAgreeRatio() {
            return agreeRatio;
        }
    }
}
