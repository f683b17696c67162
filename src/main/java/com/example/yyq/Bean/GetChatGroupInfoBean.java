/*
 * Holds an int code, a message and one DataBean with a chat group's details, alias, mute setting
 * and member count.
 */
package com.example.yyq.Bean;

public class GetChatGroupInfoBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String aliasInGroup;
        public Object communityId;
        public String createTime;
        public String groupName;
        public String groupNo;
        public String headUrl;
        public String id;
        public String intro;
        public String joinWay;
        public String muteNotification;
        public String ownerId;
        /**
         * An int, so it reads 0 when never assigned, not null.
         */
        public int peopleNumber;
        public Object remark;
        public String scope;
        public Object updateTime;
    }
}
