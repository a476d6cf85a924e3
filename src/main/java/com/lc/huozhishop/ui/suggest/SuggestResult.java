/*
 * Response model for the suggestion list; each entry's id is a string, and its type text decides
 * the flg that SuggestActivity sends to the detail screen.
 */
package com.lc.huozhishop.ui.suggest;

import java.util.List;

public class SuggestResult {
	
	public int code;
	public List<SuggestEntity> data;
	public String msg;
	
	public static class SuggestEntity {
		public String createTime;
		public String id;
		public String reason;
		public String type;
		public int userId;
	}
}
