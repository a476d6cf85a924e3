/*
 * Shows one paged list of orders, filtered by the order-status key passed in its arguments and by
 * an optional search keyword. Refresh, load-more, resume and event-bus events all go to
 * OrderListPresent.getInfo with a page number, a page size of 10, a status code and the keyword.
 * onSuccess then replaces or appends the adapter data. Row buttons from OrderListAdapter either
 * post bus events, open other screens or call presenter actions, and their results come back
 * through the OrderListView callbacks. Most of those callbacks end in a refresh.
 */
package com.lc.huozhishop.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.bean.BackOrderBean;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.OrderDetailBean;
import com.lc.huozhishop.bean.OrderListBean;
import com.lc.huozhishop.bean.RxBusBean;
import com.lc.huozhishop.bean.RxQXBean;
import com.lc.huozhishop.bean.RxQXSearchBean;
import com.lc.huozhishop.ui.adapter.OrderListAdapter;
import com.lc.huozhishop.ui.address.AddressListActivity;
import com.lc.huozhishop.ui.mine.PayTypeActivity;
import com.lc.huozhishop.ui.vp.OrderListPresent;
import com.lc.huozhishop.ui.vp.OrderListView;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderListFragment extends BaseMvpFragment<OrderListView, OrderListPresent> implements OrderListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout sm;
    private OrderListAdapter adapter;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    /**
     * This is the page number sent to getInfo. Refresh and keyword search reset it to 1, and each
     * load-more adds one.
     */
    private int page = 1;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    /**
     * The status key read from the "entity" argument: ALL, WAIT, START, RECEIV or END. Any other
     * value maps to no request at all.
     */
    private String orderStatus;
    /**
     * Set to "1" while the user is away picking a new address for orderId. onResume compares
     * addresses only when it is "1", and onChangeSuccess sets it back to "0".
     */
    private String ifClick = "0";
    private String addressId = "";
    private String orderId;
    private String keyword = "";

    /**
     * The fragment has to be created here, because initEvent reads the "entity" argument without a
     * null check and calls equals on it. A fragment without arguments or without that key throws a
     * NullPointerException.
     */
    public static OrderListFragment newInstance(String entity) {
        Bundle args = new Bundle();
        args.putString("entity", entity);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initEvent() {

        sm.setOnRefreshListener(this);
        sm.setOnLoadMoreListener(this);
        sm.setEnableAutoLoadMore(false);
        Bundle bundle = getArguments();
        orderStatus = bundle.getString("entity");
        Log.d("OrderListFragment", orderStatus);
        // Maps the key to the status code the presenter expects: ALL sends "" (no filter), WAIT
        // "0", START "1", RECEIV "2", END "3". The same mapping is repeated in onLoadMore and
        // onRefresh.
        if (orderStatus.equals("ALL")) {
            status = "";
            getPresenter().getInfo("" + page, "10", status, keyword);
        } else if (orderStatus.equals("WAIT")) {
            status = "0";
            getPresenter().getInfo("" + page, "10", status, keyword);
        } else if (orderStatus.equals("START")) {
            status = "1";
            getPresenter().getInfo("" + page, "10", status, keyword);
        } else if (orderStatus.equals("RECEIV")) {
            status = "2";
            getPresenter().getInfo("" + page, "10", status, keyword);
        } else if (orderStatus.equals("END")) {
            status = "3";
            getPresenter().getInfo("" + page, "10", status, keyword);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        // The adapter starts with no data. The first onSuccess with page 1 fills it.
        adapter = new OrderListAdapter(getActivity(), null);
        rv.setAdapter(adapter);
        // Cancelling is not handled here. The order id is posted on the bus as an RxQXBean, and
        // this fragment's own RxQXBean subscriber refreshes the list when the event arrives.
        adapter.setQxOrder(new OrderListAdapter.qxOrder() {
            @Override
            public void qxOrder(String id) {
                RxQXBean rxBusBean = new RxQXBean(id);
                RxBus.get().post(rxBusBean);
            }
        });
        adapter.setFuzhi(new OrderListAdapter.fuzhi() {
            @Override
            public void fuzhi(String num) {
                // Puts the order number on the system clipboard as plain text and shows a
                // copy-success toast.
                ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                RxToast.centerMessage(getActivity().getString(R.string.copy_success));
                ClipData myClip = ClipData.newPlainText("Label", num);
                myClipboard.setPrimaryClip(myClip);


            }
        });
        tv_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBusBean rxBusBean = new RxBusBean("goHomeFragment");
                RxBus.get().post(rxBusBean);
                // Finishes the host order-list screen through its static instance, after the bus
                // event has asked for the home fragment.
                OrderListActivity.instance.finish();
            }
        });


        adapter.setTwo(new OrderListAdapter.two() {
            @Override
            public void two(int status, String id) {
                // For status 0 or 1, this saves the address id stored in SPUtils and the order id,
                // then opens the address list. onResume later compares the stored id with this
                // saved copy. For other statuses it opens the express screen for the order.
                if (status == 0 || status == 1) {
                    addressId = String.valueOf(SPUtils.getString("addressId"));
                    ifClick = "1";
                    orderId = id;
                    startActivity(new Intent(getActivity(), AddressListActivity.class));
                } else {
                    AppManager.get().startActivity(new Intent(getActivity(), ExpressMsgActivity.class).putExtra("orderId", id));

                }

            }
        });
        adapter.setThree(new OrderListAdapter.three() {
            @Override
            public void three(int status, String id) {
                // Status 2 calls getYesGet, which is answered in onYesGet. Status 0 loads the
                // order item, and onSuccessItem then opens the payment screen. Other statuses do
                // nothing.
                if (status == 2) {
                    getPresenter().getYesGet(id);
                } else if (status == 0) {
                    getPresenter().getInfoItem(id);
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, including the first one after initEvent has already asked for
        // page 1, so the first page can be requested twice.
        sm.autoRefresh();
        if (ifClick.equals("1")) {
            // The address is changed only if the stored address id differs from the one saved
            // before the picker opened. If it is unchanged, ifClick stays "1" and the same
            // comparison runs again on every resume.
            if (!addressId.equals(String.valueOf(SPUtils.getString("addressId")))) {
                getPresenter().getAddress(orderId, SPUtils.getString("addressId"));

            }
        }
    }

    /**
     * Refreshes the list whenever an RxQXBean is posted on the bus, including the one posted by
     * this fragment's own cancel button.
     */
    @Subscribe
    public void onCurrentEvent(RxQXBean busBean) {
        sm.autoRefresh();
    }

    @Subscribe
    public void onCurrentEvent(RxQXSearchBean busBean) {
        // A keyword search replaces the layout manager and adapter with new ones and restarts at
        // page 1. The current status is kept, and busBean.code becomes the keyword that later
        // refreshes and load-mores also use.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        adapter = new OrderListAdapter(getActivity(), null);
        rv.setAdapter(adapter);
        page = 1;
        keyword = busBean.code;
        getPresenter().getInfo("" + page, "10", status, keyword);


    }


    @Override
    public OrderListPresent createPresenter() {
        return new OrderListPresent();
    }

    @Override
    public void onSuccess(OrderListBean result) {
        // Page 1 replaces the list, or shows the empty view ll_no when no records come back. Later
        // pages only append, so an empty later page changes nothing on screen.
        if (page == 1) {
            if (result.getRecords().size() > 0) {
                ll_no.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                adapter.setData(result.getRecords());

            } else {
                ll_no.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);

            }
        } else {
            adapter.addData(result.getRecords());
        }
        // Both indicators are finished, because the same callback serves both refresh and
        // load-more requests.
        sm.finishRefresh();
        sm.finishLoadMore();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request is sent. For example, page 1 plus two
        // load-mores sends "3" with size "10".
        page = page + 1;
        if (orderStatus.equals("ALL")) {
            status = "";
            getPresenter().getInfo("" + page, "10", "", keyword);
        } else if (orderStatus.equals("WAIT")) {
            status = "0";
            getPresenter().getInfo("" + page, "10", "0", keyword);
        } else if (orderStatus.equals("START")) {
            status = "1";
            getPresenter().getInfo("" + page, "10", "1", keyword);
        } else if (orderStatus.equals("RECEIV")) {
            status = "2";
            getPresenter().getInfo("" + page, "10", "2", keyword);
        } else if (orderStatus.equals("END")) {
            status = "3";
            getPresenter().getInfo("" + page, "10", "3", keyword);
        }
    }

    String status = "";

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * Reached after getAddress succeeds. It clears the pending address change, so the next resume
     * skips the address comparison.
     */
    @Override
    public void onChangeSuccess(BaseBean result) {
        RxToast.centerMessage(result.msg);
        ifClick = "0";
        sm.autoRefresh();
    }

    /**
     * Opens the payment screen with the loaded order and type "2".
     */
    @Override
    public void onSuccessItem(OrderDetailBean result) {
        Intent intent1 = new Intent(getActivity(), PayTypeActivity.class);
        intent1.putExtra("result", result.getOrder());
        intent1.putExtra("type", "2");
        AppManager.get().startActivity(intent1);

    }

    @Override
    public void onBackOrder(BackOrderBean result) {

    }

    @Override
    public void onYesGet(BackOrderBean result) {
        RxToast.centerMessage(result.getMsg());
        sm.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts at page 1 with the current keyword, so a keyword set by
        // a search stays in effect.
        page = 1;
        if (orderStatus.equals("ALL")) {
            status = "";
            getPresenter().getInfo("" + page, "10", "", keyword);
        } else if (orderStatus.equals("WAIT")) {
            status = "0";
            getPresenter().getInfo("" + page, "10", "0", keyword);
        } else if (orderStatus.equals("START")) {
            status = "1";
            getPresenter().getInfo("" + page, "10", "1", keyword);
        } else if (orderStatus.equals("RECEIV")) {
            status = "2";
            getPresenter().getInfo("" + page, "10", "2", keyword);
        } else if (orderStatus.equals("END")) {
            status = "3";
            getPresenter().getInfo("" + page, "10", "3", keyword);
        }
    }
}
