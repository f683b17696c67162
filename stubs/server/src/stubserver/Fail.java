// Stand-in backend (stubserver): an application error; the reply is HTTP 200 with the text in message and data.
package stubserver;

public class Fail extends RuntimeException {
    public final int code;

    public Fail(String text) {
        this(1, text);
    }

    public Fail(int code, String text) {
        super(text);
        this.code = code;
    }
}
