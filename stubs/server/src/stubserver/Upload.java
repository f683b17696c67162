// Stand-in backend (stubserver): a file part of a multipart request.
package stubserver;

public class Upload {
    public String fileName;
    public byte[] bytes;

    public Upload(String fileName, byte[] bytes) {
        this.fileName = fileName;
        this.bytes = bytes;
    }
}
