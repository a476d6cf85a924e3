/*
 * Shows one order, fetched by the id in the intent, and turns its status into the screen's labels,
 * amounts, address block and up to three action buttons. initEvent asks the presenter for the
 * order, and the answer comes back through onSuccess. onSuccess stores the order number, payment
 * number, postage, tax, refund amount and goods summary in fields that onClick later forwards to
 * the refund, after-sales, payment, address and logistics screens. The orderStatus and
 * refundOrderStatus fields are written only in onSuccess and decide what each button does, so a
 * click before the first answer sees both as zero. Changing the address is a round trip: btn_two
 * sets ifClick to "1", onResume compares the id kept in SPUtils with the one onSuccess stored, and
 * onChangeSuccess resets the flag and reloads.
 */
package com.lc.huozhishop.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.BackOrderBean;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.ChooseBean;
import com.lc.huozhishop.bean.GoodsIntentBean;
import com.lc.huozhishop.bean.OrderDetailBean;
import com.lc.huozhishop.bean.ShopCartListBean;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.ui.adapter.ChooseTextAdapter;
import com.lc.huozhishop.ui.adapter.GoodsDetailListAdapter;
import com.lc.huozhishop.ui.address.AddressListActivity;
import com.lc.huozhishop.ui.mine.PayTypeActivity;
import com.lc.huozhishop.ui.vp.OrderDetailPresent;
import com.lc.huozhishop.ui.vp.OrderDetailView;
import com.lc.huozhishop.utils.CalculationUtils;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.utils.im.ImUtils;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseMvpAct<OrderDetailView, OrderDetailPresent> implements OrderDetailView,
        View.OnClickListener {

    /**
     * Amount paid: the order's totalFee formatted by CalculationUtils.priceFormat.
     */
    @BindView(R.id.tv_price)
    PingFangBoldTextView tv_price;
    /**
     * Status heading set per orderStatus in onSuccess; statuses 4, 5 and 6 all show the same
     * cancelled label.
     */
    @BindView(R.id.tv_top_type)
    PingFangBoldTextView tv_top_type;
    @BindView(R.id.tv_address_name)
    PingFangScRegularTextView tv_address_name;
    @BindView(R.id.tv_address_address)
    PingFangScRegularTextView tv_address_address;
    @BindView(R.id.rl_bottom_num)
    RelativeLayout rl_bottom_num;
    /**
     * Payment-number row; onSuccess hides it for pay type 3 and for statuses 0, 4, 5 and 6.
     */
    @BindView(R.id.rl_bottom_pay_num)
    RelativeLayout rl_bottom_pay_num;
    @BindView(R.id.line_pay_time)
    View line_pay_time;
    @BindView(R.id.line_pay_state)
    View line_pay_state;
    @BindView(R.id.line_time)
    View line_time;
    @BindView(R.id.tv_top_info)
    PingFangScRegularTextView tv_top_info;
    @BindView(R.id.tv_bottom_num)
    PingFangScRegularTextView tv_bottom_num;
    /**
     * Copy action for the payment trade number held in zfH.
     */
    @BindView(R.id.tv_fz_down)
    PingFangScMediumTextView tv_fz_down;
    /**
     * Copy action for the order number held in orderNoZT.
     */
    @BindView(R.id.tv_fz_top)
    PingFangScMediumTextView tv_fz_top;
    @BindView(R.id.tv_bottom_pay)
    PingFangScRegularTextView tv_bottom_pay;
    /**
     * First action button; onSuccess sets its label and visibility from orderStatus, and onClick
     * picks its behaviour from refundOrderStatus, then orderStatus.
     */
    @BindView(R.id.btn_one)
    TextView btn_one;
    @BindView(R.id.kv_shuifei)
    KeyValueView kv_shuifei;
    @BindView(R.id.kv_yunfei)
    KeyValueView kv_yunfei;
    @BindView(R.id.kv_youhuiquan)
    KeyValueView kv_youhuiquan;
    @BindView(R.id.kv_goods_price)
    KeyValueView kv_goods_price;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    /**
     * Cancel reasons shown inside rl_bottom, fed by the list field.
     */
    @BindView(R.id.rv_bottom)
    RecyclerView rv_bottom;
    /**
     * Closes the cancel panel and clears the chosen reason.
     */
    @BindView(R.id.tv_close)
    TextView tv_close;
    /**
     * Confirms the cancel; its background turns black once a reason is picked and back to gray
     * when the panel is closed.
     */
    @BindView(R.id.tv_yes)
    TextView tv_yes;
    /**
     * Logistics row, made visible only for statuses 2 and 3.
     */
    @BindView(R.id.rl_wl)
    RelativeLayout rl_wl;
    @BindView(R.id.tv_bottom_time)
    KeyValueView tv_bottom_time;
    @BindView(R.id.kv_zonghefei)
    KeyValueView kv_zonghefei;
    @BindView(R.id.kv_pay_type)
    KeyValueView kv_pay_type;
    @BindView(R.id.kv_pay_time)
    KeyValueView kv_pay_time;
    @BindView(R.id.btn_three)
    TextView btn_three;
    @BindView(R.id.btn_two)
    TextView btn_two;
    @BindView(R.id.layout_address)
    LinearLayout layout_address;
    @BindView(R.id.kv_deliver_time)
    KeyValueView kv_deliver_time;
    //获值
    @BindView(R.id.kv_huozhi)
    KeyValueView kv_huozhi;
    /**
     * Cancel-reason panel; btn_one shows it while the order awaits payment, and tv_close and
     * tv_yes hide it.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * Clipboard used by the two copy actions; it is obtained in initEvent, so the copy clicks rely
     * on initEvent having run.
     */
    private ClipboardManager manager;
    //商品列表
    private GoodsDetailListAdapter adapter;
    //取消订单原因列表
    private ChooseTextAdapter adapterBottom;
    //取消订单原因列表数据
    private List<ChooseBean> list;
    /**
     * Reused as a builder while the reason list is filled; after initEvent it points at the last
     * reason added.
     */
    private ChooseBean bean;
    /**
     * Order id from the intent extra "id"; every presenter call and every forwarded intent uses
     * it.
     */
    private String id;
    /**
     * Refund amount, postage and tax kept as text by onSuccess and passed as extras to the refund
     * and after-sales screens; they are null until the first answer.
     */
    private String money;
    private String yunfei;
    private String shuai;
    /**
     * Order number copied by tv_fz_top.
     */
    private String orderNoZT;
    /**
     * Payment trade number copied by tv_fz_down.
     */
    private String zfH;
    /**
     * Order number forwarded to the after-sales screen.
     */
    private String orderNo;
    private List<ShopCartListBean.PageBean.ShopCartBean> dataChoose;
    /**
     * Goods summary, rebuilt on each onSuccess and passed as the Serializable "listdetail" extra.
     */
    private List<GoodsIntentBean> listIntent;
    /**
     * After-sales confirmation dialog, created on first use and then reused.
     */
    private BaseDialog areaDialog;
    private UserAddressListBean userMorenBean;

    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_express_time)
    TextView tvExpressTime;

    private List<OrderDetailBean.OrderBean> orderBean;

    /**
     * Order from the latest answer, handed whole to the payment screen.
     */
    private OrderDetailBean.OrderBean bean1;

    /**
     * Set in onSuccess; the labels shown there read 0 awaiting payment, 1 awaiting shipment, 2
     * awaiting receipt, 3 completed, and 4 to 6 cancelled variants.
     */
    private int orderStatus;
    /**
     * Any value other than 0 makes btn_one show only the already-applied message.
     */
    private int refundOrderStatus;
    /**
     * Address id from the last onSuccess; it stays empty until then, which keeps onResume from
     * reloading before the first answer.
     */
    private String addressId = "";
    /**
     * "1" while the user has gone to pick an address from btn_two, otherwise "0"; onChangeSuccess
     * sets it back.
     */
    private String ifClick = "0";


    /**
     * Presenter whose answers arrive through the OrderDetailView callbacks below.
     */
    @Override
    public OrderDetailPresent createPresenter() {
        return new OrderDetailPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_received;
    }

    /**
     * Runs when the screen opens: clears the stored address id, reads the order id, requests the
     * order, wires the click listeners, and builds the goods list and the fixed list of eight
     * cancel reasons.
     */
    @Override
    protected void initEvent() {
        manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Clearing the stored id first means onResume cannot match a value left over from
        // elsewhere; onSuccess writes the current order's address id here.
        SPUtils.putString("addressId", "");
        id = getIntent().getStringExtra("id");
        // The answer arrives in onSuccess, which fills every field the click handlers read.
        getPresenter().getInfo(id);
        tv_fz_down.setOnClickListener(this);
        tv_fz_top.setOnClickListener(this);
        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);
        btn_three.setOnClickListener(this);
        // Created with no data; onSuccess supplies the goods through setData.
        adapter = new GoodsDetailListAdapter(this, null);
        // This local shadows the clipboard field only inside this method; the field keeps the
        // ClipboardManager.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_goods.setAdapter(adapter);
        rv_goods.setLayoutManager(manager);
        btn_one.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
        rl_wl.setOnClickListener(this);

        // Every reason starts unselected (type 0); type 1 marks the chosen one, and tv_yes sends
        // that name as the cancel reason.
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
        // Single choice: the clicked reason becomes 1 and all others 0, so at most one is ever
        // marked. Picking position 2 and then 5 leaves only index 5 at 1. The confirm button then
        // turns black.
        adapterBottom.setClick(new ChooseTextAdapter.click() {
            @Override
            public void click(int pos) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == pos) {
                        list.get(i).setType(1);
                    } else {
                        list.get(i).setType(0);
                    }
                }
                adapterBottom.notifyDataSetChanged();
                tv_yes.setBackgroundColor(getResources().getColor(R.color.textBlack));
            }
        });
    }

    /**
     * Title-bar right action; after the base handling it starts the chat SDK through ImUtils.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        ImUtils.initSdk(this);
    }

    /**
     * Dispatches by view id; every branch reads state filled by onSuccess, so clicks before the
     * first load see zero statuses and null strings.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_one:
                // A non-zero refundOrderStatus means a request already exists, so only the message
                // in the default branch is shown.
                switch (refundOrderStatus) {
                    case 0:
                        switch (orderStatus) {
                            // Awaiting shipment: opens the refund form with the amounts from
                            // onSuccess and type "6". orderStatus travels as an int here but as a
                            // String in the after-sales case below.
                            case 1:
                                startActivity(new Intent(this, ApplyRefundActivity.class)
                                        .putExtra("id", id)
                                        .putExtra("oderStatus", orderStatus)
                                        .putExtra("yunfei", yunfei)
                                        .putExtra("shui", shuai)
                                        .putExtra("money", money)
                                        .putExtra("shui", shuai)
                                        .putExtra("type", "6"));
                                break;
                            case 2:
                            case 3:
                                // The dialog is built once and reused; its button listeners are
                                // set again on each click, replacing the earlier ones, so they
                                // always read the current fields.
                                if (areaDialog == null) {
                                    areaDialog = new BaseDialog.Builder(OrderDetailActivity.this)
                                            .setContentRes(R.layout.dialog_thtk)
                                            .setGravity(Gravity.CENTER)
                                            .setAnimationGravity(Gravity.CENTER)
                                            .setInnerMargin(DeviceUtils.dipToPX(15.0F), 0, DeviceUtils.dipToPX(15.0F), 0)
                                            .setFullScreen(true)
                                            .create();
                                }
                                areaDialog.contentView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Whole-order after-sales request with type "2", carrying
                                        // the goods summary built in onSuccess and an empty
                                        // orderGoodsId.
                                        startActivity(new Intent(OrderDetailActivity.this, ApplyforaftersalesActivity.class)
                                                .putExtra("type", "2")
                                                .putExtra("id", id)
                                                .putExtra("oderStatus", "" + orderStatus)
                                                .putExtra("yunfei", yunfei)
                                                .putExtra("shui", shuai)
                                                .putExtra("money", money)
                                                .putExtra("listdetail", (Serializable) listIntent)
                                                .putExtra("orderNo", orderNo)
                                                .putExtra("orderGoodsId", ""));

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
                            // Awaiting payment: here btn_one reads 取消订单 and opens the
                            // cancel-reason panel instead of another screen.
                            case 0:
                                rl_bottom.setVisibility(View.VISIBLE);
                                break;
                            // Cancelled orders do nothing.
                            case 4:
                                break;
                        }
                        break;
                    default:
                        RxToast.centerMessage(getString(R.string.applyed_sales_after));
                        break;
                }

                break;
            case R.id.btn_two:
                // For statuses 2 and 3 this button reads 查看物流 and opens logistics. Otherwise it
                // reads 修改地址 and starts the address picker, setting ifClick so onResume checks for
                // a new address when the user comes back.
                switch (orderStatus) {
                    case 2:
                    case 3:
                        AppManager.get().startActivity(new Intent(this, ExpressMsgActivity.class)
                                .putExtra("orderId", id));
                        break;
                    default:
                        ifClick = "1";
                        //选择地址
                        AppManager.get().startActivity(new Intent(this, AddressListActivity.class));
                        break;
                }

                break;
            case R.id.btn_three:
                // onSuccess labels this button only for statuses 0 and 2 and hides it otherwise.
                // Status 2 (确认收货) confirms receipt through the presenter; otherwise (去支付) the
                // whole order goes to the payment screen and this screen closes.
                if (orderStatus == 2) {
                    getPresenter().getYesGet(id);
                } else {
                    Intent intent = new Intent(this, PayTypeActivity.class);
                    intent.putExtra("result", bean1);
                    intent.putExtra("type", "2");
                    AppManager.get().startActivity(intent);
                    finish();
                }
                break;

            case R.id.tv_close:
                // Closing the panel discards the choice: every reason goes back to 0 and the
                // confirm button returns to gray.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setType(0);
                }
                tv_yes.setBackgroundColor(getResources().getColor(R.color.textGray));
                adapterBottom.notifyDataSetChanged();
                rl_bottom.setVisibility(View.GONE);
                break;
            case R.id.tv_fz_down:
                // The toast is shown before the copy; zfH holds the payment trade number from
                // onSuccess.
                RxToast.centerMessage(getString(R.string.copy_success));
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData1 = ClipData.newPlainText("Label", zfH);
                manager.setPrimaryClip(mClipData1);
                break;
            case R.id.tv_fz_top:
                // orderNoZT holds the order number from onSuccess.
                RxToast.centerMessage(getString(R.string.copy_success));
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("Label", orderNoZT);
                manager.setPrimaryClip(mClipData);
                break;
            case R.id.tv_yes:
                // Looks for the reason marked 1. The adapter click keeps at most one marked, so
                // the last match is the only one. If none is picked, nothing is sent and the panel
                // stays open.
                int ifYes = 0;
                String orderReason = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType() == 1) {
                        ifYes = 1;
                        orderReason = list.get(i).getName();
                    }
                }
                if (ifYes == 1) {
                    // The answer arrives in onBackOrder, which closes the screen.
                    getPresenter().getBackOrder(id, orderReason);
                    rl_bottom.setVisibility(View.GONE);
                }

                break;
            case R.id.rl_wl:
                // The row's text changes only when the courier answer has non-empty context, so
                // unchanged placeholder text means there is no tracking to open.
                if (tvExpress.getText().toString().equals("暂无物流信息")) {
                    RxToast.centerMessage("暂无物流信息");
                    return;
                }
                AppManager.get().startActivity(new Intent(OrderDetailActivity.this,ExpressMsgActivity.class)
                        .putExtra("orderId", id));
                break;
        }

    }

    /**
     * Reloads the address only after a pick started from btn_two. addressId must be set by an
     * earlier onSuccess, ifClick must be "1", and the id now in SPUtils must differ from the
     * stored one. Example: onSuccess stored 12 and the user picks 15, so getAddress(id, "15") is
     * sent; picking 12 again sends nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!addressId.equals("") && ifClick.equals("1") && !addressId.equals(SPUtils.getString("addressId"))) {
            // The answer arrives in onChangeSuccess.
            getPresenter().getAddress(id, SPUtils.getString("addressId"));
        }
    }

    /**
     * Applies one order answer: stores the values the click handlers need, fills the price rows,
     * shows one layout per orderStatus from 0 to 6, and ends with the latest courier entry. Views
     * hidden here are not made visible again by a later call.
     */
    @Override
    public void onSuccess(OrderDetailBean result) {
        refundOrderStatus = result.getOrder().refundOrderStatus;
        // Writes the order's address id both to the field and to SPUtils, so onResume sees them
        // equal until a new address is chosen.
        SPUtils.putString("addressId", addressId = "" + result.getAddress().getId());
        // The new object is replaced at once by the order from the answer, which is what the
        // payment screen receives.
        bean1 = new OrderDetailBean.OrderBean();
        bean1 = result.getOrder();

        orderNo = result.getOrder().getOrderNo();

        // Rebuilt on every answer: one entry per ordered item, holding id, cover image, count as
        // text and name, for the after-sales screen.
        listIntent = new ArrayList<>();
        for (int i = 0; i < result.getOrderGoods().size(); i++) {
            GoodsIntentBean bean = new GoodsIntentBean();
            bean.setId("" + result.getOrderGoods().get(i).getGoodsId());
            bean.setImg(result.getOrderGoods().get(i).getCoverImg());
            bean.setNum("" + result.getOrderGoods().get(i).getGoodsNum());
            bean.setTitle(result.getOrderGoods().get(i).getGoodsName());
            listIntent.add(bean);
        }
        // Pay types 1 to 5 map to WeChat, Alipay, balance, balance with WeChat and balance with
        // Alipay; any other value leaves the row as it was. Pay type 3 also hides the
        // payment-number row.
        if (result.getOrder().getPayType() == 1) {
            kv_pay_type.setValueText("微信");
        } else if (result.getOrder().getPayType() == 2) {
            kv_pay_type.setValueText("支付宝");
        } else if (result.getOrder().getPayType() == 3) {
            kv_pay_type.setValueText("余额");
            rl_bottom_pay_num.setVisibility(View.GONE);
        } else if (result.getOrder().getPayType() == 4) {
            kv_pay_type.setValueText(getString(R.string.pay_type_ye_wx));
        } else if (result.getOrder().getPayType() == 5) {
            kv_pay_type.setValueText(getString(R.string.pay_type_ye_alipay));
        }

        // Kept for onClick and handed to the goods adapter together with the order number and id.
        orderStatus = result.getOrder().getOrderStatus();
        adapter.setOderStatus(orderStatus);

        adapter.setOrderNo(result.getOrder().getOrderNo());
        adapter.setOrderNoId("" + result.getOrder().getId());

        // A missing service or coupon price shows as zero; the coupon is shown with a minus sign.
        if (result.getOrder().getServicePrice() == null) {
            kv_zonghefei.setValueText("￥0.00");
        } else {
            kv_zonghefei.setValueText("￥" + result.getOrder().getServicePrice());
        }
        if (result.getOrder().getCouponPrice() == null) {
            kv_youhuiquan.setValueText("-￥0.00");
        } else {
            kv_youhuiquan.setValueText("-￥" + result.getOrder().getCouponPrice());
        }

        orderNoZT = result.getOrder().getOrderNo();
        zfH = result.getOrder().getOutTradeNo();
        //订单编号
        tv_bottom_num.setText(result.getOrder().getOrderNo());

        // Concatenation turns these values into text; these strings are what the refund and
        // after-sales screens receive.
        yunfei = "" + result.getOrder().getPostage();
        shuai = "" + result.getOrder().getGoodsTax();
        money = "" + result.getOrder().getRefundPrice();

        //商品金额
        kv_goods_price.setValueText("￥" + CalculationUtils.priceFormat(result.getOrder().getActualCost()));
        // The score goes through the same price formatter and is shown as the amount earned.
        kv_huozhi.setValueText("可获得" + CalculationUtils.priceFormat(result.getOrder().getScore()) + "获值");
        //运费
        if (yunfei.equals("0.0")) {
            // Zero postage is detected by its text form "0.0" and shown as ￥0.00; any other value
            // goes through priceFormat.
            kv_yunfei.setValueText("￥0.00");
        } else {
            kv_yunfei.setValueText("￥" + CalculationUtils.priceFormat(result.getOrder().getPostage()));
        }
        //税费
        if (shuai.equals("0.0")) {
            // Same text test as postage, applied to the tax.
            kv_shuifei.setValueText("￥0.00");
        } else {
            kv_shuifei.setValueText("￥" + CalculationUtils.priceFormat(result.getOrder().getGoodsTax()));
        }
        //实付款
        tv_price.setText("￥" + CalculationUtils.priceFormat(result.getOrder().totalFee));

        // Status 0, awaiting payment: address shown, payment rows hidden, and the buttons read
        // 取消订单, 修改地址 and 去支付, which onClick maps to the cancel panel, the address picker and the
        // payment screen.
        if (result.getOrder().getOrderStatus() == 0) {
            //待付款
            tv_top_type.setText("待付款");
            tv_top_info.setText("请在15分内完成支付，超时订单将自动取消");
            rl_wl.setVisibility(View.GONE);
            layout_address.setVisibility(View.VISIBLE);

            tv_address_name.setText(result.getAddress().getReceiveName() + "  " + result.getAddress().getReceivePhone());
            tv_address_address.setText(result.getAddress().getFullAddressDetail());

            //创建时间
            tv_bottom_time.setValueText(result.getOrder().getCreateTime());
            rl_bottom_pay_num.setVisibility(View.GONE);
            kv_pay_time.setVisibility(View.GONE);
            line_pay_time.setVisibility(View.GONE);
            kv_pay_type.setVisibility(View.GONE);
            line_pay_state.setVisibility(View.GONE);
            kv_deliver_time.setVisibility(View.GONE);

            btn_one.setText("取消订单");
            btn_two.setText("修改地址");
            btn_three.setText("去支付");
            // The goods list uses adapter type 1 here and for statuses 1, 4, 5 and 6; statuses 2
            // and 3 use type 2.
            adapter.setData(result.getOrderGoods());
            adapter.setType(1);
        } else if (result.getOrder().getOrderStatus() == 1) {
            //待发货
            tv_top_type.setText("待发货");
            // Status 1, awaiting shipment: btn_one becomes 申请退款 for the refund form, btn_two still
            // changes the address, and btn_three is hidden.
            tv_top_info.setText("商品出库中，请耐心等待收货");
            rl_wl.setVisibility(View.GONE);
            layout_address.setVisibility(View.VISIBLE);
            tv_address_name.setText(result.getAddress().getReceiveName() + "  " + result.getAddress().getReceivePhone());
            tv_address_address.setText(result.getAddress().getFullAddressDetail());

            //创建时间
            tv_bottom_time.setValueText(result.getOrder().getCreateTime());
            //支付订单号
            tv_bottom_pay.setText(result.getOrder().getOutTradeNo());
            //支付时间
            kv_pay_time.setValueText(result.getOrder().getPayTime());
            //支付方式
            if (result.getOrder().getPayType() == 1) {
                kv_pay_type.setValueText("微信");
            } else if (result.getOrder().getPayType() == 2) {
                kv_pay_type.setValueText("支付宝");
            } else if (result.getOrder().getPayType() == 3) {
                kv_pay_type.setValueText("余额");
            } else if (result.getOrder().getPayType() == 4) {
                kv_pay_type.setValueText(getString(R.string.pay_type_ye_wx));
            } else if (result.getOrder().getPayType() == 5) {
                //余额-支付宝
                kv_pay_type.setValueText(getString(R.string.pay_type_ye_alipay));
            }
            kv_deliver_time.setVisibility(View.GONE);
            btn_one.setText("申请退款");
            btn_two.setText("修改地址");

            btn_three.setVisibility(View.GONE);
            adapter.setData(result.getOrderGoods());
            adapter.setType(1);
        } else if (result.getOrder().getOrderStatus() == 2) {
            //待收货
            tv_top_type.setText("待收货");
            // Status 2, awaiting receipt: logistics row and delivery time shown; btn_one is
            // hidden, btn_two opens logistics and btn_three confirms receipt.
            tv_top_info.setText("商品已发货，请耐心等待收货");
            rl_wl.setVisibility(View.VISIBLE);
            layout_address.setVisibility(View.VISIBLE);
            tv_address_name.setText(result.getAddress().getReceiveName() + "  " + result.getAddress().getReceivePhone());
            tv_address_address.setText(result.getAddress().getFullAddressDetail());

            //创建时间
            tv_bottom_time.setValueText(result.getOrder().getCreateTime());
            //支付订单号
            tv_bottom_pay.setText(result.getOrder().getOutTradeNo());
            //支付时间
            kv_pay_time.setValueText(result.getOrder().getPayTime());
            //支付方式
            if (result.getOrder().getPayType() == 1) {
                kv_pay_type.setValueText("微信");
            } else if (result.getOrder().getPayType() == 2) {
                kv_pay_type.setValueText("支付宝");
            } else if (result.getOrder().getPayType() == 3) {
                kv_pay_type.setValueText("余额");
            } else if (result.getOrder().getPayType() == 4) {
                //余额-微信
                kv_pay_type.setValueText(getString(R.string.pay_type_ye_wx));
            } else if (result.getOrder().getPayType() == 5) {
                //余额-支付宝
                kv_pay_type.setValueText(getString(R.string.pay_type_ye_alipay));
            }
            //发货时间
            kv_deliver_time.setValueText(result.getOrder().getDeliveryTime());
            // btn_one is hidden before its label is set, so the 整单售后 text is not seen in this
            // state.
            btn_one.setVisibility(View.GONE);
            btn_one.setText("整单售后");
            btn_two.setText("查看物流");
            btn_three.setText("确认收货");
            adapter.setData(result.getOrderGoods());
            adapter.setType(2);
        } else if (result.getOrder().getOrderStatus() == 3) {
            //已完成
            tv_top_type.setText("已完成");
            // Status 3, completed: same layout as status 2 but without the confirm button.
            tv_top_info.setText("该订单已交易完成");
            rl_wl.setVisibility(View.VISIBLE);
            layout_address.setVisibility(View.VISIBLE);
            tv_address_name.setText(result.getAddress().getReceiveName() + "  " + result.getAddress().getReceivePhone());
            tv_address_address.setText(result.getAddress().getFullAddressDetail());

            //创建时间
            tv_bottom_time.setValueText(result.getOrder().getCreateTime());
            //支付订单号
            tv_bottom_pay.setText(result.getOrder().getOutTradeNo());
            //支付时间
            kv_pay_time.setValueText(result.getOrder().getPayTime());
            //支付方式
            if (result.getOrder().getPayType() == 1) {
                kv_pay_type.setValueText("微信");
            } else if (result.getOrder().getPayType() == 2) {
                kv_pay_type.setValueText("支付宝");
            } else if (result.getOrder().getPayType() == 3) {
                kv_pay_type.setValueText("余额");
            } else if (result.getOrder().getPayType() == 4) {
                //余额-微信
                kv_pay_type.setValueText(getString(R.string.pay_type_ye_wx));
            } else if (result.getOrder().getPayType() == 5) {
                //余额-支付宝
                kv_pay_type.setValueText(getString(R.string.pay_type_ye_alipay));
            }
            //发货时间
            kv_deliver_time.setValueText(result.getOrder().getDeliveryTime());
            btn_one.setVisibility(View.GONE);
            btn_one.setText("整单售后");
            btn_two.setText("查看物流");
            btn_three.setVisibility(View.GONE);
            adapter.setData(result.getOrderGoods());
            adapter.setType(2);
        } else if (result.getOrder().getOrderStatus() == 4) {
            //已取消
            tv_top_type.setText("已取消");
            rl_bottom_pay_num.setVisibility(View.GONE);
            // Status 4, closed for non-payment: the payment rows and all three buttons are hidden.
            tv_top_info.setText(" 关闭原因：超时未支付，订单已关闭");
            rl_wl.setVisibility(View.GONE);
            layout_address.setVisibility(View.VISIBLE);
            tv_address_name.setText(result.getAddress().getReceiveName() + "  " + result.getAddress().getReceivePhone());
            tv_address_address.setText(result.getAddress().getFullAddressDetail());

            //创建时间
            tv_bottom_time.setValueText(result.getOrder().getCreateTime());
            //支付订单号
            tv_bottom_pay.setVisibility(View.GONE);
            //支付时间
            kv_pay_time.setVisibility(View.GONE);
            //支付方式
            kv_pay_type.setVisibility(View.GONE);
            //发货时间
            kv_deliver_time.setVisibility(View.GONE);
            btn_one.setVisibility(View.GONE);
            btn_two.setVisibility(View.GONE);
            btn_three.setVisibility(View.GONE);
            adapter.setData(result.getOrderGoods());
            adapter.setType(1);
        } else if (result.getOrder().getOrderStatus() == 5) {
            //已取消
            tv_top_type.setText("已取消");
            rl_bottom_pay_num.setVisibility(View.GONE);
            // Status 5, refund completed: payment time and type are still filled; delivery time
            // and all buttons are hidden.
            tv_top_info.setText("申请退款成功，交易关闭，点击可查看退款到账进度");
            rl_wl.setVisibility(View.GONE);
            layout_address.setVisibility(View.VISIBLE);
            tv_address_name.setText(result.getAddress().getReceiveName() + "  " + result.getAddress().getReceivePhone());
            tv_address_address.setText(result.getAddress().getFullAddressDetail());

            //创建时间
            tv_bottom_time.setValueText(result.getOrder().getCreateTime());
            //支付订单号
            tv_bottom_pay.setText(result.getOrder().getOutTradeNo());
            //支付时间
            kv_pay_time.setValueText(result.getOrder().getPayTime());
            //支付方式
            if (result.getOrder().getPayType() == 1) {
                kv_pay_type.setValueText("微信");
            } else if (result.getOrder().getPayType() == 2) {
                kv_pay_type.setValueText("支付宝");
            } else if (result.getOrder().getPayType() == 3) {
                kv_pay_type.setValueText("余额");
                rl_bottom_pay_num.setVisibility(View.GONE);
            } else if (result.getOrder().getPayType() == 4) {
                //余额-微信
                kv_pay_type.setValueText(getString(R.string.pay_type_ye_wx));
            } else if (result.getOrder().getPayType() == 5) {
                //余额-支付宝
                kv_pay_type.setValueText(getString(R.string.pay_type_ye_alipay));
            }
            //发货时间
            kv_deliver_time.setVisibility(View.GONE);
            btn_one.setVisibility(View.GONE);
            btn_two.setVisibility(View.GONE);
            btn_three.setVisibility(View.GONE);
            adapter.setData(result.getOrderGoods());
            adapter.setType(1);
        } else if (result.getOrder().getOrderStatus() == 6) {
            //已取消
            tv_top_type.setText("已取消");
            rl_bottom_pay_num.setVisibility(View.GONE);
            // Status 6, cancelled by the user: same hidden rows and buttons as status 4.
            tv_top_info.setText("您已主动取消订单");
            rl_wl.setVisibility(View.GONE);
            layout_address.setVisibility(View.VISIBLE);
            tv_address_name.setText(result.getAddress().getReceiveName() + "  " + result.getAddress().getReceivePhone());
            tv_address_address.setText(result.getAddress().getFullAddressDetail());

            //创建时间
            tv_bottom_time.setValueText(result.getOrder().getCreateTime());
            //支付订单号
            tv_bottom_pay.setVisibility(View.GONE);
            //支付时间
            kv_pay_time.setVisibility(View.GONE);
            //支付方式
            kv_pay_type.setVisibility(View.GONE);
            //发货时间
            kv_deliver_time.setVisibility(View.GONE);
            btn_one.setVisibility(View.GONE);
            btn_two.setVisibility(View.GONE);
            btn_three.setVisibility(View.GONE);
            adapter.setData(result.getOrderGoods());
            adapter.setType(1);
        }

        // Courier data is optional. Its context replaces the placeholder only when non-empty,
        // which the logistics-row click relies on, while the time is set whenever a courier entry
        // exists.
        if (result.courier != null) {
            if (!TextUtils.isEmpty(result.courier.context)) {
                tvExpress.setText(result.courier.context);
            }
            tvExpressTime.setText(result.courier.ftime);
        }


    }

    /**
     * Called after the cancel request from tv_yes succeeds; the screen closes instead of
     * reloading.
     */
    @Override
    public void onBackOrder(BackOrderBean result) {
        finish();
    }

    /**
     * Confirm-receipt answer: only the server message is shown; nothing is reloaded, so the
     * displayed status stays as it was.
     */
    @Override
    public void onYesGet(BackOrderBean result) {
        Toast.makeText(OrderDetailActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Address-change answer: clears ifClick so onResume stops comparing, then reloads the order so
     * onSuccess stores the new address id.
     */
    @Override
    public void onChangeSuccess(BaseBean result) {
        RxToast.centerMessage(result.msg);
        ifClick = "0";
        getPresenter().getInfo(id);
    }

}
