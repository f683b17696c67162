package com.example.yyq.Bean;

import com.example.yyq.config.SuccessBack;

/**
 * Reply to loginCode and passwordLogin: the token later sent as the Authorization header.
 */
public class User {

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
    public interface ResultCallback extends SuccessBack<User> {

        void onSuccess(User response);

        @Override
        default void success(User o) {
            onSuccess(o);
        }
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
