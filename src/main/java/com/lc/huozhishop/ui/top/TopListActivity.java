/*
 * Shows a vertical list of goods images fetched in one of three ways, chosen by the "intent_flg"
 * extra. Values 5 and 6 call their own presenter requests, and any other value loads the top list.
 * Every path ends in onGetTopList, which builds a TopListAdapter over the returned goods and may
 * replace the title. The adapter opens goods detail on tap and passes the same flag on, or sends
 * logged-out users to login instead. The title bar's right button opens ShareEventActivity with
 * the flag as the event id.
 */
package com.lc.huozhishop.ui.top;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.ShareEventActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.wxapi.WxShareUtils;

import java.util.List;

public class TopListActivity extends BaseMvpAct<TopView, TopPresenter> implements TopView {
    @BindView(R.id.rv_top_list)
    RecyclerView topListRv;
    private BaseDialog areaDialog;
    private static Bitmap newBitmap;
    /**
     * Value of the "intent_flg" extra, or 0 when it is absent. It picks the request in initEvent,
     * becomes the adapter's activityId, and is sent as event_id when sharing.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_list;
    }

    @Override
    protected void initEvent() {
        type = getIntent().getIntExtra("intent_flg", 0);
        if (type == 5) {
            getPresenter().getPleasantlyGift();
            getTitleView().setTitle("惊喜礼包");
        }else if (type==6){
            getPresenter().getUnknownActivity();
            getTitleView().setTitle("活动");
        } else {
            // Only this default branch takes its title from the caller and hides the right-side
            // image; types 5 and 6 use fixed titles and leave that image as it was.
            getTitleView().setTitle(getIntent().getStringExtra("intent_title"));
            getPresenter().getTopList();
            getTitleView().setRightImgVisible(false);
        }
    }

    @Override
    public TopPresenter createPresenter() {
        return new TopPresenter();
    }

    @Override
    public void onGetTopList(TopListResult result) {
        // A fresh layout manager and adapter are installed on every result, so a later response
        // replaces the list rather than adding to it.
        topListRv.setLayoutManager(new LinearLayoutManager(this));
        topListRv.setAdapter(new TopListAdapter(result.data.topGoodsList, type));
        // A non-empty server title overrides the one set in initEvent; a null or empty title keeps
        // it.
        if (!TextUtils.isEmpty(result.title)) {
            getTitleView().setTitle(result.title);
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Sharing needs a logged-in user; otherwise the login screen opens and nothing is shared.
        if (!UserUtils.getInstance().isLogin()) {
            AppManager.get().startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String str ="6";
        // The event type is read back from the displayed title. Only the exact type 5 title gives
        // "5"; anything else gives "6", including a title the server replaced.
        if (((TextView) getTitleView().getTitle()).getText().toString().equals("惊喜礼包")){
           str ="5";
        }else {
            str="6";
        }
        // event_id carries the numeric flag as a string. For example, type 5 with its title still
        // shown sends event_id "5" and event_type "5".
        startActivity(new Intent(this, ShareEventActivity.class).putExtra("event_id", String.valueOf(type)).putExtra("event_type", str));
    }

    /**
     * Binds each TopGoodsEntity to item_brand_introduce by loading its image and wiring a tap
     * handler; it is static, so it holds no reference to the activity.
     */
    private static class TopListAdapter extends BaseQuickAdapter<TopListResult.TopGoodsEntity, BaseViewHolder> {
        /**
         * The activity's type, forwarded as "intent_flg" to the goods detail screen.
         */
        private final int activityId;

        public TopListAdapter(List<TopListResult.TopGoodsEntity> data, int type) {
            super(R.layout.item_brand_introduce, data);
            activityId=type;
        }

        private static String img;



        @Override
        protected void convert(BaseViewHolder helper, final TopListResult.TopGoodsEntity item) {
            img =item.goodsImg;
            Glide.with(mContext)
                    .load(item.goodsImg)
                    .into((ImageView) helper.getView(R.id.iv_brand_introduce));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries with goodsId 0 do nothing on tap, since there is no product to open.
                    if (item.goodsId != 0) {
                        // Login is checked at tap time, not when the row is bound, so rows already
                        // shown open detail once the user has logged in.
                        if (UserUtils.getInstance().isLogin()) {
                            mContext.startActivity(new Intent(mContext, GoodsDeatilActivity.class).putExtra("id", String.valueOf(item.goodsId)).putExtra("intent_flg",activityId));
                        } else {
                            AppManager.get().startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }
                }
            });

        }
    }


    private void share(String img, final String title, final String info, String str, final String type) {
        Glide.with(this).asBitmap().load(img).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap bm = Bitmap.createScaledBitmap(resource, 150, 150, true);
                drawableBitmapOnWhiteBg(TopListActivity.this, bm);

                if (type.equals("1")) {
                    WxShareUtils.shareWeb(TopListActivity.this, Constants.WXappid, "", title, info, newBitmap, "2", "1");
                } else {
                    WxShareUtils.shareWeb(TopListActivity.this, Constants.WXappid, "", title, info, newBitmap, "2", "2");
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);

                WxShareUtils.shareWeb(TopListActivity.this, Constants.WXappid, "", "", "", null, "1", "1");
            }
        });
    }

    /**
     * Draws the bitmap at the top-left of a new 150 by 150 white canvas, stores the result in the
     * static newBitmap and also returns it. A larger input is clipped, and a smaller one leaves
     * white margins.
     */
    public static Bitmap drawableBitmapOnWhiteBg( Context context, Bitmap bitmap) {
        newBitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(context.getResources().getColor(android.R.color.white));
        Paint paint = new Paint();

        canvas.drawBitmap(bitmap, 0, 0, paint);

        return newBitmap;
    }

}
