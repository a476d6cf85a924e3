/*
 * Lists the coupons usable for an order and hands the chosen one back to the caller. initEvent
 * forwards the "money" and "goodsId" extras to the presenter, whose result arrives in onSuccess to
 * fill the list or show the empty layout. Picking a coupon stores its id, returns the id and
 * discount with result code 1001, and closes the screen.
 */
package com.lc.huozhishop.ui.shopping;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.UCouponsBean;
import com.lc.huozhishop.ui.adapter.MyUseCouponsAdapter;
import com.lc.huozhishop.ui.vp.UserCouponsPresent;
import com.lc.huozhishop.ui.vp.UserCouponsView;
import com.lc.huozhishop.utils.SPUtils;

/**
 * 选择可用优惠券
 */
public class UserCouponsActivity extends BaseMvpAct<UserCouponsView, UserCouponsPresent> implements UserCouponsView {
    @BindView(R.id.ll_no)
    LinearLayout ll_no;

    @BindView(R.id.rv)
    RecyclerView rv;
 private  MyUseCouponsAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_yhj;
    }

    @Override
    protected void initEvent() {

        LinearLayoutManager manager =new LinearLayoutManager(this);
        // Starts with no data; the list is filled only when onSuccess receives coupons.
        adapter =new MyUseCouponsAdapter(this,null);

         rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

        getPresenter().getInfo(getIntent().getStringExtra("money"),getIntent().getStringExtra("goodsId"));
        adapter.setClick(new MyUseCouponsAdapter.click() {
            @Override
            public void click(String id,String discount) {
                SPUtils.putString("yhjId",id);
                // Result code 1001 mirrors the caller's request code. The caller reads only the
                // "yhjId" and "discount" extras and checks that data is present.
                setResult(1001,new Intent().putExtra("yhjId",id).putExtra("discount",discount));
                finish();
            }
        });
    }

    @Override
    public UserCouponsPresent createPresenter() {
        return new UserCouponsPresent();
    }

    @Override
    public void onSuccess(UCouponsBean result) {

          // An empty result shows the "none" layout and hides the list; otherwise the list
          // replaces the empty layout.
          if (result.getData().size()>0){
              adapter.setData(result.getData());
              ll_no.setVisibility(View.GONE);
          rv.setVisibility(View.VISIBLE);
          }else{
              ll_no.setVisibility(View.VISIBLE);
              rv.setVisibility(View.GONE);
        }

    }
}
