// Stand-in backend (stubserver): one endpoint of the stand-in server; its return value becomes the envelope's data.
package stubserver;

public interface Handler {
    Object handle(Req req) throws Exception;
}
