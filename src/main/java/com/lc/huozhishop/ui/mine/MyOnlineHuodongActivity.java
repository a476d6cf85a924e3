/*
 * Shows an online activity's code image and title, both taken once in initEvent from the launching
 * intent's "codeUrl" and "title" extras. The callbacks of the shared activity view interface are
 * left empty because this screen never asks its presenter for data.
 */
package com.lc.huozhishop.ui.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.HuoDongTypeListBean;
import com.lc.huozhishop.ui.vp.HuodongListBean;
import com.lc.huozhishop.ui.vp.HuodongPresent;
import com.lc.huozhishop.ui.vp.HuodongView;

import java.util.List;

public class MyOnlineHuodongActivity extends BaseMvpAct<HuodongView, HuodongPresent> implements HuodongView {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @Override
    public HuodongPresent createPresenter() {
        return new HuodongPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myhuodon_online;
    }

    @Override
    protected void initEvent() {
        // Glide loads the image from the URL asynchronously into ivCode after this call returns.
        Glide.with(this).load(getIntent().getStringExtra("codeUrl")).into(ivCode);
        tvtitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void getList(List<HuodongListBean> bean) {

    }

    @Override
    public void getPost(String bean) {

    }

    @Override
    public void getPostTypeList(HuoDongTypeListBean bean) {

    }
}
