/*
 * Holds one parsed reply whose data is a single user record; the record's seven fields are all
 * strings with getters only, so they are set by reflection and stay null when the reply omits
 * them.
 */
package com.example.yyq.Bean;

/**
 * Reply to getUserInfoByKey: the one user found by phone or account number; friend is "1" when he is
 * already the caller's friend.
 */
public class GetUserInfoByCellPhone {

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
     * getData returns null when the reply has no data object, so check it before reading the user.
     */
    public static class DataBean {

        private String id;
        private String headUrl;
        private String nickName;
        private String no;
        private String zodiac;
        private String industry;
        /**
         * A text flag, not a boolean: test it with "1".equals(getFriend()), which gives false
         * instead of throwing when the field is null.
         */
        private String friend;

        public String getId() {
            return id;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getNo() {
            return no;
        }

        public String getZodiac() {
            return zodiac;
        }

        public String getIndustry() {
            return industry;
        }

        public String getFriend() {
            return friend;
        }
    }
}
