/*
 * Shows the detail of one after-sale refund. initEvent sets up an empty progress list and asks the
 * presenter for the record whose id comes from the launching intent's sid extra. onTKSuccess then
 * fills in the refund method, amount, order number, status texts and progress records, and keeps
 * the order number and contact phone in fields. Clicks on those views copy the order number to the
 * clipboard, open the dialer, or start the IM SDK.
 */
package com.lc.huozhishop.ui.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.annotation.Permission;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.ShouhouTKDetailBean;
import com.lc.huozhishop.ui.adapter.AfterDetailAdapter;
import com.lc.huozhishop.ui.vp.AfterDetailPresent;
import com.lc.huozhishop.ui.vp.AfterDetailView;
import com.lc.huozhishop.ui.vp.ShouhouDetailBean;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.im.ImUtils;
import com.lc.huozhishop.widget.PingFangBoldTextView;

import java.text.DecimalFormat;

public class AfterDetailActivity extends BaseMvpAct<AfterDetailView, AfterDetailPresent> implements AfterDetailView, View.OnClickListener {
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_type_info)
    TextView tv_type_info;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_money)
    PingFangBoldTextView tv_money;
    @BindView(R.id.tv_money_info)
    TextView tv_money_info;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.rv_jd)
    RecyclerView rv_jd;
    @BindView(R.id.tv_kf)
    TextView tv_kf;
    @BindView(R.id.tv_tel)
    TextView tv_tel;

    private AfterDetailAdapter adapter;
    /**
     * Set by onTKSuccess and copied by the tv_order click; null until the detail has loaded.
     */
    private String orderStr;
    /**
     * Set by onTKSuccess; the tv_tel click does nothing while it is still null.
     */
    private String phone;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_detail;
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Starts with no data; rows are only supplied once onTKSuccess gets a non-empty record
        // list.
        adapter = new AfterDetailAdapter(this,null);
        rv_jd.setLayoutManager(manager);
        rv_jd.setAdapter(adapter);

        // The sid extra identifies the refund; if the extra is absent, null is passed on to the
        // presenter.
        getPresenter().getTkInfo(getIntent().getStringExtra("sid"));
        tv_kf.setOnClickListener(this);
        tv_tel.setOnClickListener(this);
        tv_order.setOnClickListener(this);
    }

    @Override
    public AfterDetailPresent createPresenter() {
        return new AfterDetailPresent();
    }

    @Override
    public void onSuccess(ShouhouDetailBean result) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTKSuccess(ShouhouTKDetailBean result) {
        // Maps refund method codes 1 to 5 to a payment label; any other code leaves tv_pay_type
        // with the text the layout gave it.
        if ("1".equals(result.getData().getRefundType())){
            tv_pay_type.setText("微信");
        }else if ("2".equals(result.getData().getRefundType())){
            tv_pay_type.setText("支付宝");
        }else if ("3".equals(result.getData().getRefundType())){
            tv_pay_type.setText("余额");
        }else if ("4".equals(result.getData().getRefundType())){
            tv_pay_type.setText("余额+微信");
        }else if ("5".equals(result.getData().getRefundType())){
            tv_pay_type.setText("余额+支付宝");
        }
        // Always two decimals: for example, 12.5 becomes 12.50 and is shown with the currency sign
        // as ￥12.50.
        String refundPrice = new DecimalFormat("0.00").format(result.getData().getRefundPrice());
        tv_money.setText("￥" + refundPrice);
        String goodsPrice = new DecimalFormat("0.00").format(result.getData().getGoodsTax());
        String refundFreightAmount = new DecimalFormat("0.00").format(result.getData().getPostage());
        orderStr = result.getData().getOrderNo();
        // The label adds a copy hint, but a tap copies only the bare orderStr.
        tv_order.setText(orderStr+" |  复制");
        // Status codes 1 to 5 each set a headline and a detail line. Any other value, including
        // null, falls through to the pending-review texts, because the literal is on the left of
        // equals.
        if ("2".equals(result.getData().getRefundStatus())){
            tv_type.setText("已退款");
            tv_type_info.setText("已退款");
        }else if ("3".equals(result.getData().getRefundStatus())){
            tv_type.setText("退款关闭");
            tv_type_info.setText("退款已关闭");
        }else if ("1".equals(result.getData().getRefundStatus())){
            tv_type.setText("申请退款中");
            tv_type_info.setText("申请退款中");
        }else if ("5".equals(result.getData().getRefundStatus())){
            tv_type.setText("审核未通过");
            tv_type_info.setText("审核未通过");
        }else if ("4".equals(result.getData().getRefundStatus())){
            tv_type.setText("退款受理成功，请关注到账详情");
            tv_type_info.setText("账户余额支付立即到账(包含微信余额＆支付宝余额)，储蓄卡支付预计1-3个工作日，信用卡支付预计1-7个工作日。");
        }else {
            tv_type.setText("待审核");
            tv_type_info.setText("您的服务单已申请成功，待售后审核中，预计在48小时内为您审核");
        }





        // An empty record list hides the progress list instead of leaving a blank area.
        if (result.getData().getRefundRecordList().size()>0){
            adapter.setList(result.getData().getRefundRecordList());
            adapter.setData(result.getData().getRefundRecordList());
        }else {
            rv_jd.setVisibility(View.GONE);
        }
        // Read as a field of the data object, not through a getter.
        phone=result.getData().phone;
    }

    @Override
    public void onHHQX(BaseBean result) {

    }

    @Override
    public void uploadSuccess(String imageUrl) {

    }

    @Override
    public void uploadFailure(String errorMsg) {

    }

    @Override
    public void onJHSuccess(BaseBean result) {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Dispatches on the three views that initEvent registered this listener on.
        switch (v.getId()){
            case R.id.tv_kf:
                ImUtils.initSdk(this);
                break;
            case R.id.tv_order:
                // The success toast is shown before the clip is written. The clip holds orderStr
                // from the most recent load.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                RxToast.centerMessage(getString(R.string.copy_success));
                ClipData mClipData1 = ClipData.newPlainText("Label", orderStr);
                cm.setPrimaryClip(mClipData1);
                break;
            case R.id.tv_tel:
                // Guards taps that arrive before onTKSuccess has stored a number.
                if (phone != null) {
                    callNum(phone);
                }
                break;
        }
    }
    @Permission(Manifest.permission.CALL_PHONE)
    private void callNum(String tell) {
        // Dials only when the number has no asterisk, or has its first one at index 0 or 1. For
        // example, "12*3" has it at index 2, so nothing happens.
        if (tell.toString().indexOf("*") <= 1) {
            Uri uri = Uri.parse("tel:" + tell.toString());
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        }
    }

}
