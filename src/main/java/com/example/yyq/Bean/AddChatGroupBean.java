/*
 * Holds an int code, a message and one DataBean describing a chat group, all as public fields with
 * no behavior.
 */
package com.example.yyq.Bean;

public class AddChatGroupBean {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        /**
         * Fields typed Object need a type check before a cast.
         */
        public Object communityId;
        public String createTime;
        public String groupName;
        public String groupNo;
        public String headUrl;
        public String id;
        public String intro;
        public String joinWay;
        public String ownerId;
        public Object remark;
        public String scope;
        public Object updateTime;
    }
}
