/*
 * Holds an int code, a message and a list of friend requests; each DataBean carries applicant
 * details, the request text and source, and a reply state.
 */
package com.example.yyq.Bean;

import java.util.List;

public class GetFriendRequestList {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String applicantAlias;
        public String applicantFriendGroupId;
        public String applicantFriendGroupName;
        public String applicantHeadUrl;
        public String applicantId;
        public String applicantMuteNotification;
        public String applicantNickName;
        public String applicantRealName;
        public String applicantSex;
        public String applyContent;
        public String applySource;
        public String applyTime;
        public String id;
        public String remark;
        /**
         * replyState and replyStateDesc are separate strings, and nothing here keeps them in step.
         */
        public String replyState;
        public String replyStateDesc;
        public String userId;
    }
}
