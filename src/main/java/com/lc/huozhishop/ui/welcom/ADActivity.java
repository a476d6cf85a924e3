/*
 * Splash advertisement screen. It loads one ad from the presenter, shows its cover image and runs
 * a five-second countdown on the skip label. When the countdown ends it opens the home screen if
 * the user is logged in, otherwise the login screen. Tapping the image opens the ad's target and
 * stops the countdown. Tapping skip leaves at once. The first-resume flag and the remaining time
 * let a later onResume move on to the next page.
 */
package com.lc.huozhishop.ui.welcom;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.brand.BrandIntroduceActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.ui.vp.AdData;
import com.lc.huozhishop.ui.vp.AdPresenter;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.UserUtils;

public class ADActivity extends BaseMvpAct<MvpView, AdPresenter> {

    @BindView(R.id.iv_splash)
    ImageView bgAd;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    private boolean isFrist = false;
    /**
     * Remaining milliseconds from the last tick. It is declared before countDownTimer, so that
     * field's initializer reads 5000.
     */
    private long downTime = 5000;
    private AdData.DataBean adData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume at launch is skipped. On a later resume, such as coming back from the
        // ad target after the timer was cancelled, downTime is still positive, so the screen moves
        // on.
        if (isFrist && this.downTime > 0) {
            goNextPage();
        }
        isFrist = true;
    }

    @Override
    protected void initEvent() {
        presenter.getOnAdvertising().subscribe(new ResponseSubscriber<AdData>() {
            @Override
            public void onSuccess(AdData results) {
                GlideUtils.setUpAHeadDefaultImage(bgAd, results.data.coverImg, ContextCompat.getDrawable(ADActivity.this, R.mipmap.ic_bg_advertising));
                adData = results.data;
            }
        });
        // Cancelling before start restarts the count from the full 5000 ms if initEvent runs
        // again.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    //跳转到下一页或者主页
    private void goNextPage() {
        //判断是否登录
        if(UserUtils.getInstance().isLogin()){
            AppManager.get().startActivity(new Intent(ADActivity.this, HomeActivity.class));
        }else{
            AppManager.get().startActivity(new Intent(ADActivity.this, LoginActivity.class));
        }
        finish();
    }

    /**
     * ll_ad is bound here but matches no case, so clicks on it do nothing.
     */
    @OnClick({R.id.iv_splash, R.id.tv_skip, R.id.ll_ad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_splash:
                if(adData!=null){
                    //广告位类型(1=品牌,2=首页,3=商品)
                    if(adData.type == 3){
                        AppManager.get().startActivity(new Intent(ADActivity.this, GoodsDeatilActivity.class).putExtra("id",adData.url));
                    }else if(adData.type == 1){
                        Intent intent = new Intent(ADActivity.this, BrandIntroduceActivity.class);
                        intent.putExtra("brand_id", adData.url);
                        intent.putExtra("brand_name" ,"品牌商城");
                        AppManager.get().startActivity(intent);
                    }else if(adData.type == 2){
                        // For type 2, url holds a page number. Text that is not a whole number
                        // makes Integer.valueOf throw NumberFormatException.
                        AppManager.get().startActivityPage(ADActivity.this, Integer.valueOf(adData.url));
                    }
                    // Any tap that has ad data stops the countdown, even when the type is not 1, 2
                    // or 3.
                    countDownTimer.cancel();
                }
                break;
            case R.id.tv_skip:
                countDownTimer.cancel();
                goNextPage();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from starting another screen after this activity is
        // destroyed.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }

    }

    @Override
    public AdPresenter createPresenter() {
        return new AdPresenter();
    }

    private CountDownTimer countDownTimer = new CountDownTimer(downTime, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            downTime = millisUntilFinished;
            // Whole seconds left, truncated: at 3999 ms the label shows the skip text followed by
            // (3).
            String value = String.valueOf((int)(millisUntilFinished / 1000));
            //避免空指针异常
            if (tvSkip != null){
                tvSkip.setText(getString(R.string.skip) + "(" + value + ")");
            }
        }

        @Override
        public void onFinish() {
            goNextPage();
        }
    };
}
