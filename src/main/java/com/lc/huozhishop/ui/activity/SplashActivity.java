/*
 * Launch screen that either shows the privacy dialog on first start or waits briefly before moving
 * on. start stores any id query parameter from an ACTION_VIEW link in the static id, then reads
 * the SP_GUIDE preference: true, the default, shows DialogLoginYinsi, and accepting it starts the
 * countdown, while declining finishes this screen. When the 1.5-second timer ends it opens
 * GuideActivity on first start, clearing the flag, or ADActivity otherwise, then finishes.
 */
package com.lc.huozhishop.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.ui.dialog.DialogLoginYinsi;
import com.lc.huozhishop.ui.guide.GuideActivity;
import com.lc.huozhishop.ui.welcom.ADActivity;
import com.lc.huozhishop.utils.SPUtils;

/**
 * 启动界面
 */
public class SplashActivity extends BaseAct {

    public final String SP_GUIDE = "SP_GUIDE";
    /**
     * Static so later screens can read the link id after this activity finishes; it keeps its
     * value until another link sets it again.
     */
    public static String id;

    /**
     * 首次进入跳转到引导页，之后跳转到广告页
     */
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //若当前Activity是被带到前台而启动的，则直接关闭不做操作
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returning here skips super.onCreate, so nothing the base class sets up runs for this
            // instance.
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initEvent() {
        start();
    }

    //计时器
    private CountDownTimer countDownTimer = new CountDownTimer(1500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int time = (int) (millisUntilFinished / 1000);
            String timeStr = String.valueOf(time);
        }

        @Override
        public void onFinish() {
            //isFirst = true 进入引导页
            if (isFirst) {
                // 不再显示引导页
                SPUtils.putBoolean(SP_GUIDE, false);
                // 跳转到引导页
                AppManager.get().startActivity(new Intent(SplashActivity.this, GuideActivity.class));
            } else {
                AppManager.get().startActivity(new Intent(SplashActivity.this, ADActivity.class));
            }
            finish();
        }
    };

    public void start() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                id = uri.getQueryParameter("id");
            }
        }
        //之前没有进行跳转，为首次进入
        isFirst = SPUtils.getBoolean(SP_GUIDE, true);

        if (isFirst) {
            showYinsiDialog();
        } else {
            // Cancelling first makes start restart from the full 1500 ms if the timer was already
            // running.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    private void showYinsiDialog() {
        DialogLoginYinsi areaDialog = new DialogLoginYinsi(this, R.style.goods_info_dialog);
        areaDialog.setDialogBtnClicklistener(new DialogLoginYinsi.DialogBtnClicklistener() {
            @Override
            public void dialogbtnclick(boolean isOk) {
                if (isOk) {
                    areaDialog.dismiss();
                    countDownTimer.cancel();
                    countDownTimer.start();
                } else {
                    // Declining finishes the splash screen without starting the timer, so neither
                    // the guide nor the ad screen opens.
                    areaDialog.dismiss();
                    finish();
                }
            }
        });
        areaDialog.show();
    }
}
