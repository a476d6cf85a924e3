/*
 * Lists the goods of a buy-gifts activity as image rows. The screen reads the activity id from the
 * intent_flg extra and asks the presenter for the data, and onGetBuyGifts fills the list and title
 * when the result arrives. A tap on a row opens that goods item's detail screen, carrying the
 * activity id. The title-bar right button sends logged-in users to the share screen and everyone
 * else to login. share turns an image into a 150x150 thumbnail on white through the static
 * newBitmap and passes it to WxShareUtils.
 */
package com.lc.huozhishop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.HomeEntity;
import com.lc.huozhishop.bean.QuestionBean;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.ShareEventActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.ui.top.TopListResult;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.wxapi.WxShareUtils;

import java.util.List;

public class BuyGiftsActivity extends BaseMvpAct<HomeView, HomePresenter> implements HomeView {

    /**
     * Activity id from the intent_flg extra, or 0 when the extra is absent. It is forwarded to the
     * share screen and to each goods detail screen.
     */
    private int activityFlg;
    @BindView(R.id.rv_buy_gifts)
    RecyclerView buyGiftsRv;
    private BaseDialog areaDialog;
    /**
     * Shared by every instance. drawableBitmapOnWhiteBg overwrites it on each call, and share
     * reads it right after.
     */
    private static Bitmap newBitmap;
    private static String img;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_gifts;
    }

    @Override
    protected void initEvent() {
        // Read before the request because onGetBuyGifts hands this flag to the adapter.
        activityFlg = getIntent().getIntExtra("intent_flg", 0);
        getPresenter().getBuyGiftsInfo();
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * This screen only reacts to onGetBuyGifts; the other HomeView callbacks have empty bodies.
     */
    @Override
    public void setHomeData(HomeEntity results) {

    }

    @Override
    public void questions(QuestionBean results) {

    }

    @Override
    public void onUserInfoSuccess(UserInfo results) {

    }

    @Override
    public void onGetBuyGifts(BuyGiftsResult results) {
        // The layout manager and adapter are both set on each result, so a repeated response
        // replaces the list rather than adding to it. results.data and its goods list must be
        // non-null here.
        buyGiftsRv.setLayoutManager(new LinearLayoutManager(this));
        buyGiftsRv.setAdapter(new BuyGiftsAdapter(results.data.goods, activityFlg));
        getTitleView().setTitle(results.title);

    }

    @Override
    public void onGetTryOut(TopListResult results) {

    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Sharing requires login. Without it, only the login screen is started and the method
        // returns.
        if (!UserUtils.getInstance().isLogin()) {
            AppManager.get().startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The event id is the intent flag as a string. This screen sends event_type "3", while
        // FrigoodsActivity sends "2".
        startActivity(new Intent(this, ShareEventActivity.class)
                .putExtra("event_id", String.valueOf(activityFlg))
                .putExtra("event_type", "3"));
    }

    /**
     * Loads img as a bitmap, turns it into a white-backed 150x150 thumbnail and calls shareWeb
     * with it. Type "1" and any other type differ only in the last argument.
     */
    private void share(String img, String title, String info, String url, String type) {
        Glide.with(this).asBitmap().load(img).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // With filtering on, the image is stretched to exactly 150x150 whatever its aspect
                // ratio; for example, 600x300 becomes 150x150.
                Bitmap bm = Bitmap.createScaledBitmap(resource, 150, 150, true);
                // The return value is ignored; the thumbnail is read back through the static
                // newBitmap.
                drawableBitmapOnWhiteBg(BuyGiftsActivity.this, bm);
                if (type.equals("1")) {
                    WxShareUtils.shareWeb(BuyGiftsActivity.this, Constants.WXappid, "", title, info, newBitmap, "2", "1");
                } else {
                    WxShareUtils.shareWeb(BuyGiftsActivity.this, Constants.WXappid, "", title, info, newBitmap, "2", "2");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // When the image fails to load, it still shares, but with an empty title and text,
                // no thumbnail, and "1" where the success path passes "2".
                WxShareUtils.shareWeb(BuyGiftsActivity.this, Constants.WXappid, "", "", "", null, "1", "1");

            }
        });
    }

    /**
     * Makes a new 150x150 ARGB bitmap filled white and draws the source at its top-left, so
     * transparent pixels show white. A larger source is cropped at the right and bottom; a smaller
     * one leaves white margins there. The result is stored in newBitmap and also returned.
     */
    public static Bitmap drawableBitmapOnWhiteBg(Context context, Bitmap bitmap) {
        newBitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(context.getResources().getColor(android.R.color.white));

        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return newBitmap;
    }

    /**
     * One image row per goods entry. Tapping a row opens the goods detail for its goodsId and
     * carries the activity id.
     */
    private static class BuyGiftsAdapter extends BaseQuickAdapter<BuyGiftsResult.BuyGoodsEntity, BaseViewHolder> {
        private int activityId;

        public BuyGiftsAdapter(List<BuyGiftsResult.BuyGoodsEntity> data, int activityFlg) {
            super(R.layout.item_brand_introduce, data);
            this.activityId = activityFlg;
        }


        @Override
        protected void convert(BaseViewHolder helper, BuyGiftsResult.BuyGoodsEntity item) {
            // Overwrites the outer static img with this row's image, so after binding it holds the
            // URL of whichever row was bound last.
            img = item.goodsImage;
            Glide.with(mContext)
                    .load(item.goodsImage)
                    .into((ImageView) helper.getView(R.id.iv_brand_introduce));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // goodsId is sent as the string extra "id", while intent_flg stays an int.
                    mContext.startActivity(new Intent(mContext, GoodsDeatilActivity.class)
                            .putExtra("id", String.valueOf(item.goodsId))
                            .putExtra("intent_flg",activityId));
                }
            });

        }

    }
}
