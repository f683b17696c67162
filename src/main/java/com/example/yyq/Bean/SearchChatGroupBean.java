/*
 * Holds an int code, a message and a list of chat groups, each with an isJoin flag and an int
 * member count.
 */
package com.example.yyq.Bean;

import java.util.List;

public class SearchChatGroupBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public Object communityId;
        public String createTime;
        public String groupName;
        public String groupNo;
        public String headUrl;
        public String id;
        public String intro;
        /**
         * A string, not a boolean, and its allowed values are not defined here.
         */
        public String isJoin;
        public String joinWay;
        public String ownerId;
        public int peopleNumber;
        public Object remark;
        public String scope;
        public Object updateTime;
    }
}
