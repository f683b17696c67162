package com.example.yyq.Bean;

/**
 * Reply to userInfoUrl: data, turned into JSON, is the user's own QR code. The scanner knows it by
 * qrcodeEncode and takes the user id after "userId=" in url.
 */
public class UserInfoUrl {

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

        private String qrcodeEncode;
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
