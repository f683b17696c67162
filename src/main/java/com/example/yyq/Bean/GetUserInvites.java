/*
 * Holds one parsed page of invite records: the reply's data wraps a rows list, and each row is a
 * read-only record of one invited user, filled by reflection. A caller reads getData().getRows()
 * and walks the rows; both data and rows may be null when the reply leaves them out.
 */
package com.example.yyq.Bean;

import java.util.List;

/**
 * Reply to getUserInvites: one page of the users the caller invited; inviteUserState "1" registered,
 * "2" verified, "3" owner.
 */
public class GetUserInvites {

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

    public static class DataBean {

        /**
         * Null, not empty, when the page has no rows key, so check it before iterating.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String inviteUserId;
            private String inviteUserNickName;
            private String inviteUserHeadUrl;
            private String inviteUserCellPhone;
            /**
             * A string code: compare it with equals; an unknown code is kept as it came, with no
             * parse error.
             */
            private String inviteUserState;
            private String isFriend;
            /**
             * The raw time text; nothing here parses it or applies a time zone.
             */
            private String inviteTime;

            public String getInviteUserId() {
                return inviteUserId;
            }

            public String getInviteUserNickName() {
                return inviteUserNickName;
            }

            public String getInviteUserHeadUrl() {
                return inviteUserHeadUrl;
            }

            public String getInviteUserCellPhone() {
                return inviteUserCellPhone;
            }

            public String getInviteUserState() {
                return inviteUserState;
            }

            public String getIsFriend() {
                return isFriend;
            }

            public String getInviteTime() {
                return inviteTime;
            }
        }
    }
}
