/*
 * Response model for a single complaint or proposal fetched by id and delivered through
 * onGetSuggest; imgs is held as one string, not a list.
 */
package com.lc.huozhishop.ui.suggest;

public class SuggestDetailResult {
	public int code;
	public String msg;
	public SuggestEntity data;
	
	public static class SuggestEntity {
		
		public String complaint;
		public String createTime;
		public int id;
		public String imgs;
		public String info;
		public String reason;
		public int result;
		public String type;
		public int userId;
	}
}
