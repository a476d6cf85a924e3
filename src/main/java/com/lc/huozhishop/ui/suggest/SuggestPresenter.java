/*
 * Runs the feedback screens' network calls through the shared Retrofit service and hands each
 * result to the attached SuggestView. Each call is composed with RxUtils schedulers. In onSuccess
 * the view is read again, and the result is dropped if no view is attached. Most calls pass the
 * view into applySchedulers; the reason and customer lookups do not. Complaint submission and
 * picture upload branch on code 0, while the other calls pass the body on unchecked.
 */
package com.lc.huozhishop.ui.suggest;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SuggestPresenter extends LifePresenter<SuggestView> {
	
	public void getAllSuggestions() {
		RetrofitUtils.getInstance().getservice().getAllSuggestions()
				.compose(RxUtils.applySchedulers(getView()))
				.subscribe(new ResponseSubscriber<SuggestResult>() {
					@Override
					public void onSuccess(SuggestResult results) {
						// The view is fetched again when the response arrives because it may have
						// detached during the request; returning early skips the callback.
						SuggestView suggestView = SuggestPresenter.this.getView();
						if (null == suggestView) {
							return;
						}
						suggestView.onGetSuggestions(results);
					}
				});
	}
	
	public void getSuggestReason() {
		// Uses the no-argument applySchedulers overload, unlike the calls that pass the view in.
		RetrofitUtils.getInstance().getservice().getSuggestReason()
				.compose(RxUtils.applySchedulers())
				.subscribe(new ResponseSubscriber<SuggestCheckResult>() {
					@Override
					public void onSuccess(SuggestCheckResult results) {
						SuggestView suggestView = SuggestPresenter.this.getView();
						if (null == suggestView) {
							return;
						}
						suggestView.onGetReasons(results);
					}
				});
	}
	
	public void getSuggestCustomer() {
		RetrofitUtils.getInstance().getservice().getSuggestCustomer()
				.compose(RxUtils.applySchedulers())
				.subscribe(new ResponseSubscriber<SuggestCheckResult>() {
					@Override
					public void onSuccess(SuggestCheckResult results) {
						SuggestView suggestView = SuggestPresenter.this.getView();
						if (null == suggestView) {
							return;
						}
						suggestView.onGetCustomer(results);
					}
				});
	}
	
	public void getQuestionType() {
		RetrofitUtils.getInstance().getservice().getQuestionType()
				.compose(RxUtils.applySchedulers(getView()))
				.subscribe(new ResponseSubscriber<SuggestCheckResult>() {
					@Override
					public void onSuccess(SuggestCheckResult results) {
						SuggestView suggestView = SuggestPresenter.this.getView();
						if (null == suggestView) {
							return;
						}
						suggestView.onGetQuestion(results);
					}
				});
	}
	
	public void addComplaintInfo(String customer, String userID, String files, String complaint, String type) {
		RetrofitUtils.getInstance().getservice().addComplaintInfo(customer, userID, files, complaint, type)
				.compose(RxUtils.applySchedulers(getView()))
				.subscribe(new ResponseSubscriber<UploadResult>() {
					@Override
					public void onSuccess(UploadResult results) {
						SuggestView suggestView = SuggestPresenter.this.getView();
						if (null == suggestView) {
							return;
						}
						// Code 0 counts as success; any other code sends the server message to
						// uploadFailure, the same callback that picture upload uses.
						if (results.code == 0) {
							suggestView.onAddSuggest(results.msg);
						} else {
							suggestView.uploadFailure(results.msg);
						}
					}
				});
	}
	
	public void addProposeInfo(String customer, String files, String complaint, String type) {
		RetrofitUtils.getInstance().getservice().addProposeInfo(customer, files, complaint, type)
				.compose(RxUtils.applySchedulers(getView()))
				.subscribe(new ResponseSubscriber<UploadResult>() {
					@Override
					public void onSuccess(UploadResult results) {
						SuggestView suggestView = SuggestPresenter.this.getView();
						if (null == suggestView) {
							return;
						}
						// There is no code check here, so a non-zero response still reaches
						// onAddSuggest with its message.
						suggestView.onAddSuggest(results.msg);
					}
				});
	}
	
	/**
	 * getComplaintInfo and getProposeInfo both report through onGetSuggest, so the callback alone
	 * does not show which request answered.
	 */
	public void getComplaintInfo(String id) {
		RetrofitUtils.getInstance().getservice().getComplaintInfo(id)
				.compose(RxUtils.applySchedulers(getView()))
				.subscribe(new ResponseSubscriber<SuggestDetailResult>() {
					@Override
					public void onSuccess(SuggestDetailResult results) {
						SuggestView suggestView = SuggestPresenter.this.getView();
						if (null == suggestView) {
							return;
						}
						suggestView.onGetSuggest(results);
					}
				});
	}
	
	public void getProposeInfo(String id) {
		RetrofitUtils.getInstance().getservice().getProposeInfo(id)
				.compose(RxUtils.applySchedulers(getView()))
				.subscribe(new ResponseSubscriber<SuggestDetailResult>() {
					@Override
					public void onSuccess(SuggestDetailResult results) {
						SuggestView suggestView = SuggestPresenter.this.getView();
						if (null == suggestView) {
							return;
						}
						suggestView.onGetSuggest(results);
					}
				});
	}
	
	public void uploadPicture(String path) {
		// The view is checked before any work because the empty-path failure is reported to it
		// synchronously.
		SuggestView suggestView = getView();
		if (null == suggestView) {
			return;
		}
		// path must be non-null; an empty string is reported as a failure without any request
		// being sent.
		if (path.isEmpty()) {
			suggestView.uploadFailure("文件路径获取失败");
			return;
		}
		File file = new File(path);
		// The file is sent as-is under the multipart field "image" and keeps its own file name.
		RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
		MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
		RetrofitUtils.getInstance().getservice().uploadPicture(body)
				.compose(RxUtils.applySchedulers(getView()))
				.subscribe(new ResponseSubscriber<UploadResult>() {
					@Override
					public void onSuccess(UploadResult results) {
						SuggestView suggestView = SuggestPresenter.this.getView();
						if (null == suggestView) {
							return;
						}
						if (results.code == 0) {
							// On success uploadSuccess receives the server's imageUrl, not the
							// local path that was uploaded.
							suggestView.uploadSuccess(results.imageUrl);
						} else {
							suggestView.uploadFailure(results.msg);
						}
					}
				});
	}
}
