/*
 * Carries the status code, the message and a list of DataBean rows, one per group. Each row holds
 * an id, a name, an avatar address and a member count.
 */
package com.example.yyq.Bean;

import java.util.List;

/**
 * Reply to getCommunityChatGroups: the community's chat groups that the user has joined (isJoin "1")
 * or not (isJoin "0").
 */
public class GetCommunityChatGroupsBean {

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
     * Has the same four fields as the rows of GetMyChatGroupsBean, but it is a separate type, so
     * rows from the two lists cannot be mixed without copying.
     */
    public static class DataBean {

        private String id;
        private String groupName;
        private String headUrl;
        /**
         * An int, so a count that is never set reads as 0, the same as an empty group.
         */
        private int peopleNumber;

        public String getId() {
            return id;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getPeopleNumber() {
            return peopleNumber;
        }
    }
}
