/*
 * Shows the user's activities in three tabs, which the class comment names as not started, in
 * progress and ended. Tapping a tab recolours the three labels, shows only that tab's underline
 * view, asks the presenter for the list with that tab's status code and sets the matching
 * empty-state text. The type-list view callback, getPostTypeList, then either fills the
 * RecyclerView or shows the empty panel. The other two view callbacks, getPost and getList, do
 * nothing here.
 */
package com.lc.huozhishop.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.HuoDongTypeListBean;
import com.lc.huozhishop.ui.adapter.MineListActivityAdapter;
import com.lc.huozhishop.ui.vp.HuodongListBean;
import com.lc.huozhishop.ui.vp.HuodongPresent;
import com.lc.huozhishop.ui.vp.HuodongView;

import java.util.List;

/**
 * 我的活动列表（未开始 / 进行中 / 已结束）
 */

public class MineListActivity extends BaseMvpAct<HuodongView, HuodongPresent> implements HuodongView {

    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.view_three)
    View view_three;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    private MineListActivityAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ming_type_list;
    }

    @Override
    protected void initEvent() {
        // Requests status code "0" when the screen opens, the same code typeOne sends, without
        // touching the tab styling.
        getPresenter().getList("0");
    }


    /**
     * All three labels share this one handler, and the view id picks which tab method runs.
     */
    @OnClick({R.id.tv_one, R.id.tv_three, R.id.tv_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                typeOne();
                break;
            case R.id.tv_two:
                typeTwo();
                break;
            case R.id.tv_three:
                typeThree();
                break;
        }
    }


    /**
     * Selects the third tab: its label turns textBlack, the other two turn text666, and only
     * view_three stays visible. It then requests code "2" and sets the empty-state message for
     * ended activities.
     */
    private void typeThree() {
        tv_one.setTextColor(getResources().getColor(R.color.text666));
        tv_two.setTextColor(getResources().getColor(R.color.text666));
        tv_three.setTextColor(getResources().getColor(R.color.textBlack));
        view_one.setVisibility(View.GONE);
        view_two.setVisibility(View.GONE);
        view_three.setVisibility(View.VISIBLE);

        getPresenter().getList("2");
        tvNoData.setText("您还没有已经结束的活动");

    }

    /**
     * Follows the same pattern as typeThree for the middle tab, but requests code "1" and sets the
     * in-progress empty message.
     */
    private void typeTwo() {
        tv_one.setTextColor(getResources().getColor(R.color.text666));
        tv_two.setTextColor(getResources().getColor(R.color.textBlack));
        tv_three.setTextColor(getResources().getColor(R.color.text666));
        view_one.setVisibility(View.GONE);
        view_two.setVisibility(View.VISIBLE);
        view_three.setVisibility(View.GONE);

        getPresenter().getList("1");
        tvNoData.setText("您还没有进行中的活动");

    }

    /**
     * Follows the same pattern for the first tab and requests code "0", the same code initEvent
     * loads on entry.
     */
    private void typeOne() {
        tv_one.setTextColor(getResources().getColor(R.color.textBlack));
        tv_two.setTextColor(getResources().getColor(R.color.text666));
        tv_three.setTextColor(getResources().getColor(R.color.text666));
        view_one.setVisibility(View.VISIBLE);
        view_two.setVisibility(View.GONE);
        view_three.setVisibility(View.GONE);
        getPresenter().getList("0");
        tvNoData.setText("您还没有未开始的活动");
    }

    @Override
    public HuodongPresent createPresenter() {
        return new HuodongPresent();
    }


    @Override
    public void getPost(String bean) {

    }

    @Override
    public void getList(List<HuodongListBean> bean) {

    }

    /**
     * A non-empty list builds a new adapter and layout manager each time, replacing whatever the
     * previous tab showed. An empty list hides the RecyclerView and shows ll_no, whose text the
     * tab methods set. bean.data must not be null, because size() is called on it.
     */
    @Override
    public void getPostTypeList(HuoDongTypeListBean bean) {
        if (bean.data.size() > 0) {
            adapter = new MineListActivityAdapter(this, bean.data);
            //布局管理
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rv.setLayoutManager(manager);
            rv.setAdapter(adapter);
            ll_no.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        } else {
            ll_no.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }


}
