/*
 * Carries the status code, the message and a list of DataBean rows, one per member of the house.
 * Each row holds the member's ids, names and type.
 */
package com.example.yyq.Bean;

import java.util.List;

/**
 * Reply to getMyFamilyMember: the members of a house; memberType "2" family, "1" tenant.
 */
public class GetMyFamilyMemberBean {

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
     * All fields are strings with getters only. Each row also carries communityId and
     * housePropertyId, so a row identifies its house without any outside context.
     */
    public static class DataBean {

        private String memberId;
        /**
         * A text code compared with "2" or "1". A value that is never set stays null and matches
         * neither.
         */
        private String memberType;
        private String realName;
        private String nickName;
        private String communityId;
        private String housePropertyId;

        public String getMemberId() {
            return memberId;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getRealName() {
            return realName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCommunityId() {
            return communityId;
        }

        public String getHousePropertyId() {
            return housePropertyId;
        }
    }
}
