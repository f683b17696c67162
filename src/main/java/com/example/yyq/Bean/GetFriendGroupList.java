/*
 * Holds an int code, a message and a list of friend groups, each with id, name, owner, timestamps
 * and an untyped remark.
 */
package com.example.yyq.Bean;

import java.util.List;

public class GetFriendGroupList {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String createTime;
        public String groupName;
        public String id;
        public String ownerId;
        public Object remark;
        public String updateTime;
    }
}
