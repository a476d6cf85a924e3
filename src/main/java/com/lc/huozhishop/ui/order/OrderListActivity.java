/*
 * Hosts the order list as five tabbed OrderListFragment pages, one per status key, with titles in
 * the same order. It also has a search bar that opens OrderSearchListActivity, and a bottom panel
 * for choosing a cancellation reason. The panel is opened by an RxQXBean bus event that carries an
 * order id. Confirming a chosen reason calls the presenter's getBackOrder with that id.
 * onBackOrder then posts an RxQXBean with "success", which this class's own subscriber ignores.
 * The shared state is the reason list, the selected id and the type flag that switches the header
 * between title and search bar.
 */
package com.lc.huozhishop.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.BackOrderBean;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.ChooseBean;
import com.lc.huozhishop.bean.OrderDetailBean;
import com.lc.huozhishop.bean.RxQXBean;
import com.lc.huozhishop.ui.adapter.ChooseTextAdapter;
import com.lc.huozhishop.ui.vp.OrderDetailPresent;
import com.lc.huozhishop.ui.vp.OrderDetailView;
import com.lc.huozhishop.utils.im.ImUtils;
import com.lc.huozhishop.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseMvpAct<OrderDetailView, OrderDetailPresent> implements OrderDetailView, View.OnClickListener {


    /**
     * Set to the newest instance in initEvent, so it refers to whichever OrderListActivity
     * initialised last.
     */
    public static OrderListActivity instance;
    @BindView(R.id.head_left)
    ImageView head_left;
    @BindView(R.id.head_text_rel)
    RelativeLayout head_text_rel;
    @BindView(R.id.head_sub_right_img)
    ImageView head_sub_right_img;
    @BindView(R.id.rl_hide)
    RelativeLayout rl_hide;

    @BindView(R.id.et_search_input)
    EditText et_search_input;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.vp_tab)
    ViewPager vpTab;

    @BindView(R.id.rv_bottom)
    RecyclerView rv_bottom;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_yes)
    TextView tv_yes;

    @BindView(R.id.parent_right)
    FrameLayout flRight;

    /**
     * Index i matches titles[i]. For example, index 2 is "START" with title "待发货", which is why
     * defaultIndex selects a status tab.
     */
    private ArrayList<OrderListFragment> orderListFragments = new ArrayList<>();

    private ChooseTextAdapter adapterBottom;
    private ChooseBean bean;

    /**
     * Each ChooseBean's type works as a selection flag: 1 means chosen and 0 means not chosen.
     */
    private List<ChooseBean> list;
    /**
     * Taken from the last bus event and sent with the chosen reason when tv_yes is pressed.
     */
    private String id;
    private InputMethodManager imm;

    /**
     * 0 shows the header title and 1 shows the search bar. head_sub_right_img toggles between
     * them, and tv_finish resets to 0.
     */
    int type = 0;


    @Override
    protected void initEvent() {
        instance = this;
        // Falls back to 0, the "ALL" tab, when the extra is absent.
        int defaultIndex = getIntent().getIntExtra("order_default_index", 0);
        orderListFragments.add(OrderListFragment.newInstance("ALL"));
        orderListFragments.add(OrderListFragment.newInstance("WAIT"));
        orderListFragments.add(OrderListFragment.newInstance("START"));
        orderListFragments.add(OrderListFragment.newInstance("RECEIV"));
        orderListFragments.add(OrderListFragment.newInstance("END"));
        String[] titles = {"全部", "待付款", "待发货", "待收货", "已完成"};
        tabLayout.setViewPager(vpTab, titles, this, orderListFragments);
        tv_finish.setOnClickListener(this);
        // This runs after setViewPager, so the pager already has its pages when the starting tab
        // is selected.
        vpTab.setCurrentItem(defaultIndex);
        head_sub_right_img.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
        head_left.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        flRight.setOnClickListener(this);
        // Every reason starts unselected. The order of adds is the order of rows in the bottom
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
        rv_bottom.setAdapter(adapterBottom);
        rv_bottom.setLayoutManager(managerBottom);

        adapterBottom.setClick(new ChooseTextAdapter.click() {
            @Override
            public void click(int pos) {
                // Selection is single choice. For pos 3, only "收货人信息有误" gets type 1 and all other
                // rows get 0, so tv_yes's loop later finds exactly one reason.
                for (int i = 0; i < list.size(); i++) {
                    if (i == pos) {
                        list.get(i).setType(1);
                    } else {
                        list.get(i).setType(0);
                    }
                }
                adapterBottom.notifyDataSetChanged();
                // The confirm button's colour shows that a reason is chosen, and tv_close restores
                // it to textGray.
                tv_yes.setBackgroundColor(getResources().getColor(R.color.textBlack));
            }
        });

        imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);

        et_search_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter or Search starts a search, so the key-up of the same
                // press does not open a second screen. The text is trimmed before it is sent as
                // "key".
                if ((keyCode == KeyEvent.KEYCODE_ENTER||keyCode==KeyEvent.KEYCODE_SEARCH) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    startActivity(new Intent(OrderListActivity.this,OrderSearchListActivity.class)
                            .putExtra("key",et_search_input.getText().toString().trim()));
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    // Returning true consumes the key. Other keys return false and reach the
                    // EditText as normal.
                    return true;
                }
                return false;
            }
        });
    }

    @Subscribe
    public void onCurrentEvent(RxQXBean busBean) {
        if (!busBean.code.equals("success")) {
            rl_bottom.setVisibility(View.VISIBLE);
            id = busBean.code;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }


    @Override
    public OrderDetailPresent createPresenter() {
        return new OrderDetailPresent();
    }

    @Override
    public void onSuccess(OrderDetailBean result) {

    }

    @Override
    public void onBackOrder(BackOrderBean result) {
        // The bus post tells other subscribers that the cancellation went through.
        RxQXBean rxBusBean = new RxQXBean("success");
        RxBus.get().post(rxBusBean);
    }

    @Override
    public void onYesGet(BackOrderBean result) {

    }

    @Override
    public void onChangeSuccess(BaseBean result) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left:
                finish();
                break;
            case R.id.head_sub_right_img:
                if (type == 0) {
                    type = 1;
                    rl_hide.setVisibility(View.VISIBLE);
                    head_text_rel.setVisibility(View.GONE);
                } else {
                    type = 0;
                    rl_hide.setVisibility(View.GONE);
                    head_text_rel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.parent_right:
                ImUtils.initSdk(this);
                break;
            case R.id.tv_close:
                // Closing clears every selection and greys tv_yes, so the next time the panel
                // opens no reason is selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setType(0);
                }
                tv_yes.setBackgroundColor(getResources().getColor(R.color.textGray));
                adapterBottom.notifyDataSetChanged();
                rl_bottom.setVisibility(View.GONE);
                break;
            case R.id.tv_finish:
                // Clears the search text, hides the keyboard and restores the title header, the
                // same state that the toggle's else branch leaves.
                et_search_input.setText("");
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                type = 0;
                rl_hide.setVisibility(View.GONE);
                head_text_rel.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_yes:
                int ifYes = 0;
                String orderReason = "";
                // Keeps the name of the last row with type 1. Since the click handler selects at
                // most one row, this is the single chosen reason.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType() == 1) {
                        ifYes = 1;
                        orderReason = list.get(i).getName();
                    }
                }
                // With no reason chosen, nothing is sent and the panel stays open.
                if (ifYes == 1) {
                    getPresenter().getBackOrder(id, orderReason);
                    rl_bottom.setVisibility(View.GONE);
                }

                break;
        }
    }
}
