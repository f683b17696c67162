/*
 * Holds an int code, a message and a list of group members, each with names, an avatar URL, a
 * friend count and string flags for friend, manager and owner roles.
 */
package com.example.yyq.Bean;

import java.util.List;

public class SelectChatGroupMembersBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String alias;
        public String chatGroupId;
        public int friendNumber;
        public String industry;
        public String isFriend;
        public String isManager;
        public String isOwner;
        public String memberHeadUrl;
        public String memberId;
        public String memberNickName;
        public String memberRealName;
        public String muteNotification;
        public String zodiac;
    }
}
