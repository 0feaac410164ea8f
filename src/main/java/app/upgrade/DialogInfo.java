/*
 * Plain data holder for an update's version, int type, size text, download URL and message.
 */
package app.upgrade;

/**
 * 对话框的内容信息
 */

public class DialogInfo {
	public String version;
	public int type;
	public String fileSize;
	public String downloadUrl;
	public String updateMessage;
}
