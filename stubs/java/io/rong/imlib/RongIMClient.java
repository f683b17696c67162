// Stand-in for RongCloud IMLib 2.x: the callback and error types of RongIMClient that this app uses.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        /** The stand-in server refused the request. */
        UNKNOWN,
        /** The stand-in server could not be reached. */
        RC_NET_UNAVAILABLE
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }
}
