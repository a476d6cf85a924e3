/*
 * Searches orders by the keyword passed in the "key" intent extra, across all statuses, and shows
 * the results as a paged list with pull-to-refresh and load-more. Unlike the tabbed fragment, it
 * handles cancellation on this screen. A row's cancel button opens a bottom panel of fixed
 * reasons. The user must pick exactly one reason before the confirm button sends getBackOrder.
 * Payment, confirm and reason-based cancel results come back through the OrderListView callbacks,
 * which show a message and refresh the list.
 */
package com.lc.huozhishop.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.BackOrderBean;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.ChooseBean;
import com.lc.huozhishop.bean.OrderDetailBean;
import com.lc.huozhishop.bean.OrderListBean;
import com.lc.huozhishop.bean.RxBusBean;
import com.lc.huozhishop.ui.adapter.ChooseTextAdapter;
import com.lc.huozhishop.ui.adapter.OrderListAdapter;
import com.lc.huozhishop.ui.mine.PayTypeActivity;
import com.lc.huozhishop.ui.vp.OrderListPresent;
import com.lc.huozhishop.ui.vp.OrderListView;
import com.lc.huozhishop.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchListActivity extends BaseMvpAct<OrderListView, OrderListPresent> implements OrderListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout sm;
    private OrderListAdapter adapter;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    private int page = 1;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.rv_bottom)
    RecyclerView rv_bottom;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.head_left)
    ImageView head_left;
    @BindView(R.id.tv_yes)
    TextView tv_yes;
    /**
     * The reasons for the bottom cancel panel. A ChooseBean with type 1 is the selected reason,
     * and type 0 is not selected.
     */
    private ChooseTextAdapter adapterBottom;
    private List<ChooseBean> list;
    private ChooseBean bean;
    /**
     * The id of the order whose cancel button was tapped last. The confirm button sends it with
     * the chosen reason.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void initEvent() {


        head_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        sm.setOnRefreshListener(this);
        sm.setOnLoadMoreListener(this);
        sm.setEnableAutoLoadMore(false);
        // The status is always "", so the search covers orders of every status. The keyword is
        // read from the intent again on each request.
        getPresenter().getInfo("" + page, "10", "", getIntent().getStringExtra("key"));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        adapter = new OrderListAdapter(this, null);
        rv.setAdapter(adapter);

        // Builds eight reason entries, all starting unselected, in the order they appear in the
        // panel.
        list = new ArrayList<>();
        bean = new ChooseBean();
        bean.setName("其他原因");
        bean.setType(0);
        list.add(bean);
        bean = new ChooseBean();
        bean.setName("预售时间太长");
        bean.setType(0);
        list.add(bean);
        bean = new ChooseBean();
        bean.setName("未到约定时间发货");
        bean.setType(0);
        list.add(bean);
        bean = new ChooseBean();
        bean.setName("收货人信息有误");
        bean.setType(0);
        list.add(bean);
        bean = new ChooseBean();
        bean.setName("有更优惠的购买方案");
        bean.setType(0);
        list.add(bean);
        bean = new ChooseBean();
        bean.setName("商品数量或款式需要调整");
        bean.setType(0);
        list.add(bean);
        bean = new ChooseBean();
        bean.setName("商品缺货");
        bean.setType(0);
        list.add(bean);
        bean = new ChooseBean();
        bean.setName("我不想要了");
        bean.setType(0);
        list.add(bean);
        adapterBottom = new ChooseTextAdapter(this, list);
        LinearLayoutManager managerBottom = new LinearLayoutManager(this);

        // The adapter is set before the layout manager. The list is only laid out once both are
        // present.
        rv_bottom.setAdapter(adapterBottom);
        rv_bottom.setLayoutManager(managerBottom);
        adapterBottom.setClick(new ChooseTextAdapter.click() {
            @Override
            public void click(int pos) {
                // Gives single selection: the tapped position becomes type 1 and all others type
                // 0. Tapping the third entry, for example, leaves only index 2 selected.
                for (int i = 0; i < list.size(); i++) {
                    if (i == pos) {
                        list.get(i).setType(1);
                    } else {
                        list.get(i).setType(0);
                    }
                }
                adapterBottom.notifyDataSetChanged();
                // Darkens the confirm button to show that a reason is now chosen. tv_close turns
                // it grey again.
                tv_yes.setBackgroundColor(getResources().getColor(R.color.textBlack));
            }
        });
        adapter.setQxOrder(new OrderListAdapter.qxOrder() {
            @Override
            public void qxOrder(String qxid) {
                // Opens the reason panel and stores the order id for the confirm button. Any
                // earlier selection in the list is kept.
                rl_bottom.setVisibility(View.VISIBLE);
                id = qxid;

            }
        });
        adapter.setFuzhi(new OrderListAdapter.fuzhi() {
            @Override
            public void fuzhi(String num) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                RxToast.centerMessage(getString(R.string.copy_success));
                ClipData myClip = ClipData.newPlainText("Label", num);
                myClipboard.setPrimaryClip(myClip);


            }
        });
        tv_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBusBean rxBusBean = new RxBusBean("goHomeFragment");
                RxBus.get().post(rxBusBean);
                // Finishes both the host order-list screen, through its static instance, and this
                // search screen, after asking for the home fragment.
                OrderListActivity.instance.finish();
                finish();
            }
        });
        adapter.setTwo(new OrderListAdapter.two() {
            @Override
            public void two(int status, String id) {
                // For status 0 or 1 this opens the order detail screen with extra "id". Any other
                // status opens the express screen with extra "orderId".
                if (status == 0 || status == 1) {
                    AppManager.get().startActivity(new Intent(OrderSearchListActivity.this, OrderDetailActivity.class).putExtra("id", id));

                } else {
                    AppManager.get().startActivity(new Intent(OrderSearchListActivity.this, ExpressMsgActivity.class).putExtra("orderId", id));

                }

            }
        });
        adapter.setThree(new OrderListAdapter.three() {
            @Override
            public void three(int status, String id) {
                // Status 2 calls getYesGet, which is answered in onYesGet. Status 0 loads the
                // order item, and onSuccessItem then opens the payment screen.
                if (status == 2) {
                    getPresenter().getYesGet(id);
                } else if (status == 0) {
                    getPresenter().getInfoItem(id);
                }
            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ifYes = 0;
                String orderReason = "";
                // Finds the selected reason. Because selection is exclusive, at most one entry has
                // type 1.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType() == 1) {
                        ifYes = 1;
                        orderReason = list.get(i).getName();

                    }
                }
                // With no reason chosen, the tap does nothing and the panel stays open. After a
                // send, the selection is not cleared, so it is still chosen the next time the
                // panel opens.
                if (ifYes == 1) {
                    getPresenter().getBackOrder(id, orderReason);
                    rl_bottom.setVisibility(View.GONE);
                }


            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing clears every selection and greys the confirm button before it hides the
                // panel, so the next cancel starts with no reason chosen.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setType(0);

                }
                tv_yes.setBackgroundColor(getResources().getColor(R.color.textGray));
                adapterBottom.notifyDataSetChanged();
                rl_bottom.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so the first page can be requested both here and in
        // initEvent.
        sm.autoRefresh();
    }

    @Override
    public OrderListPresent createPresenter() {
        return new OrderListPresent();
    }

    @Override
    public void onSuccess(OrderListBean result) {
        // Page 1 replaces the list, or shows the empty view when the search finds nothing. Later
        // pages append.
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
        // Both indicators are stopped, because refresh and load-more share this callback.
        sm.finishRefresh();
        sm.finishLoadMore();
    }

    @Override
    public void onYesGet(BackOrderBean result) {
        Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
        sm.autoRefresh();


    }

    @Override
    public void onChangeSuccess(BaseBean result) {
        Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show();
        sm.autoRefresh();
    }

    @Override
    public void onSuccessItem(OrderDetailBean result) {
        Intent intent1 = new Intent(this, PayTypeActivity.class);
        intent1.putExtra("result", result.getOrder());
        intent1.putExtra("type", "2");
        AppManager.get().startActivity(intent1);
    }

    @Override
    public void onBackOrder(BackOrderBean result) {
        // The reason-based cancel result from the confirm button is shown as a message, and the
        // list reloads.
        Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
        sm.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raises the page before the request, using the same "key" extra and no status filter.
        page = page + 1;
        getPresenter().getInfo("" + page, "10", "", getIntent().getStringExtra("key"));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1 for the same keyword and all statuses.
        page = 1;
        getPresenter().getInfo("" + page, "10", "", getIntent().getStringExtra("key"));

    }
}
