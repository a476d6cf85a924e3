/*
 * Receives the WeChat SDK's callback after a payment. The intent is passed to the shared WX API
 * from App, which calls back onResp. The outcome is posted on RxBus as an RxPayBusBean, with code
 * 1 for success and 0 otherwise. The activity has no layout of its own and finishes after every
 * response without a transition.
 */
package com.lc.huozhishop.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayResultActivity;
import com.hwangjr.rxbus.RxBus;
import com.lc.huozhishop.App;
import com.lc.huozhishop.bean.RxPayBusBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the SDK result from the launching intent and calls onReq or onResp on
        // this handler.
        App.getWXManager().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so later getIntent calls see the new result rather
        // than the one from creation.
        setIntent(intent);
        App.getWXManager().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // A new bundle is made for each response. For pay responses it holds the boolean outcome
        // under PayWxSuccessActivity.EXTRA_PAY_RESULT.
        mBundle = new Bundle();
        Runnable launchCode = () -> {
            Intent intent = new Intent(WXPayEntryActivity.this, PayResultActivity.class);
            intent.putExtras(mBundle);
            startActivity(intent);
        };
        // Responses of any other type post nothing on the bus and only finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {    // 微信支付
            RxPayBusBean data = new RxPayBusBean();
            switch (resp.errCode) {
                // Cancel posts 0 and success posts 1. Every other error code also posts 0 and
                // shows a toast, so subscribers get the same code for a cancel and a failure.
                case BaseResp.ErrCode.ERR_USER_CANCEL: // 支付取消
                    mBundle.putBoolean(PayWxSuccessActivity.EXTRA_PAY_RESULT, false);
                    data.code = 0;
                    RxBus.get().post(data);
                    break;
                case BaseResp.ErrCode.ERR_OK: // 支付成功
                    mBundle.putBoolean(PayWxSuccessActivity.EXTRA_PAY_RESULT, true);
                    data.code = 1;
                    RxBus.get().post(data);
                    break;
                default:
                    Toast.makeText(WXPayEntryActivity.this, "程序内部错误，请前往系统设置提交反馈", Toast.LENGTH_SHORT).show();
                    data.code = 0;
                    RxBus.get().post(data);
                    break;
            }
        }
        // Finishing on every response, paid or not, keeps this blank activity from staying on
        // screen.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both resource ids turns off the enter and exit animations.
        overridePendingTransition(0, 0);
    }
}
