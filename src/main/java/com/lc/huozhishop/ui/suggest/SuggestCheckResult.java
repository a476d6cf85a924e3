/*
 * Gson model for a response with a code, a message and a list of id/value options; the presenter
 * uses it for the reason, customer and question lookups.
 */
package com.lc.huozhishop.ui.suggest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestCheckResult {
	
	public int code;
	public String msg;
	public List<SuggestCheckEntity> data;
	
	public static class SuggestCheckEntity {
		public int id;
		public int isDel;
		public int isDisplay;
		/**
		 * Gson fills value from whichever of "value", "info", "name" or "typeName" is present, so
		 * one class fits several response shapes.
		 */
		@SerializedName(value = "value", alternate = {"info", "name", "typeName"})
		public String value;
	}
}
