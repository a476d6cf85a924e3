/*
 * Searches help entries. When the user presses Enter or Search in the input field, the trimmed
 * text goes to KefuPresenter, and results come back through the KefuView callbacks.
 * onSearchSuccess either fills the list adapter and shows the RecyclerView, or hides the list and
 * shows the no-data text. initEvent must run before any key event, because it creates the adapter
 * and the input-method manager that the handler uses.
 */
package com.lc.huozhishop.ui.mine;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.KefuBean;
import com.lc.huozhishop.bean.SearchKefuBean;
import com.lc.huozhishop.ui.adapter.SXAdapter;
import com.lc.huozhishop.ui.adapter.SXThreeAdapter;
import com.lc.huozhishop.ui.adapter.SXTwoAdapter;
import com.lc.huozhishop.ui.adapter.SearchHelpItemAdapter;
import com.lc.huozhishop.ui.vp.KefuPresenter;
import com.lc.huozhishop.ui.vp.KefuView;

/**
 * 检索帮助
 */
public class SearchHelpActivity extends BaseMvpAct<KefuView, KefuPresenter> implements KefuView {
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private SXAdapter adapterCk;

    private SXTwoAdapter adapterFhd;
    private SXThreeAdapter adapterPp;

    private BaseDialog areaDialog;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_search_input)
    EditText et_search_input;
    private SearchHelpItemAdapter adapter;
    private InputMethodManager imm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_help;
    }

    @Override
    protected void initEvent() {
        // Top padding equal to the status-bar height keeps the title row below the status bar.
        layoutTitle.setPadding(0, App.getStatusBarHeight(), 0, 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter starts with null data; rows arrive later through setData in onSearchSuccess.
        adapter = new SearchHelpItemAdapter(this, null);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        // Kept in a field so the key handler can hide the soft keyboard after starting a search.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        et_search_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Checking for ACTION_DOWN makes one key press start a single search; the matching
                // key-up falls through and returns false.
                if ((i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_SEARCH) && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // 搜索流程
                    getPresenter().getSearchDataInfo(et_search_input.getText().toString().trim());
                    // Hides the keyboard using the decor view's window token, so the result list
                    // is not covered while the search runs.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    // Returning true consumes the key, so the EditText does not also handle the
                    // Enter press.
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(KefuBean result) {

    }

    @Override
    public void onSearchSuccess(SearchKefuBean result) {
        // A null list and an empty list are treated the same and both show tvNoData. In that case
        // the adapter keeps its earlier rows, but the list is hidden.
        if (result.data != null && result.data.size() > 0) {
            // 有搜索结果
            adapter.setData(result.data);
            rv.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        } else {
            // 没有搜索结果
            rv.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public KefuPresenter createPresenter() {
        return new KefuPresenter();
    }
}
