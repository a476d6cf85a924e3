/*
 * Shows a banner and a two-level goods list grouped by brand, with a countdown to the delivery
 * date. initEvent sets up the parent adapter and a main-thread handler, then requests the banner
 * and calls upateData for the list. Each list response restarts a one-second Timer whose CountTask
 * posts to mHandler, and mHandler lowers deliveryTime by 1000 and redraws the text. When less than
 * a second remains, the timer is cancelled and the list is fetched again. onDestroy cancels any
 * running timer, and the share flow matches BuyGiftsActivity's.
 */
package com.lc.huozhishop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.FrigoodsBannerBean;
import com.lc.huozhishop.bean.FrigoodsListBean;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.ShareEventActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.utils.DataUtils;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.wxapi.WxShareUtils;

import io.reactivex.observers.ResourceObserver;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class FrigoodsActivity extends BaseMvpAct<NewPersonView, NewPersonPresenter> {

    private int activityFlg;

    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Milliseconds left until delivery. upateData sets it, and mHandler counts it down in steps of
     * 1000.
     */
    private Long deliveryTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Ticks once a second while a countdown runs; null when no countdown is scheduled.
     */
    private Timer mTimer;

    /**
     * Runs on the Timer's background thread, so it only posts a message and leaves all view work
     * to mHandler on the main thread.
     */
    private class CountTask extends TimerTask {

        @Override
        public void run() {
            // The handler ignores the message's contents and treats every message as one tick.
            Message msg = Message.obtain();
            mHandler.sendMessage(msg);
        }
    }

    private Handler mHandler;
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    private FrigoodsParentAdapter adapter;
    private BaseDialog areaDialog;
    /**
     * Shared by every instance. drawableBitmapOnWhiteBg writes it and share reads it right after.
     */
    private static Bitmap newBitmap;
    /**
     * Cover image URL kept from the banner response.
     */
    private String img;

    @Override
    public NewPersonPresenter createPresenter() {
        return new NewPersonPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frigoods;
    }

    @Override
    protected void initEvent() {
        activityFlg = getIntent().getIntExtra("intent_flg", 0);
        rcvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FrigoodsParentAdapter(this);
        // The id must be set before rows bind, because each parent row passes it to a newly
        // created child adapter.
        adapter.setActivityId(activityFlg);
        rcvGoods.setAdapter(adapter);
        // Bound to the main looper, so ticks from the timer thread update tvTime on the UI thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Example: with 2500 ms left, ticks leave 1500 and then 500. At 500 the timer
                // stops and the list reloads, which starts a new countdown only if the new
                // delivery time is still ahead.
                if (deliveryTime > 1000) {
                    deliveryTime = deliveryTime - 1000;
                    if (tvTime != null)
                        tvTime.setText("到货日期 " + DataUtils.getDifference(deliveryTime));
                } else {
                    // The timer is cancelled and cleared before the reload, so upateData can
                    // schedule a fresh one.
                    mTimer.cancel();
                    mTimer = null;
                    upateData();
                }
            }
        };
        // The banner request is independent of the list request. It sets the cover image, keeps
        // its URL in img and sets the title.
        getPresenter().getfrigoodsshow().subscribe(new ResponseSubscriber<BaseResponse<FrigoodsBannerBean>>() {
            @Override
            public void onSuccess(BaseResponse<FrigoodsBannerBean> results) {
                img = results.data.coverImg;
                GlideUtils.setUpDefaultImage(iv, results.data.coverImg);
                getTitleView().setTitle(results.title);

            }
        });
        upateData();
    }

    private void upateData() {
        // Errors and completion are ignored, so a failed request leaves the current rows in place
        // and starts no countdown.
        getPresenter().getfrigoodsList().subscribe(new ResourceObserver<FrigoodsListBean>() {
            @Override
            public void onNext(FrigoodsListBean info) {
                // Replaces the whole group list and redraws every row.
                adapter.setList(info.data);
                adapter.notifyDataSetChanged();
                // Subtracting the current time in milliseconds gives the time remaining; a
                // delivery time 90000 ms ahead yields a 90-second countdown.
                deliveryTime = info.deliveryTime - new Date().getTime();
                // A delivery time that is now or already past schedules no timer and leaves the
                // text as it was.
                if (deliveryTime > 0) {
                    if (tvTime != null)
                        tvTime.setText("到货日期 " + DataUtils.getDifference(deliveryTime));
                    mTimer = new Timer();
                    // With a zero delay, the first tick fires at once, so 1000 ms are taken off
                    // immediately and then once a second after that.
                    mTimer.schedule(new CountTask(), 0, 1000);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that no ticks reach mHandler once the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
    }

    @Override
    public void onRightClick(View view) {
        // Uses the same login gate as BuyGiftsActivity, but this screen sends event_type "2".
        super.onRightClick(view);
        if (!UserUtils.getInstance().isLogin()) {
            AppManager.get().startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        startActivity(new Intent(this, ShareEventActivity.class)
                .putExtra("event_id", String.valueOf(activityFlg))
                .putExtra("event_type", "2"));
    }
    /**
     * Follows the same flow as BuyGiftsActivity: a 150x150 scaled image drawn on white is shared
     * with a final argument set by type. If the image fails to load, it shares with empty text and
     * no image.
     */
    private void share(String img, String title, String info, String url, String type) {
        Glide.with(this).asBitmap().load(img).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bm = Bitmap.createScaledBitmap(resource, 150, 150, true);
                drawableBitmapOnWhiteBg(FrigoodsActivity.this, bm);
                if (type.equals("1")) {
                    WxShareUtils.shareWeb(FrigoodsActivity.this, Constants.WXappid, "", title, info, newBitmap, "2", "1");
                } else {
                    WxShareUtils.shareWeb(FrigoodsActivity.this, Constants.WXappid, "", title, info, newBitmap, "2", "2");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                WxShareUtils.shareWeb(FrigoodsActivity.this, Constants.WXappid, "", "", "", null, "1", "1");

            }
        });
    }

    /**
     * Draws the bitmap at the top-left of a new white 150x150 bitmap and keeps the result in the
     * static newBitmap, where share reads it.
     */
    public static Bitmap drawableBitmapOnWhiteBg(Context context, Bitmap bitmap) {
        newBitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(context.getResources().getColor(android.R.color.white));

        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return newBitmap;
    }
}
