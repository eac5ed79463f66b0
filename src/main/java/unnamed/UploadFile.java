package unnamed;

/** A file part of an upload: file name, content, form field name and type. */
public class UploadFile {
	public String fileName;
	public byte[] data;
	public String name;
	public String mime;

	public UploadFile(String fileName, byte[] data, String name, String mime) {
		this.fileName = fileName;
		this.data = data;
		this.name = name;
		this.mime = mime;
	}
}
