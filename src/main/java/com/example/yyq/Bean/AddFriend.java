/*
 * Holds the parsed reply to a friend request. code and message report the outcome, and data
 * carries one friendship record as a nested DataBean. The outer fields have getters and setters;
 * the nested type has getters only.
 */
package com.example.yyq.Bean;

/**
 * Reply to addFriend: data is the new friendship as the accepting user sees it, the same fields as a
 * MyFriendListBean row.
 */
public class AddFriend {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is text, including sex and muteNotification, so callers compare strings rather
     * than numbers or booleans. Nothing in this class assigns these fields, so any one that is
     * never set stays null.
     */
    public static class DataBean {

        private String id;
        private String friendId;
        private String sex;
        private String showName;
        private String muteNotification;
        private String groupId;
        private String groupName;

        public String getId() {
            return id;
        }

        public String getFriendId() {
            return friendId;
        }

        public String getSex() {
            return sex;
        }

        public String getShowName() {
            return showName;
        }

        public String getMuteNotification() {
            return muteNotification;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
