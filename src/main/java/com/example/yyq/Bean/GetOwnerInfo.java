/*
 * Holds the status code, the message and one DataBean of profile fields. ResultCallback lets a
 * listener receive the parsed object through onSuccess, while the shared success entry point is
 * filled in by default.
 */
package com.example.yyq.Bean;

import com.example.yyq.config.SuccessBack;

/**
 * Reply to getInfo (getUserInfo): the user's profile. For another user, friend is "1" when he is
 * already the caller's friend. identityCard is null until the user has passed real-name verification.
 */
public class GetOwnerInfo {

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
     * Callback for screens that only need the parsed response: success() hands it to onSuccess().
     */
    public interface ResultCallback extends SuccessBack<GetOwnerInfo> {

        /**
         * The one method an implementer writes. It receives the same object that success was
         * called with, unchanged.
         */
        void onSuccess(GetOwnerInfo response);

        @Override
        default void success(GetOwnerInfo o) {
            onSuccess(o);
        }
    }

    /**
     * Every profile field is a string, birthday included, so any date or flag handling is left to
     * the caller.
     */
    public static class DataBean {

        private String id;
        /**
         * Public and without a getter, unlike its neighbours, so it is read and written directly
         * as a field. accountTypeDesc is a separate field that does have a getter.
         */
        public String accountType;
        private String accountTypeDesc;
        private String defaultCommunityId;
        private String defaultHouseId;
        /**
         * Only null marks an unverified user, so a caller testing verification checks this field
         * for null.
         */
        private String identityCard;
        private String realName;
        private String cellPhone;
        private String nickName;
        private String headUrl;
        private String no;
        private String sex;
        private String zodiac;
        private String industry;
        private String birthday;
        private String ryToken;
        /**
         * Compared with "1"; any other value, null included, means not yet a friend.
         */
        private String friend;

        public String getId() {
            return id;
        }

        public String getAccountTypeDesc() {
            return accountTypeDesc;
        }

        public String getDefaultCommunityId() {
            return defaultCommunityId;
        }

        public String getDefaultHouseId() {
            return defaultHouseId;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getRealName() {
            return realName;
        }

        public String getCellPhone() {
            return cellPhone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNo() {
            return no;
        }

        public String getSex() {
            return sex;
        }

        public String getZodiac() {
            return zodiac;
        }

        public String getIndustry() {
            return industry;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getRyToken() {
            return ryToken;
        }

        public String getFriend() {
            return friend;
        }
    }
}
