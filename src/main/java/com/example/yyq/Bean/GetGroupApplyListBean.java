/*
 * Carries the status code, the message and a list of DataBean rows, one per application. Each row
 * names the applicant, the target group, the request text and the reply state.
 */
package com.example.yyq.Bean;

import java.util.List;

/**
 * Reply to getGroupApplyList: applications to join the groups the user runs; replyState "0" pending,
 * "1" passed, "2" rejected.
 */
public class GetGroupApplyListBean {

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

    /**
     * id identifies the application itself, while applicantId identifies the user who sent it; the
     * two are separate strings.
     */
    public static class DataBean {

        private String id;
        private String applicantId;
        private String applicantHeadUrl;
        private String applicantNickName;
        private String applicantSex;
        private String chatGroupName;
        /**
         * A text code; comparing it with "0" picks out the applications still awaiting a decision.
         * A value that is never set stays null and matches none of the three codes.
         */
        private String replyState;
        private String applyContent;

        public String getId() {
            return id;
        }

        public String getApplicantId() {
            return applicantId;
        }

        public String getApplicantHeadUrl() {
            return applicantHeadUrl;
        }

        public String getApplicantNickName() {
            return applicantNickName;
        }

        public String getApplicantSex() {
            return applicantSex;
        }

        public String getChatGroupName() {
            return chatGroupName;
        }

        public String getReplyState() {
            return replyState;
        }

        public String getApplyContent() {
            return applyContent;
        }
    }
}
