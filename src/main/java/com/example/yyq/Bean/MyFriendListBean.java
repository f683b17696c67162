/*
 * Holds one parsed reply whose data is a list of read-only friend records, whose string fields are
 * filled by reflection and stay null when left out.
 */
package com.example.yyq.Bean;

import java.util.List;

/**
 * Reply to myFriendList and selectMyFriends: the user's friends. id is the friendship's id, friendId
 * the friend's user id; isChatGroupFriend "1" when the friend is already in the asked chat group.
 */
public class MyFriendListBean {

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
        // Null when the reply carries no data, so check it before iterating.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Not the friend's user id: use getFriendId for that, and this id only where the
         * friendship itself is meant.
         */
        private String id;
        private String friendId;
        private String showName;
        private String headUrl;
        private String sex;
        /**
         * A text flag; test it with equals so that a null value gives false instead of an
         * exception.
         */
        private String muteNotification;
        /**
         * groupId and groupName arrive as two separate strings; nothing here keeps them
         * consistent.
         */
        private String groupId;
        private String groupName;
        private String isChatGroupFriend;

        public String getId() {
            return id;
        }

        public String getFriendId() {
            return friendId;
        }

        public String getShowName() {
            return showName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getSex() {
            return sex;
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

        public String getIsChatGroupFriend() {
            return isChatGroupFriend;
        }
    }
}
