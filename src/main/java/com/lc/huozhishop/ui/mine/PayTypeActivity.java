/*
 * Lets the user pay an order or an event sign-up fee by WeChat, Alipay, wallet balance, or a
 * combined balance-plus-card route, and then leaves for a result page. initEvent reads the intent
 * to learn the price and order, starts a 15-minute timeout for orders, and asks the server for the
 * wallet balance. The balance reply sets canPay and preselects a method through tabSelect, which
 * writes the type field. On commit, onViewClicked reads type to choose which server request to
 * build and which payment SDK gets the reply. Card results come back through payCallback or the
 * onPayState bus subscriber, and both end in onPaySuccess, which closes this page.
 */
package com.lc.huozhishop.ui.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.adinnet.paywithoutunio.easypay.alipay.AliPay;
import com.adinnet.paywithoutunio.easypay.alipay.AlipayInfoImpli;
import com.adinnet.paywithoutunio.easypay.callback.IPayCallback;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.bean.AliOrderPrePay;
import com.lc.huozhishop.bean.BasePayBean;
import com.lc.huozhishop.bean.OrderDetailBean;
import com.lc.huozhishop.bean.OrderSaveBean;
import com.lc.huozhishop.bean.RxPayBusBean;
import com.lc.huozhishop.bean.WalletBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.activity.SignUpEventActivity;
import com.lc.huozhishop.ui.dialog.DialogPay;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.utils.im.ImUtils;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;
import com.lc.huozhishop.wxapi.WxPayEntity;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Screen state lives in fields shared by the lifecycle, click and network callbacks: type, canPay
 * and walletBalance decide which payment route a commit takes, and orderNo, orderId and orderPrice
 * identify what is paid.
 */
