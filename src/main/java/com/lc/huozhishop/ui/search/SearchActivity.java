/*
 * Search entry screen: shows saved search history as tags and popular searches in a two-column
 * grid, and turns a typed term, a tapped history tag or a tapped popular term into a search. Each
 * submission goes through the presenter's cacheSearch, and the cacheSearch view callback then
 * opens SearchResultActivity and clears the input. When that screen returns, history is queried
 * again so the new term appears. mSearchSize is passed to each history query and becomes -1 once
 * the user clears history.
 */
package com.lc.huozhishop.ui.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.SearchHomeBean;
import com.lc.huozhishop.bean.ShaiXuanBean;
import com.lc.huozhishop.ui.adapter.HotSearchAdapter;
import com.lc.huozhishop.ui.vp.HotBean;
import com.lc.huozhishop.ui.vp.SearchHomeView;
import com.lc.huozhishop.ui.vp.SearchPresent;
import com.lc.huozhishop.utils.DeviceUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvpAct<SearchHomeView, SearchPresent> implements SearchHomeView {
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.et_search_input)
    EditText et_search_input;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_search)
    TextView tvSubmit;
    @BindView(R.id.rv_search_historical)
    TagFlowLayout rv_search_historical;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;



    private final int REQUEST_CODE_BACK_OPERATE = 100;
    private final int REQUEST_CODE_BACK_SEARCH = 1100;
    private InputMethodManager imm;
    /**
     * Argument for querySearch; starts at 1 and is set to -1 after history is cleared, which later
     * re-queries keep using.
     */
    private int mSearchSize = 1;
    /**
     * Clear-history confirmation dialog, built on first use and reused afterwards.
     */
    private BaseDialog areaDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.tv_finish, R.id.tv_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                // Hides the keyboard before closing so it does not linger over the previous
                // screen.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                finish();
                break;
            case R.id.tv_search:
                // Submits the trimmed input, so leading and trailing spaces are not part of the
                // term handed on.
                getPresenter().cacheSearch(et_search_input.getText().toString().trim());
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
            case R.id.iv_delete:
                // Built only once; the button listeners below are set again on every tap, each
                // time replacing the previous pair.
                if (areaDialog == null) {
                    areaDialog = new BaseDialog.Builder(SearchActivity.this)
                            .setContentRes(R.layout.dialog_delete_searchrecord)
                            .setGravity(Gravity.CENTER)
                            .setAnimationGravity(Gravity.CENTER)
                            .setInnerMargin(DeviceUtils.dipToPX(15), 0, DeviceUtils.dipToPX(15), 0)
                            .setFullScreen(true)
                            .create();
                }
                areaDialog.contentView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears history in the presenter, then hides the section directly rather
                        // than waiting for a re-query.
                        getPresenter().clearSearch();
                        mSearchSize = -1;
                        llHistory.setVisibility(View.GONE);
                        areaDialog.dismiss();
                    }
                });
                areaDialog.contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        areaDialog.dismiss();
                    }
                });
                areaDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvent() {

        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        layoutTitle.setPadding(0, App.getStatusBarHeight(),0, 0);

        // History and the hot list are requested here; their results arrive through querySearch
        // and hot.
        getPresenter().querySearch(mSearchSize);
        imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        getPresenter().getHot();

        et_search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search button shows only while the trimmed input is non-empty, so input made
                // only of spaces keeps it hidden.
                if (!TextUtils.isEmpty(et_search_input.getText().toString().trim())) {
                    tvSubmit.setVisibility(View.VISIBLE);
                } else {
                    tvSubmit.setVisibility(View.GONE);
                }
            }
        });





    }



    @Override
    public SearchPresent createPresenter() {
        return new SearchPresent(this);
    }

    @Override
    public void cacheSearch(String searchTag) {
        // Reads the query from the input field rather than from searchTag, so this must run before
        // the field is cleared below.
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("contact", et_search_input.getText().toString().trim());
        // Started with REQUEST_CODE_BACK_OPERATE so onActivityResult can recognize the return and
        // refresh history.
        AppManager.get().startResultActivity(intent, REQUEST_CODE_BACK_OPERATE);
        et_search_input.setText("");
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void querySearch(List<String> Historical) {
        // An empty list hides the history section; otherwise searchDate builds the tags and shows
        // it.
        if (Historical.size() == 0) {
            llHistory.setVisibility(View.GONE);
        } else {
            searchDate(Historical);
            llHistory.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void hot(List<HotBean> bean) {
        // A new adapter and layout manager are created on every hot result.
        HotSearchAdapter adapter = new HotSearchAdapter(SearchActivity.this,bean);
        rv_hot.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(this,2);
        rv_hot.setLayoutManager(manager);

        adapter.setHotBean(new HotSearchAdapter.hotBean() {
            @Override
            public void hotBean(String id, String bean) {
                // Fills the input with the tapped term and puts the caret at its end before
                // submitting it; unlike the search button, this text is not trimmed.
                et_search_input.setText(bean);
                et_search_input.setSelection(bean.length());
                getPresenter().cacheSearch(et_search_input.getText().toString());
            }
        });
    }

    @Override
    public void getSearch(SearchHomeBean result) {

    }

    @Override
    public void getSX(ShaiXuanBean result) {

    }

    /**
     * 0 until the expanded history adapter inflates its first tag, then 1; both states render tags
     * the same way.
     */
    int isFirst = 0;

    private void searchDate(List<String> Historical) {
        if (Historical.size() == 0) {
            llHistory.setVisibility(View.GONE);
        } else {
            llHistory.setVisibility(View.VISIBLE);
        }

        // Either branch fills a new list with every entry of Historical, so the tag adapter never
        // shares the caller's list.
        List<String> shortHistorical = new ArrayList<>();

        if(isFirst==0) {
            for (int i=0;i<Historical.size();i++){
                shortHistorical.add(Historical.get(i));
            }
        }else{
            shortHistorical.clear();
            shortHistorical.addAll(Historical);
        }

        rv_search_historical.setAdapter(new TagAdapter<String>(shortHistorical) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                if(isFirst==0){
                    TextView tagTv = (TextView)
                            LayoutInflater.from(SearchActivity.this).inflate(R.layout.tag_search_popular, parent, false);
                    tagTv.setText(s);
                    return tagTv;
                }else {

                    TextView tagTv = (TextView)
                            LayoutInflater.from(SearchActivity.this).inflate(R.layout.tag_search_popular, parent, false);
                    tagTv.setText(s);
                    return tagTv;

                }

            }
        });
        // Tapping a tag searches for it at once. The tag at position 5, the sixth one, also swaps
        // in an adapter built directly on Historical. Returning true marks the click as handled.
        rv_search_historical.setOnTagClickListener((view, position, parent) -> {
            et_search_input.setText(shortHistorical.get(position));
            et_search_input.setSelection(shortHistorical.get(position).length());
            getPresenter().cacheSearch(et_search_input.getText().toString());

            if (position == 5) {
                rv_search_historical.setAdapter(new TagAdapter<String>(Historical) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {

                        isFirst=1;

                            TextView tagTv = (TextView)
                                    LayoutInflater.from(SearchActivity.this).inflate(R.layout.tag_search_popular, parent, false);
                            tagTv.setText(s);
                            return tagTv;

                        }

                });
            }

            return true;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts, so history is refreshed even when the result screen is left with
        // back.
        if (requestCode == REQUEST_CODE_BACK_OPERATE) {
            getPresenter().querySearch(mSearchSize);
        }
    }
}
