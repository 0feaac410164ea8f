package app.upgrade;

/**
 * 对话框的内容信息
 */

public class DialogInfo {
	/**
	 * Plain holder whose fields start as null or zero until assigned.
	 */
	public String title;
	public int type;
	public String message;
	public String negativeText;
	public String positiveText;
}
