/*
 * Shows the outcome of a payment together with the paid order. initEvent reads "ispaystatus",
 * switches the header to the failure look when it is false, requests the order details for the
 * "id" extra and wires the buttons. The presenter's onSuccess then fills the goods list, order
 * number, item count and time, and keeps the order number so its row can copy it. On destruction,
 * AppManager is asked to close the order submission and payment type screens.
 */
package com.lc.huozhishop.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.BackOrderBean;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.OrderDetailBean;
import com.lc.huozhishop.ui.adapter.PayGoodsAdapter;
import com.lc.huozhishop.ui.order.OrderDetailActivity;
import com.lc.huozhishop.ui.shopping.SubmitOrderActivity;
import com.lc.huozhishop.ui.vp.OrderDetailPresent;
import com.lc.huozhishop.ui.vp.OrderDetailView;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

public class PaySuccessActivity extends BaseMvpAct<OrderDetailView, OrderDetailPresent> implements OrderDetailView {

    @BindView(R.id.iv_paystatus)
    ImageView ivPaystatus;
    @BindView(R.id.tv_order_paystatus)
    PingFangScRegularTextView tvOrderPaystatus;
    @BindView(R.id.kv_order_num)
    KeyValueView kvOrderNum;
    @BindView(R.id.kv_goods_num)
    KeyValueView kvGoodsNum;
    @BindView(R.id.kv_pay_time)
    KeyValueView kvPayTime;
    @BindView(R.id.tv_chakandingdan)
    PingFangScRegularTextView tvChakandingdan;
    @BindView(R.id.rv)
    RecyclerView rv;
    private PayGoodsAdapter adapter;
    /**
     * Order number kept by onSuccess and read by the copy listener on the order number row.
     */
    private String order;
    /**
     * Payment outcome from the "ispaystatus" extra, true when the extra is absent; it drives the
     * header, the pay time row and the button's behaviour.
     */
    private boolean ispaystatus = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initEvent() {
        Intent intent = getIntent();
        ispaystatus = intent.getBooleanExtra("ispaystatus",true);
        if (!ispaystatus){
            ivPaystatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_payerror));
            tvOrderPaystatus.setText("订单支付失败！");
            tvChakandingdan.setText("返回订单");
        }
        // The pay time row is shown only for a successful payment.
        kvPayTime.setVisibility(ispaystatus?View.VISIBLE:View.GONE);
        getPresenter().getInfo(intent.getStringExtra("id"));
        tvChakandingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a failure the button only closes this screen. After a success it opens the
                // order details for the same id, closes the payment type screen and then this one.
                if (!ispaystatus){
                    finish();
                }else {
                    AppManager.get().startActivity(new Intent(PaySuccessActivity.this, OrderDetailActivity.class).putExtra("id", intent.getStringExtra("id")));
                    AppManager.get().killActivity(PayTypeActivity.class);
                    finish();
                }
            }
        });
        kvOrderNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the plain order number kept in order, not the row's value text with its
                // copy suffix.
                ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                RxToast.centerMessage(getString(R.string.copy_success));
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData1 = ClipData.newPlainText("Label", order);
                cm.setPrimaryClip(mClipData1);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter starts with null data and is filled by onSuccess.
        adapter = new PayGoodsAdapter(this,null);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
    }

    @Override
    public OrderDetailPresent createPresenter() {
        return new OrderDetailPresent();
    }

    @Override
    public void onSuccess(OrderDetailBean result) {
        adapter.setData(result.getOrderGoods());
        order = result.getOrder().getOrderNo();
        kvOrderNum.setValueText(result.getOrder().getOrderNo() +"  | 复制");
        int num = 0;
        // Item count is the sum of each goods line's quantity, so lines of 2 and 3 give "5"; an
        // empty goods list shows "0".
        for (int i = 0;i<result.getOrderGoods().size();i++){
            num = num + result.getOrderGoods().get(i).getGoodsNum();
        }
        kvGoodsNum.setValueText(num + "");
        kvPayTime.setValueText(result.getOrder().getCreateTime());
    }

    @Override
    public void onBackOrder(BackOrderBean result) {

    }

    @Override
    public void onYesGet(BackOrderBean result) {

    }

    @Override
    public void onChangeSuccess(BaseBean result) {

    }

    @Override
    protected void onDestroy() {
        // The order submission and payment type screens are closed whichever button led out of
        // here; super.onDestroy runs last.
        AppManager.get().killActivity(SubmitOrderActivity.class);
        AppManager.get().killActivity(PayTypeActivity.class);
        super.onDestroy();
    }
}
