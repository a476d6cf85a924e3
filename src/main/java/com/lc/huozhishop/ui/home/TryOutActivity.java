/*
 * Shows try-out goods images for one activity. initEvent reads the "intent_flg" extra as the
 * activity id and calls the presenter's getPleasantlyGift. When the presenter reports through
 * onGetTryOut, the list gets a TopListAdapter over the returned goods and the title is set; the
 * other HomeView callbacks do nothing. The right title button sends logged-out users to login and
 * others to the share-event screen. A private share helper loads an image, squares it onto white
 * at 150x150 and passes it to WxShareUtils.shareWeb.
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

public class TryOutActivity extends BaseMvpAct<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.rv_try_out)
    RecyclerView tryOutRv;

    /**
     * Defaults to 0 when the extra is missing. It is passed both to the adapter for detail
     * navigation and to the share-event screen.
     */
    private int activityFlg;
    /**
     * Static, so it is shared across all instances. drawableBitmapOnWhiteBg writes it and the
     * share callback reads it right after, so that call must come first.
     */
    private static Bitmap newBitmap;
    /**
     * Static and overwritten on every adapter bind with the goods image last bound; the share
     * method's img parameter shadows it.
     */
    private static String img;
    private BaseDialog areaDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_try_out;
    }

    @Override
    protected void initEvent() {
        activityFlg = getIntent().getIntExtra("intent_flg", 0);
        getPresenter().getPleasantlyGift();

    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void onUserInfoSuccess(UserInfo results) {

    }

    @Override
    public void setHomeData(HomeEntity results) {

    }

    @Override
    public void questions(QuestionBean results) {

    }

    @Override
    public void onGetBuyGifts(BuyGiftsResult result) {

    }

    /**
     * Creates a new layout manager and adapter on each callback, so a repeated result replaces the
     * list instead of appending to it.
     */
    @Override
    public void onGetTryOut(TopListResult result) {
        tryOutRv.setLayoutManager(new LinearLayoutManager(this));
        tryOutRv.setAdapter(new TopListAdapter(result.data.topGoodsList, activityFlg));
        getTitleView().setTitle(result.title);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The login check runs first, and the return keeps logged-out users from reaching the
        // share-event screen.
        if (!UserUtils.getInstance().isLogin()) {
            AppManager.get().startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The activity id travels as a string, so 7 becomes "7", and event_type is fixed at "4".
        startActivity(new Intent(this, ShareEventActivity.class)
                .putExtra("event_id", String.valueOf(activityFlg))
                .putExtra("event_type", "4"));

    }


    /**
     *     分享
     */
    private void share(String img, String title, String info, String url, String type) {
        // Glide loads the image as a bitmap asynchronously. On success the thumbnail is built and
        // shared, with type "1" choosing "1" as the last shareWeb argument and any other type
        // choosing "2". On failure it shares with an empty title and info and no bitmap.
        Glide.with(this)
                .asBitmap()
                .load(img)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Scaling ignores aspect ratio, so a 300x600 image is squeezed to 150x150.
                        Bitmap bm = Bitmap.createScaledBitmap(resource, 150, 150, true);
                        // The return value is ignored; the composited result is read from the
                        // static newBitmap in the shareWeb calls below.
                        drawableBitmapOnWhiteBg(TryOutActivity.this, bm);
                        if (type.equals("1")) {
                            WxShareUtils.shareWeb(TryOutActivity.this, Constants.WXappid, "", title, info, newBitmap, "2", "1");
                        } else {
                            WxShareUtils.shareWeb(TryOutActivity.this, Constants.WXappid, "", title, info, newBitmap, "2", "2");
                        }

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        WxShareUtils.shareWeb(TryOutActivity.this, Constants.WXappid, "", "", "", null, "1",
                                "1");
                    }
                });
    }

    /**
     * Fills a new 150x150 ARGB canvas with white and draws the bitmap at the top-left, so
     * transparent pixels end up white and anything beyond 150 pixels is cut off. The result is
     * both stored in newBitmap and returned.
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
     * Binds each try-out goods entry to the brand-introduce item layout, keeping the activity id
     * given as type for detail navigation.
     */
    private static class TopListAdapter extends BaseQuickAdapter<TopListResult.TopGoodsEntity, BaseViewHolder> {

        private final int activityId;

        public TopListAdapter(List<TopListResult.TopGoodsEntity> data, int type) {
            super(R.layout.item_brand_introduce, data);
            activityId = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, TopListResult.TopGoodsEntity item) {
            // Writes the shared static img on every bind, so it ends up holding the image of
            // whichever item was bound last.
            img = item.goodsImg;
            Glide.with(mContext).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_brand_introduce));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries with goodsId 0 are not tappable through to a detail screen; the tap
                    // is ignored.
                    if (item.goodsId!=0){
                        mContext.startActivity(new Intent(mContext, GoodsDeatilActivity.class)
                                .putExtra("id", String.valueOf(item.goodsId))
                                .putExtra("intent_flg",activityId));
                    }

                }
            });
        }
    }
}
