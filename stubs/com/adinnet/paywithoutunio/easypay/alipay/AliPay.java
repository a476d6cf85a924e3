// Stand-in for the private easypay wrapper (com.adinnet.paywithoutunio.easypay.alipay.AliPay), written
// for this project's calls; the payment is made by the Alipay SDK's PayTask.
package com.adinnet.paywithoutunio.easypay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.adinnet.paywithoutunio.easypay.callback.IPayCallback;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPay {

    /**
     * Pays the order through PayTask on a worker thread (it blocks until the user is done) and
     * tells the callback on the main thread: resultStatus "9000" success, "6001" cancel (the
     * user backed out), anything else failed.
     */
    public void pay(final Activity activity, final AlipayInfoImpli payInfo, final IPayCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(payInfo.getOrderInfo(), true);
            final String resultStatus = result == null ? null : result.get("resultStatus");
            mainHandler.post(() -> {
                if ("9000".equals(resultStatus)) {
                    callback.success();
                } else if ("6001".equals(resultStatus)) {
                    callback.cancel();
                } else {
                    callback.failed();
                }
            });
        }).start();
    }
}
