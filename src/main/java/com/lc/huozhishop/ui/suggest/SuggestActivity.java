/*
 * Lists the user's past complaints and proposals and opens forms for filing new ones. initEvent
 * sets the two entry views to launch InputComplaintActivity with flg 0 or 1 under request codes
 * 1010 and 1011, then asks the presenter for the list. onGetSuggestions builds a new adapter from
 * each response. Returning from either form reloads the list, and tapping a row opens
 * ResultComplaintActivity for that entry. The other SuggestView callbacks are empty here.
 */
package com.lc.huozhishop.ui.suggest;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.widget.TextWithExtraView;

import java.util.List;

public class SuggestActivity extends BaseMvpAct<SuggestView, SuggestPresenter> implements SuggestView {
	
	@BindView(R.id.tv_complaint)
	TextWithExtraView complaintTv;
	@BindView(R.id.tv_propose)
	TextWithExtraView proposeTv;
	@BindView(R.id.rv_suggest)
	RecyclerView suggestRv;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_suggest;
	}
	
	@Override
	protected void initEvent() {
		// The complaint view sends flg 0 and the proposal view sends flg 1; the distinct request
		// codes let onActivityResult tell the two forms apart.
		complaintTv.setOnClickListener(view ->
				AppManager.get().startResultActivity(new Intent(this, InputComplaintActivity.class).putExtra("flg", 0), 1010));
		proposeTv.setOnClickListener(view ->
				AppManager.get().startResultActivity(new Intent(this, InputComplaintActivity.class).putExtra("flg", 1), 1011));
		getPresenter().getAllSuggestions();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Either request code triggers a reload whatever the resultCode is, so returning from a
		// form without submitting still refetches the list.
		if (requestCode == 1010) {
			getPresenter().getAllSuggestions();
		} else if (requestCode == 1011) {
			getPresenter().getAllSuggestions();
		}
	}
	
	@Override
	public SuggestPresenter createPresenter() {
		return new SuggestPresenter();
	}
	
	@Override
	public void onGetSuggestions(SuggestResult result) {
		// A fresh layout manager and adapter are set on every response, replacing the previous
		// ones rather than updating them in place.
		suggestRv.setLayoutManager(new LinearLayoutManager(this));
		SuggestAdapter adapter = new SuggestAdapter(result.data);
		adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
			// flg is 1 only when the entry's type text equals the R.string.option string, and 0
			// otherwise; the entry's id is passed alongside it.
			AppManager.get().startActivity(new Intent(this, ResultComplaintActivity.class)
					.putExtra("flg",getString(R.string.option).equals(result.data.get(position).type)? 1:0)
					.putExtra("id", result.data.get(position).id));
		});
		suggestRv.setAdapter(adapter);
	}
	
	@Override
	public void onGetReasons(SuggestCheckResult result) {
	
	}
	
	@Override
	public void onGetCustomer(SuggestCheckResult result) {
	
	}
	
	@Override
	public void onGetQuestion(SuggestCheckResult result) {
	
	}
	
	@Override
	public void uploadSuccess(String path) {
	
	}
	
	@Override
	public void uploadFailure(String msg) {
	
	}
	
	@Override
	public void onAddSuggest(String msg) {
	
	}
	
	@Override
	public void onGetSuggest(SuggestDetailResult result) {
	
	}
	
	/**
	 * Fills each item_suggest row with the entry's reason, type and creation time, as plain text.
	 */
	public static class SuggestAdapter extends BaseQuickAdapter<SuggestResult.SuggestEntity, BaseViewHolder> {
		
		public SuggestAdapter(List<SuggestResult.SuggestEntity> data) {
			super(R.layout.item_suggest, data);
		}
		
		@Override
		protected void convert(BaseViewHolder helper, SuggestResult.SuggestEntity item) {
			helper.setText(R.id.tv_suggest_title, item.reason);
			helper.setText(R.id.tv_suggest_type, item.type);
			helper.setText(R.id.tv_suggest_date, item.createTime);
		}
	}
}
