/*
 * Lists the user's activities. initEvent attaches an empty adapter to a vertical list and asks the
 * presenter for the data, and the presenter's getList callback fills the adapter with the results.
 * The right-side action handled by onRightClick opens MineListActivity.
 */
package com.lc.huozhishop.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.HuoDongTypeListBean;
import com.lc.huozhishop.ui.adapter.HuoDongListAdapter;
import com.lc.huozhishop.ui.vp.HuodongListBean;
import com.lc.huozhishop.ui.vp.HuodongPresent;
import com.lc.huozhishop.ui.vp.HuodongView;

import java.util.List;

public class MyhuodongActivity extends BaseMvpAct<HuodongView, HuodongPresent> implements HuodongView {

    @BindView(R.id.rv)
    RecyclerView rv;
    private HuoDongListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myhuodong;
    }

    @Override
    protected void initEvent() {
        // Starts with null data; the adapter must be attached before getHuodongList is called so
        // that getList has somewhere to put the results.
        adapter = new HuoDongListAdapter(this, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        getPresenter().getHuodongList();
    }

    @Override
    public void onRightClick(View view) {
        startActivity(new Intent(this, MineListActivity.class));
    }

    @Override
    public void getList(List<HuodongListBean> bean) {
        // Replaces the adapter's contents with the fetched list.
        adapter.setData(bean);
    }

    @Override
    public void getPost(String bean) {

    }

    @Override
    public void getPostTypeList(HuoDongTypeListBean bean) {

    }

    @Override
    public HuodongPresent createPresenter() {
        return new HuodongPresent();
    }
}
