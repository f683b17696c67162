package com.example.yyq.Bean;

import com.example.yyq.config.SuccessBack;

/**
 * Reply to getCode (sendSmsCode): data holds the SMS code that was sent.
 */
public class CodeBean {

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
    public interface ResultCallback extends SuccessBack<CodeBean> {

        void onSuccess(CodeBean response);

        @Override
        default void success(CodeBean o) {
            onSuccess(o);
        }
    }

    public static class DataBean {

        private String smsCode;

        public String getSmsCode() {
            return smsCode;
        }
    }
}
