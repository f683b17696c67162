/*
 * Holds a status code, a message and the image address as plain text, with no nested type.
 */
package com.example.yyq.Bean;

/**
 * Reply to generateQRCode: data is the QR image's address.
 */
public class GenerateQRCode {

    private int code;
    private String message;
    /**
     * A bare string rather than an object, so no unwrapping is needed; it stays null until setData
     * is called.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
