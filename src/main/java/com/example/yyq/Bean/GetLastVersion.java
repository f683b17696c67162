/*
 * Wraps the status code and message around one DataBean that holds the version text, the change
 * notes and the download address.
 */
package com.example.yyq.Bean;

/**
 * Reply to getLastVersion: the newest app version (appNo, dot-separated), what it changes and where to
 * download it.
 */
public class GetLastVersion {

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
         * Compare this text part by part as numbers. A plain string comparison would put "2.10.1"
         * before "2.9.0".
         */
        private String appNo;
        private String upgradeContent;
        private String updateUrl;

        public String getAppNo() {
            return appNo;
        }

        public String getUpgradeContent() {
            return upgradeContent;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }
    }
}
