// Stand-in for RongCloud IMLib 2.x: one chat message as the stand-in server sends it (sender and text).
package io.rong.imlib.model;

public class Message {
    private String senderUserId;
    private String text;

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getText() {
        return text;
    }
}