public class PayTypeActivity extends BaseAct {

    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.checkbox_weixin)
    ImageView checkboxWeixin;
    @BindView(R.id.checkbox_zhifubao)
    ImageView checkboxZhifubao;
    @BindView(R.id.checkbox_yue)
    ImageView checkboxYue;
    @BindView(R.id.tv_time_hint)
    TextView TvTimeHint;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.layout_weixin)
    RelativeLayout layoutWeixin;
    @BindView(R.id.layout_yue)
    RelativeLayout layoutYue;
    @BindView(R.id.layout_zhifubao)
    RelativeLayout layoutZhifubao;
    /**
     * Besides the three listed values, tabSelect also writes 4 and 5 for the combined
     * balance-plus-WeChat and balance-plus-Alipay routes; 0 means nothing is picked yet, and
     * commit then only shows a prompt.
     */
    private int type = 0;//1微信 2支付宝 3余额
    /**
     * Public static handle set to this activity in initEvent; nothing in this class resets it.
     */
    public static PayTypeActivity instance = null;
    /**
     * Set only for order payments (intent type other than "3"); orderNo is sent as the order key
     * in every order request, and orderId is passed on to PaySuccessActivity.
     */
    private String orderId;
    private String orderNo;
    /**
     * Filled from the "result" extra: result when type is "1", result2 for any other non-sign-up
     * type; sign-ups read neither.
     */
    private OrderSaveBean.OrderBean result;
    private OrderDetailBean.OrderBean result2;
    /**
     * Stays 0 until getWallet answers; tabSelect compares it with 0 to choose between the plain
     * and the combined card routes.
     */
    private double walletBalance;
    @BindView(R.id.tv_ye)
    PingFangScRegularTextView tv_ye;
    @BindView(R.id.tv_sum)
    PingFangBoldTextView tvSum;
    @BindView(R.id.tv_need)
    PingFangScRegularTextView tv_need;
    @BindView(R.id.tv_child_countdown)
    CountdownView tvGoodsCountdown;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.tv_zfb)
    PingFangScMediumTextView tv_zfb;
    @BindView(R.id.tv_wx)
    PingFangScMediumTextView tv_wx;
    @BindView(R.id.tv_yue)
    PingFangScMediumTextView tv_yue;
    /**
     * 0 before the wallet reply, 1 when the balance does not cover orderPrice, 2 when it does;
     * with 2 the WeChat and Alipay rows ignore taps, with 1 the balance row does.
     */
    private int canPay;
    /**
     * Built lazily by showTipsDialog and reused on later calls.
     */
    private AlertDialog mTipsDialog;
    /**
     * Amount shown in tvSum and sent as totalFee, taken from the order bean or, for sign-ups,
     * parsed from the allPrice extra.
     */
    private double orderPrice;
    /**
     * True only for intent type "3"; it switches every request to the sign-up endpoints, hides the
     * countdown and order hints, and changes where onPaySuccess goes.
     */
    private boolean mIsSign = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    @Override
    protected void initEvent() {
        // Tapping the title bar's right view calls ImUtils.initSdk with this activity.
        mTitleView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImUtils.initSdk(PayTypeActivity.this);
            }
        });
        instance = this;
        Intent intent = getIntent();
        // The "type" extra must be present, since equals is called on it directly; "1" reads an
        // OrderSaveBean, "3" a sign-up, and any other value an OrderDetailBean.
        if (getIntent().getStringExtra("type").equals("1")) {//普通商品
            result = (OrderSaveBean.OrderBean) intent.getSerializableExtra("result");
            orderPrice = result.totalFee;
            orderNo = result.orderNo;
            orderId = result.id + "";
        } else if (getIntent().getStringExtra("type").equals("3")) {//报名活动支付
            mIsSign = true;
            String allPrice = getIntent().getStringExtra("allPrice");
            // A missing allPrice leaves orderPrice at 0, which then shows as ¥ 0.00.
            if (null != allPrice) {
                orderPrice = Double.parseDouble(allPrice);
            }
            // Sign-ups have no payment deadline, so the countdown row and the order-only hints are
            // hidden.
            findViewById(R.id.lin_countdown_pay).setVisibility(View.GONE);
            findViewById(R.id.tv_countdown_tips).setVisibility(View.GONE);
            findViewById(R.id.tv_need).setVisibility(View.GONE);
            findViewById(R.id.tv_introduction_tips).setVisibility(View.GONE);
            findViewById(R.id.tv_introduction_one).setVisibility(View.GONE);
            findViewById(R.id.tv_introduction_two).setVisibility(View.GONE);
        } else {//dingdan xiang qing
            result2 = (OrderDetailBean.OrderBean) intent.getSerializableExtra("result");
            orderPrice = result2.getOrderPrice();
            orderNo = result2.getOrderNo();
            orderId = result2.getId() + "";
        }
        // Pads to two decimals: an orderPrice of 12.5 is shown as "¥ 12.50".
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
        String allPrice = df.format(orderPrice);//返回的是String类型
        tvSum.setText("¥ " + allPrice);
        if (!mIsSign) {
            // 15 * 60 * 1000 is 900000 ms.
            tvGoodsCountdown.start(15 * 60 * 1000);//15分钟
            tvGoodsCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // Disabling the button is what enforces the timeout; the rows can still be
                    // tapped but nothing more can be submitted from this page.
                    btnCommit.setEnabled(false);
                    tvGoodsCountdown.setVisibility(View.GONE);
                    TvTimeHint.setText("订单超时请重新下单");
                    tvGoodsCountdown.stop();
                }
            });
        }

        // The balance reply decides canPay and the default method; until it arrives type stays 0
        // unless the balance row is tapped, since the card rows only react when canPay is 1.
        RetrofitUtils.getInstance().getservice().getWallet().compose(RxUtils.applySchedulers(this)).subscribe(new ResponseSubscriber<WalletBean>() {
            @Override
            public void onSuccess(WalletBean results) {
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                String balance = df.format(results.getData().getBalance());

                tv_ye.setText("剩余￥" + balance);
                walletBalance = results.getData().getBalance();
                // For sign-ups, a balance that covers the price preselects balance payment;
                // otherwise Alipay is preselected and, since mIsSign is true, tabSelect turns that
                // into plain Alipay (type 2) even when some balance exists.
                if (mIsSign) {
                    if (walletBalance >= orderPrice) {
                        tv_zfb.setTextColor(getResources().getColor(R.color.blackBBB));
                        tv_wx.setTextColor(getResources().getColor(R.color.blackBBB));
                        // Example: balance 30.00 against a price of 20.00 gives canPay 2, grey
                        // card labels, and tabSelect(1) sets type 3.
                        canPay = 2;//余额够
                        tv_need.setVisibility(View.GONE);
                        tv_yue.setTextColor(getResources().getColor(R.color.black111));
                        tabSelect(1);
                    } else {
                        tv_zfb.setTextColor(getResources().getColor(R.color.black111));
                        tv_wx.setTextColor(getResources().getColor(R.color.black111));
                        canPay = 1;//余额不够
                        tv_need.setVisibility(View.GONE);
                        tv_yue.setTextColor(getResources().getColor(R.color.blackBBB));
                        tabSelect(2);
                    }
                } else {
                    double total = orderPrice;
                    if (walletBalance >= total) {
                        tv_zfb.setTextColor(getResources().getColor(R.color.blackBBB));
                        tv_wx.setTextColor(getResources().getColor(R.color.blackBBB));
                        canPay = 2;//余额够
                        tv_need.setVisibility(View.GONE);
                        tv_yue.setTextColor(getResources().getColor(R.color.black111));
                        tabSelect(1);
                    } else {
                        // A zero balance greys the balance label and tabSelect(2) gives plain
                        // Alipay, type 2. A short but non-zero balance keeps the balance label
                        // dark and shows tv_need, and tabSelect(2) then picks the combined route:
                        // balance 5.00 against price 20.00 gives type 5.
                        if (walletBalance == 0.00) {
                            tv_zfb.setTextColor(getResources().getColor(R.color.black111));
                            tv_wx.setTextColor(getResources().getColor(R.color.black111));
                            canPay = 1;//余额不够
                            tv_need.setVisibility(View.GONE);
                            tv_yue.setTextColor(getResources().getColor(R.color.blackBBB));
                            tabSelect(2);
                        } else {
                            tv_zfb.setTextColor(getResources().getColor(R.color.black111));
                            tv_wx.setTextColor(getResources().getColor(R.color.black111));
                            canPay = 1;//余额不够
                            tv_need.setVisibility(View.VISIBLE);
                            tv_yue.setTextColor(getResources().getColor(R.color.black111));
                            tabSelect(2);
                        }
                    }
                }
            }
        });
    }


    /**
     * Row taps change the selected method through tabSelect; the commit button branches on type to
     * build a parameter map, call the matching endpoint, and hand the reply to the Alipay or
     * WeChat SDK or, for balance, ask for the trade password first.
     */
    @OnClick({R.id.btn_commit, R.id.layout_zhifubao, R.id.layout_weixin, R.id.layout_yue})
    public void onViewClicked(View view) {
        HashMap<String, String> map;
        switch (view.getId()) {
            case R.id.layout_weixin:
                // The card rows only react when the balance falls short (canPay 1); WeChat goes
                // through tabSelect(3).
                if (canPay == 1) {
                    tabSelect(3);
                }
                break;
            case R.id.layout_zhifubao:
                if (canPay == 1) {
                    tabSelect(2);
                }
                break;
            case R.id.layout_yue:
                // tabSelect(1) itself ignores this when canPay is 1.
                tabSelect(1);
                break;
            case R.id.btn_commit:
                if (type == 2) {//如果是支付宝支付.支付宝支付不需要判断是否设置了交易密码
                    /*支付宝支付*/
                    map = new HashMap<>();
                    // Sign-up payments send the event fields passed in by the caller instead of an
                    // order number.
                    if (mIsSign) {
                        map.put("activityId", getIntent().getStringExtra("activityId"));
                        map.put("allPrice", getIntent().getStringExtra("allPrice"));
                        map.put("number", getIntent().getStringExtra("number"));
                        map.put("appUserId", getIntent().getStringExtra("appUserId"));
                        // The reply's response string is the order info handed to the Alipay SDK;
                        // the outcome comes back on payCallback.
                        RetrofitUtils.getInstance().getservice().getAliSignPay(map).compose(RxUtils.applySchedulers(this)).subscribe(new ResponseSubscriber<AliOrderPrePay>() {
                            @Override
                            public void onSuccess(AliOrderPrePay results) {
                                AliPay aliPay = new AliPay();
                                AlipayInfoImpli alipayInfoImpli = new AlipayInfoImpli();
                                alipayInfoImpli.setOrderInfo(results.response);
                                aliPay.pay(PayTypeActivity.this, alipayInfoImpli, payCallback);
                            }
                        });
                    } else {
                        map.put("orderNo", orderNo);
                        // payType carries the same number as type; the combined route below sends
                        // 5 to this same getAliOrderPay endpoint.
                        map.put("payType", "2");
                        // orderPrice + "" gives Java's double text, so a price of 20 is sent as
                        // "20.0".
                        map.put("totalFee", orderPrice + "");
                        RetrofitUtils.getInstance().getservice().getAliOrderPay(map).compose(RxUtils.applySchedulers(this)).subscribe(new ResponseSubscriber<AliOrderPrePay>() {
                            @Override
                            public void onSuccess(AliOrderPrePay results) {
                                AliPay aliPay = new AliPay();
                                AlipayInfoImpli alipayInfoImpli = new AlipayInfoImpli();
                                alipayInfoImpli.setOrderInfo(results.response);
                                aliPay.pay(PayTypeActivity.this, alipayInfoImpli, payCallback);
                            }
                        });
                    }
                } else if (type == 3) {//如果是余额支付,需要判断是否设置了交易密码
                    // 100 is the value onActivityResult stores after the password setup screen
                    // returns; any other value opens the tips dialog instead of the password
                    // prompt.
                    if (UserUtils.getInstance().getUserInfo().isSetPayPwd == 100) {//已设置交易密码
                        DialogPay dialogPay = new DialogPay(this);
                        dialogPay.show();
                        // The request is only sent once DialogPay passes back the entered
                        // password.
                        dialogPay.setPass(new DialogPay.pass() {
                            @Override
                            public void pass(String pas) {
                                if (mIsSign) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("activityId", getIntent().getStringExtra("activityId"));
                                    map.put("allPrice", getIntent().getStringExtra("allPrice"));
                                    map.put("number", getIntent().getStringExtra("number"));
                                    map.put("appUserId", getIntent().getStringExtra("appUserId"));
                                    map.put("tradersPassword", pas);
                                    RetrofitUtils.getInstance().getservice().getYESignPay(map).compose(RxUtils.applySchedulers(PayTypeActivity.this)).subscribe(new ResponseSubscriber<BasePayBean>() {
                                        @Override
                                        public void onSuccess(BasePayBean results) {
                                            // flg 1 shows the psd_error message and 2 the
                                            // no_balance message; any other flg is treated as
                                            // paid.
                                            if (results.getFlg() == 1) {
                                                ToastUtils.s(PayTypeActivity.this, getString(R.string.psd_error));
                                            } else if (results.getFlg() == 2) {
                                                ToastUtils.s(PayTypeActivity.this, getString(R.string.no_balance));
                                            } else {
                                                if (mIsSign) {
                                                    RxToast.normal("支付成功");
                                                    // A paid sign-up closes SignUpEventActivity as well
                                                    // as this page.
                                                    AppManager.get().killActivity(SignUpEventActivity.class);
                                                } else {
                                                    Intent intent = new Intent(PayTypeActivity.this, PaySuccessActivity.class);
                                                    intent.putExtra("ispaystatus", true);
                                                    intent.putExtra("id", String.valueOf(orderId));
                                                    AppManager.get().startActivity(intent);
                                                }
                                                finish();
                                            }
                                        }
                                    });
                                } else {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("orderNo", orderNo);
                                    map.put("tradersPassword", pas);
                                    map.put("totalFee", orderPrice + "");
                                    RetrofitUtils.getInstance().getservice().getYEOrderPay(map).compose(RxUtils.applySchedulers(PayTypeActivity.this)).subscribe(new ResponseSubscriber<BasePayBean>() {
                                        @Override
                                        public void onSuccess(BasePayBean results) {
                                            // Order replies are told apart by exact msg text
                                            // rather than a code; a reply with any other msg
                                            // counts as paid and opens PaySuccessActivity.
                                            if (results.getMsg().equals("密码错误")) {
                                                ToastUtils.s(PayTypeActivity.this, getString(R.string.psd_error));
                                            } else if (results.getMsg().equals("余额不足")) {
                                                ToastUtils.s(PayTypeActivity.this, getString(R.string.no_balance));
                                            } else {
                                                Intent intent = new Intent(PayTypeActivity.this, PaySuccessActivity.class);
                                                intent.putExtra("ispaystatus", true);
                                                intent.putExtra("id", String.valueOf(orderId));
                                                AppManager.get().startActivity(intent);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {//未设置交易密码
                        // Balance payment needs a trade password, so the user is offered the setup
                        // screen.
                        showTipsDialog();
                    }

                } else if (type == 5) {
                    //聚合支付-支付宝支付（设置了交易密码）
                    if (UserUtils.getInstance().getUserInfo().isSetPayPwd == 100) {
                        map = new HashMap<>();
                        map.put("orderNo", orderNo);
                        // Combined Alipay sends payType 5 with the full orderPrice, and its reply
                        // goes to the Alipay SDK exactly like a plain Alipay payment.
                        map.put("payType", "5");
                        map.put("totalFee", orderPrice + "");
                        RetrofitUtils.getInstance().getservice().getAliOrderPay(map).compose(RxUtils.applySchedulers(this)).subscribe(new ResponseSubscriber<AliOrderPrePay>() {
                            @Override
                            public void onSuccess(AliOrderPrePay results) {
                                AliPay aliPay = new AliPay();
                                AlipayInfoImpli alipayInfoImpli = new AlipayInfoImpli();
                                alipayInfoImpli.setOrderInfo(results.response);
                                aliPay.pay(PayTypeActivity.this, alipayInfoImpli, payCallback);
                            }
                        });
                    } else {
                        showTipsDialog();
                    }
                } else if (type == 1) {
                    /*微信支付*/
                    map = new HashMap<>();
                    if (mIsSign) {
                        map.put("activityId", getIntent().getStringExtra("activityId"));
                        map.put("allPrice", getIntent().getStringExtra("allPrice"));
                        map.put("number", getIntent().getStringExtra("number"));
                        map.put("appUserId", getIntent().getStringExtra("appUserId"));
                        RetrofitUtils.getInstance().getservice().getWXSignPay(map).compose(RxUtils.applySchedulers(this)).subscribe(new ResponseSubscriber<WxPayEntity>() {
                            @Override
                            public void onSuccess(WxPayEntity result) {
                                // A non-zero code means the reply is not used; the user sees a
                                // toast and nothing is sent to WeChat.
                                if (result.getCode() != 0) {
                                    Toast.makeText(PayTypeActivity.this, "订单信息异常,支付失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Each field of the PayReq is copied from the server reply's data,
                                // and the request is sent through App.getWXManager().
                                PayReq request = new PayReq();
                                request.appId = result.getData().getAppid();
                                request.partnerId = result.getData().getPartnerid();
                                request.prepayId = result.getData().getPrepayid();
                                request.packageValue = result.getData().getPackageX();
                                request.nonceStr = result.getData().getNoncestr();
                                request.timeStamp = result.getData().getTimestamp();
                                request.sign = result.getData().getSign();
                                App.getWXManager().sendReq(request);
                            }
                        });
                    } else {
                        map.put("orderNo", orderNo);
                        // payType 1 here and 4 in the combined route below both go to the
                        // getWXOrderPay endpoint.
                        map.put("payType", "1");
                        map.put("totalFee", orderPrice + "");
                        RetrofitUtils.getInstance().getservice().getWXOrderPay(map).compose(RxUtils.applySchedulers(this)).subscribe(new ResponseSubscriber<WxPayEntity>() {
                            @Override
                            public void onSuccess(WxPayEntity result) {
                                if (result.getCode() != 0) {
                                    Toast.makeText(PayTypeActivity.this, "订单信息异常,支付失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                PayReq request = new PayReq();
                                request.appId = result.getData().getAppid();
                                request.partnerId = result.getData().getPartnerid();
                                request.prepayId = result.getData().getPrepayid();
                                request.packageValue = result.getData().getPackageX();
                                request.nonceStr = result.getData().getNoncestr();
                                request.timeStamp = result.getData().getTimestamp();
                                request.sign = result.getData().getSign();
                                App.getWXManager().sendReq(request);
                            }
                        });
                    }
                } else if (type == 4) {
                    //聚合支付-微信支付
                    if (UserUtils.getInstance().getUserInfo().isSetPayPwd == 100) {
                        // Combined WeChat, like combined Alipay, is only started once a trade
                        // password is set.
                        map = new HashMap<>();
                        map.put("orderNo", orderNo);
                        map.put("payType", "4");
                        map.put("totalFee", orderPrice + "");
                        RetrofitUtils.getInstance().getservice().getWXOrderPay(map).compose(RxUtils.applySchedulers(this)).subscribe(new ResponseSubscriber<WxPayEntity>() {
                            @Override
                            public void onSuccess(WxPayEntity result) {
                                if (result.getCode() != 0) {
                                    Toast.makeText(PayTypeActivity.this, "订单信息异常,支付失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                PayReq request = new PayReq();
                                request.appId = result.getData().getAppid();
                                request.partnerId = result.getData().getPartnerid();
                                request.prepayId = result.getData().getPrepayid();
                                request.packageValue = result.getData().getPackageX();
                                request.nonceStr = result.getData().getNoncestr();
                                request.timeStamp = result.getData().getTimestamp();
                                request.sign = result.getData().getSign();
                                App.getWXManager().sendReq(request);
                            }
                        });
                    } else {
                        showTipsDialog();
                    }
                } else {
                    // type 0, meaning no method has been picked yet, reaches this prompt.
                    RxToast.centerMessage("请选择支付方式");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared by all three Alipay requests; success and failure both leave through onPaySuccess,
     * while cancel only shows a toast and keeps this page open.
     */
    private IPayCallback payCallback = new IPayCallback() {
        @Override
        public void success() {
            RxToast.normal("支付成功");
            onPaySuccess(true);
        }

        @Override
        public void failed() {
            RxToast.normal("支付失败");
            onPaySuccess(false);
        }

        @Override
        public void cancel() {
            RxToast.normal("支付取消");
        }
    };

    /**
     * setCancelable(false) keeps back presses from closing the dialog, so only the close icon or
     * the confirm button dismisses it; confirm starts SettingPaypwdActivity with request code
     * 1003.
     */
    private void showTipsDialog() {
        if (mTipsDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null);
            v.findViewById(R.id.iv_tips_close).setOnClickListener(v1 -> {
                // mTipsDialog is assigned below before the dialog can show, so it is set by the
                // time either button is tapped.
                mTipsDialog.dismiss();
            });
            v.findViewById(R.id.tv_tips_confirm).setOnClickListener(v12 -> {
                Intent intent = new Intent(this, SettingPaypwdActivity.class);
                AppManager.get().startResultActivity(intent, 1003);
                mTipsDialog.dismiss();
            });
            builder.setView(v);
            builder.setCancelable(false);
            mTipsDialog = builder.create();
        }
        mTipsDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 1003, whatever resultCode, marks the trade password as set (100)
        // and saves the user, so the next balance or combined commit opens the password prompt.
        if (requestCode == 1003) {
            UserUtils.getInstance().getUserInfo().isSetPayPwd = 100;
            UserUtils.getInstance().saveUser(UserUtils.getInstance().getUserInfo());
        }
    }

    /**
     * Maps a row choice (1 balance, 2 Alipay, 3 WeChat) to type and the checkbox icons. Example:
     * with balance 5.00 on an order, choosing 3 ticks both balance and WeChat and sets type 4;
     * with balance 0 it ticks only WeChat and sets type 1.
     */
    private void tabSelect(int i) {
        switch (i) {
            case 1:   //余额支付
                // Balance can't be chosen while canPay is 1; when it is chosen, the card logos
                // switch to their icon_*_no images.
                if (canPay != 1) {
                    type = 3;
                    checkboxYue.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yixuanzhong));
                    checkboxZhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.icon_weixuanzhong));
                    checkboxWeixin.setImageDrawable(getResources().getDrawable(R.mipmap.icon_weixuanzhong));
                    ivZhifubao.setImageResource(R.mipmap.icon_ali_no);
                    ivWeixin.setImageResource(R.mipmap.icon_wx_no);
                }
                break;
            case 2://支付宝支付
                // When the balance is 0 or less, or this is a sign-up payment, the balance does not
                // contribute, and the plain Alipay request is used. This reads walletBalance, so it
                // only reflects the real balance after getWallet has answered.
                if (walletBalance <= 0 || mIsSign)//余额为0.00则走支付宝支付
                {
                    type = 2;
                    checkboxYue.setImageDrawable(getResources().getDrawable(R.mipmap.icon_weixuanzhong));
                    checkboxZhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yixuanzhong));
                    checkboxWeixin.setImageDrawable(getResources().getDrawable(R.mipmap.icon_weixuanzhong));
                } else {
                    //走聚合支付-支付宝支付
                    type = 5;
                    // Both the balance and Alipay boxes are ticked for the combined route.
                    checkboxYue.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yixuanzhong));
                    checkboxZhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yixuanzhong));
                    checkboxWeixin.setImageDrawable(getResources().getDrawable(R.mipmap.icon_weixuanzhong));

                }
                break;
            case 3://微信支付
                // Same rule as Alipay: no balance or a sign-up gives plain WeChat, otherwise the
                // combined route.
                if (walletBalance <= 0 || mIsSign)//余额为0.00则走微信支付
                {
                    type = 1;
                    checkboxYue.setImageDrawable(getResources().getDrawable(R.mipmap.icon_weixuanzhong));
                    checkboxZhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.icon_weixuanzhong));
                    checkboxWeixin.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yixuanzhong));
                } else {
                    //走聚合支付-微信支付
                    type = 4;
                    checkboxYue.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yixuanzhong));
                    checkboxZhifubao.setImageDrawable(getResources().getDrawable(R.mipmap.icon_weixuanzhong));
                    checkboxWeixin.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yixuanzhong));
                }
                break;
            default:
                break;
        }
    }

    /**
     * RxBus subscriber; code 1 counts as success and every other code as failure, both ending in
     * onPaySuccess.
     */
    @Subscribe
    public void onPayState(RxPayBusBean busBean) {
        if (busBean.code == 1) {
            RxToast.normal("支付成功");
            onPaySuccess(true);
        } else {
            RxToast.normal("支付失败");
            onPaySuccess(false);
        }
    }

    /**
     * Handles both outcomes: for orders it opens PaySuccessActivity with ispaystatus set to the
     * outcome and the order id, for sign-ups it only closes SignUpEventActivity; in both cases
     * this page finishes.
     */
    public void onPaySuccess(boolean ispaystatus) {
        if (mIsSign) {
            AppManager.get().killActivity(SignUpEventActivity.class);
        } else {
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("ispaystatus", ispaystatus);
            intent.putExtra("id", orderId + "");
            startActivity(intent);
        }
        finish();
    }
}
