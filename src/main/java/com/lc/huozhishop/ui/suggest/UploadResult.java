/*
 * Response shared by picture upload and feedback submission; code 0 is treated as success, and
 * imageUrl is read only after an upload.
 */
package com.lc.huozhishop.ui.suggest;

public class UploadResult {
	public int code;
	public String imageUrl;
	public String msg;
}
