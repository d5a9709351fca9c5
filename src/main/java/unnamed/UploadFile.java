/*
 * Holds one part of a multipart upload, exactly as given: its file name, bytes, part name and
 * content type.
 */
package unnamed;

/** One file of a multipart upload. */
public class UploadFile {
    public String fileName;
    public byte[] data;
    public String name;
    public String contentType;

    public UploadFile(String fileName, byte[] data, String name, String contentType) {
        this.fileName = fileName;
        this.data = data;
        this.name = name;
        this.contentType = contentType;
    }
}
