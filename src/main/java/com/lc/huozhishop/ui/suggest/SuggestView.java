/*
 * Callbacks through which SuggestPresenter returns each request's outcome; uploadFailure serves
 * both failed picture uploads and complaint submissions whose code is not 0.
 */
package com.lc.huozhishop.ui.suggest;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SuggestView extends MvpView{
	
	void onGetSuggestions(SuggestResult result);
	void onAddSuggest(String msg);
	void onGetSuggest(SuggestDetailResult result);
	void onGetReasons(SuggestCheckResult result);
	void onGetCustomer(SuggestCheckResult result);
	void onGetQuestion(SuggestCheckResult result);
	void uploadSuccess(String path);
	void uploadFailure(String msg);
}
