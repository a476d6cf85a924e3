/*
 * Shows the shopping cart as a paged list with per-row check boxes, a check-all box, a running
 * total, a guess-you-like grid and a checkout button. The presenter loads cart pages into data1,
 * which also holds each row's checked flag and is shared with the goods adapter. The adapter calls
 * back through CartUICallback for price, quantity and delete changes. Each change to the checked
 * flags or quantities ends in getprice, which recomputes the total and syncs the check-all state.
 * Refresh, resume, visibility and activity results all reset page to 1 and reload, while load more
 * advances page and appends.
 */
package com.lc.huozhishop.ui.shopping;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.RxBusBean;
import com.lc.huozhishop.bean.ShopCartListBean;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.utils.CalculationUtils;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCarFragment extends BaseMvpFragment<ShopCartView, ShopCartPresenter> implements ShopCartView, ShopCartGoodsAdapter.CartUICallback, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_goods)
    RecyclerView rcv_goods;
    @BindView(R.id.rcv_like)
    RecyclerView rcv_like;

    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.cb_check_all)
    CheckBox cb_check_all;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.checkAll)
    LinearLayout checkAll;
    @BindView(R.id.layout_nogoods)
    LinearLayout layout_nogoods;
    /**
     * Default shipping address, filled asynchronously in initEvent; it stays null if the request
     * returns nothing, and checkout then omits it.
     */
    private UserAddressListBean userMorenBean;
    private ShopCartGoodsAdapter shopCartGoodsAdapter;
    private ShopCartGuessLikeAdapter shopCartGuessLikeAdapter;
    /**
     * Cart rows currently shown, shared by reference with shopCartGoodsAdapter; it is null until
     * the first successful load, and each row's isChecked flag lives here.
     */
    private List<ShopCartListBean.PageBean.ShopCartBean> data1;
    /**
     * Delete-confirmation dialog, built on first use and reused afterwards.
     */
    private BaseDialog areaDialog;
    /**
     * Page number of the last cart request, starting at 1; onCartSuccess reads it to choose
     * between appending and replacing.
     */
    int page = 1;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_shopping_car;
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        // Pushes the content below the status bar plus 45dp.
        layout.setPadding(0, App.getStatusBarHeight() + DeviceUtils.dipToPX(45), 0, 0);
        rcv_goods.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off for the goods list.
        rcv_goods.setNestedScrollingEnabled(false);
        shopCartGoodsAdapter = new ShopCartGoodsAdapter(getActivity(), R.layout.item_layout_shopping);
        shopCartGoodsAdapter.setCartUICallback(this);
        rcv_goods.setAdapter(shopCartGoodsAdapter);
        rcv_like.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rcv_like.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));//添加分割线

        shopCartGuessLikeAdapter = new ShopCartGuessLikeAdapter(getActivity());
        rcv_like.setAdapter(shopCartGuessLikeAdapter);
        // First page of 20 items; the response arrives in onCartSuccess or onCartError.
        getPresenter().getshopCartlist(1, 20);
        //获取默认地址
        getPresenter().getUserMorenAddress()
                .subscribe(new ResponseBoxSubscriber<UserAddressListBean>() {
                    @Override
                    public void onSuccess(UserAddressListBean results) {
                        if (results != null) {
                            userMorenBean = results;
                        }

                    }
                });

        initListener();
    }

    private void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every selection is cleared before reloading page 1, so no stale checked flags carry over
        // to the new data.
        isCheckAll = false;
        cb_check_all.setChecked(false);
        for (ShopCartListBean.PageBean.ShopCartBean datum : data1) {
            datum.isChecked = false;
        }

        page = 1;
        getPresenter().getshopCartlist(page, 20);
        // These two calls act on the current data1 right away; the reloaded page later replaces it
        // in onCartSuccess.
        shopCartGoodsAdapter.notifyDataSetChanged();
        getprice();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the first load, because initEvent has already requested page 1 and there
        // are no rows to reset.
        if (data1 != null) {
            isCheckAll = false;
            cb_check_all.setChecked(false);
            for (ShopCartListBean.PageBean.ShopCartBean datum : data1) {
                datum.isChecked = false;
            }
            page = 1;
            getPresenter().getshopCartlist(page, 20);
            shopCartGoodsAdapter.notifyDataSetChanged();
            getprice();
        }

    }

    @OnClick({R.id.btn_commit, R.id.cb_check_all, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                Intent intent = new Intent(getActivity(), SubmitOrderActivity.class);
                List<ShopCartListBean.PageBean.ShopCartBean> dataChoose = new ArrayList<>();
                boolean pay = false;
                // Only checked rows are copied, field by field, into fresh beans; the copies leave
                // isChecked at its default.
                for (int i = 0; data1 != null && i < data1.size(); i++) {
                    if (data1.get(i).isChecked) {
                        ShopCartListBean.PageBean.ShopCartBean shopCartBean = new ShopCartListBean.PageBean.ShopCartBean();
                        shopCartBean.setDefaultTrafficCost(data1.get(i).defaultTrafficCost);
                        shopCartBean.setDiscount(data1.get(i).discount);
                        shopCartBean.setGoodsId(data1.get(i).goodsId);
                        shopCartBean.setGoodsImg(data1.get(i).goodsImg);
                        shopCartBean.setGoodsName(data1.get(i).goodsName);
                        shopCartBean.setGoodsScore(data1.get(i).goodsScore);
                        shopCartBean.setGoodsStandardNames(data1.get(i).goodsStandardNames);
                        shopCartBean.setGoodsStatus(data1.get(i).goodsStatus);
                        shopCartBean.setGoodsTax(data1.get(i).goodsTax);
                        shopCartBean.setId(data1.get(i).id);
                        shopCartBean.setNum(data1.get(i).num);
                        shopCartBean.setOffcialPrice(data1.get(i).offcialPrice);
                        shopCartBean.setPrice(data1.get(i).price);
                        shopCartBean.setStgoodsId(data1.get(i).stgoodsId);
                        shopCartBean.setStockId(data1.get(i).stockId);
                        shopCartBean.isTraffic = data1.get(i).isTraffic;
                        shopCartBean.setActivityLabel(data1.get(i).getActivityLabel());
                        shopCartBean.setGoodsLabel(data1.get(i).getGoodsLabel());
                        //数量也需要  计算使用
                        dataChoose.add(shopCartBean);
                        pay = true;

                    }
                }
                // When nothing is checked, a toast is shown and the order screen is not opened.
                if (!pay) {
                    Toast.makeText(_mActivity, "请选择商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The list is passed as Serializable under the key "goodsDeatil"; the order screen
                // must read the same key.
                intent.putExtra("goodsDeatil", (Serializable) dataChoose);
                if (userMorenBean != null)
                    intent.putExtra("address", userMorenBean);
                AppManager.get().startActivity(intent);

                break;
            case R.id.cb_check_all:
                // With no cart loaded yet, the box is reset to isCheckAll, which is still false,
                // so the tap has no effect.
                if (data1 == null) {
                    cb_check_all.setChecked(isCheckAll);
                    break;
                }
                if (isCheckAll) {
                    isCheckAll = false;
                    cb_check_all.setChecked(false);
                    for (ShopCartListBean.PageBean.ShopCartBean datum : data1) {
                        datum.isChecked = false;
                    }
                } else {
                    isCheckAll = true;
                    cb_check_all.setChecked(true);
                    for (ShopCartListBean.PageBean.ShopCartBean datum : data1) {
                        // Rows whose goodsStatus is 4, 5 or 6 are never selected by check-all.
                        // With 3 rows, one of status 5, counter ends at 2, not 3, so getprice
                        // clears the check-all box again.
                        if (datum.goodsStatus == 4 || datum.goodsStatus == 5 || datum.goodsStatus == 6) {
                            datum.isChecked = false;
                        } else {
                            datum.isChecked = true;
                        }
                    }
                }
                shopCartGoodsAdapter.notifyDataSetChanged();
                getprice();
                break;
            case R.id.tv_buy_now:
                // Broadcasts a "goHomeFragment" event on RxBus; this fragment only posts it, and
                // subscribers elsewhere decide what happens.
                RxBusBean rxBusBean = new RxBusBean("goHomeFragment");
                RxBus.get().post(rxBusBean);
                break;
        }
    }

    @Override
    public ShopCartPresenter createPresenter() {
        return new ShopCartPresenter();
    }

    @Override
    public void onCartSuccess(ShopCartListBean result) {
        // A later page (load more) is added to the rows and their checked flags; page 1 replaces them.
        if (page > 1 && data1 != null) {
            // The added items come from the response as given, so duplicates returned by the
            // server are kept.
            data1.addAll(result.page.shopCart);
        } else {
            data1 = result.page.shopCart;
        }
        getprice();
        // With an empty cart the empty view is shown and the adapter is given the empty list.
        layout_nogoods.setVisibility(data1.size() > 0 ? View.GONE : View.VISIBLE);
        shopCartGoodsAdapter.setList(data1);
        if (data1.size() > 0) {
            // The guess-you-like grid is only updated when the cart has rows. Both branches
            // replace its list with the records of the latest response.
            if (result.page.guessGoods.records != null && result.page.guessGoods.records.size() > 0) {
                if (page > 1) {
                    shopCartGuessLikeAdapter.setList(result.page.guessGoods.records);
                } else {
                    shopCartGuessLikeAdapter.setList(result.page.guessGoods.records);
                }
                ivLike.setVisibility(View.VISIBLE);
            } else {
                ivLike.setVisibility(View.GONE);
            }
        }
        // Refresh and load more are finished on success and on error.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onCartError() {
        // After a failed load the empty view is shown whatever rows were displayed before.
        layout_nogoods.setVisibility(View.VISIBLE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDeletegoodsSuccess() {
        //删除
        data1.remove(position);
        shopCartGoodsAdapter.notifyDataSetChanged();
        getprice();
        layout_nogoods.setVisibility(data1.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void notyprice() {
        getprice();
    }

    //删除id 角标
    private int position;

    @Override
    public void deletegoods(final int id, int position) {
        // The index is kept in a field because the presenter's success callback receives no
        // arguments.
        this.position = position;
        if (areaDialog == null) {
            areaDialog = new BaseDialog.Builder(getActivity())
                    .setContentRes(R.layout.dialog_delete_shopingcargoods)//自定义的布局文件写法
                    .setGravity(Gravity.CENTER)
                    .setAnimationGravity(Gravity.CENTER)
                    .setInnerMargin(DeviceUtils.dipToPX(20), 0, DeviceUtils.dipToPX(20), 0)
                    .setFullScreen(true)
                    .create();
        }

        // Listeners are set again on each call, so the confirm button removes the id from the
        // latest call even though the dialog is reused.
        areaDialog.contentView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local row is removed in onDeletegoodsSuccess only after the server confirms,
                // not here.
                getPresenter().getshopCartremove(id);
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

    }

    @Override
    public void notyNum(String stgoodsId, String num) {
        // The new quantity is sent to the server; the total is recomputed only when the response
        // code is "0", and otherwise the shown sum is not recomputed.
        getPresenter().getshopCartupdateNum(stgoodsId, num)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse results) {
                        if ("0".equals(results.code))
                            getprice();
                    }
                });
    }

    /**
     * For each checked row it adds the value that priceCalculationBig gives for the price string
     * and quantity, working in BigDecimal. It counts the checked rows and ticks check-all only
     * when the count equals the row count. For example, 2 checked out of 3 rows leaves it
     * unticked. It requires data1 to be non-null.
     */
    private void getprice() {
        int counter = 0;
        BigDecimal priceCount = new BigDecimal(0);
        for (ShopCartListBean.PageBean.ShopCartBean datum : data1) {
            if (datum.isChecked) {
                counter++;
                priceCount = CalculationUtils.addPriceCalculation(priceCount, CalculationUtils.priceCalculationBig(String.valueOf(datum.price), datum.num));
            }
        }

        // Both the flag and the box are derived from the count, so a manual tap on every row also
        // ticks check-all.
        isCheckAll = counter == data1.size();
        cb_check_all.setChecked(counter == data1.size());
        // The sum is formatted from its double value after the yen sign.
        tvSum.setText(" ￥" + CalculationUtils.priceFormat(priceCount.doubleValue()));
    }

    /**
     * Tracks whether check-all is on; the check-all click handler reads it to decide whether a tap
     * selects or clears the rows.
     */
    boolean isCheckAll = false;

    @Override
    public void onSupportVisible() {
        // Reloads from page 1 every time the fragment becomes visible.
        page = 1;
        getPresenter().getshopCartlist(page, 20);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more and refresh request 20 items per page, as the initial load and resume do.
        page += 1;
        // page is increased before the request, so onCartSuccess sees page > 1 and appends the
        // rows.
        getPresenter().getshopCartlist(page, 20);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting page back to 1 makes onCartSuccess replace data1 instead of appending to it.
        page = 1;
        getPresenter().getshopCartlist(page, 20);
    }
}
