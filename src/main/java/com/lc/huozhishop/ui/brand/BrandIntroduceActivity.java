/*
 * Hosts a brand page with two tabs, a mall fragment and an introduce fragment, both built from the
 * "brand_id" intent extra and switched through the bottom bar. initEvent wires the tabs and loads
 * both fragments with the first one shown. It then fetches the brand's mall data once, keeping the
 * image, applet code, name and description that the share dialog in onRightClick reads later. The
 * dialog is built on first use and reused, and each open rebinds its views and click listeners
 * from those fields. share and drawableBitmapOnWhiteBg form a separate path that shares a 150x150
 * thumbnail through the static newBitmap.
 */
package com.lc.huozhishop.ui.brand;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindArray;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.Screenshot;
import com.lc.huozhishop.widget.BottomBar;
import com.lc.huozhishop.widget.BottomBarTab;
import com.lc.huozhishop.wxapi.WxShareUtils;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandIntroduceActivity extends BaseAct implements BottomBar.OnTabSelectedListener {
    @BindView(R.id.brand_bottom_bar)
    BottomBar mBrandBar;
    @BindArray(R.array.tab_brand_introduce)
    String[] mTabs;

    /**
     * Index 0 is the mall fragment and index 1 the introduce fragment, matching the order the tabs
     * are added in initEvent, so tab positions index this list directly.
     */
    private List<BaseMvpFragment<BrandView, BrandPresenter>> mFragments = new ArrayList<>(2);
    /**
     * Read from the intent, passed to both fragments and to the mall request, and used as the
     * share id.
     */
    private String brandID;
    /**
     * img, applet, brandName and brandDescription are set only in the getBrandMall success
     * callback and stay null until it runs; onRightClick reads them every time the dialog opens.
     */
    private String img;
    /**
     * Built on the first right-click and kept afterwards, so later clicks reuse the same dialog
     * and its content view.
     */
    private BaseDialog areaDialog;
    private String applet;
    private String brandName;
    private String brandDescription;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_introduce;
    }

    @Override
    protected void initEvent() {
        // Tabs are added in the same order as mFragments, since onTabSelected uses one position
        // for both.
        mBrandBar.addItem(new BottomBarTab(this, R.drawable.select_icon_mall, mTabs[0]));
        mBrandBar.addItem(new BottomBarTab(this, R.drawable.select_icon_introduce, mTabs[1]));

        mBrandBar.setOnTabSelectedListener(this);


        brandID = getIntent().getStringExtra("brand_id");

        mFragments.add(BrandMallFragment.getInstance(brandID));
        mFragments.add(BrandIntroduceFragment.getInstance(brandID));
        // Loads both fragments into the container with index 0 shown and the other hidden; after
        // this, onTabSelected only toggles which one is visible.
        loadMultipleRootFragment(R.id.brand_container, 0, mFragments.get(0), mFragments.get(1));
        mBrandBar.setCurrentItem(0);


        // Separate from the mall fragment's own presenter request; this result only feeds the
        // share dialog fields.
        RetrofitUtils.getInstance().getservice()
                .getBrandMall(brandID)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<BrandMallResult>() {
                    @Override
                    public void onSuccess(BrandMallResult results) {
                        img = results.data.ad.firstImage;
                        applet = results.data.wxacode;
                        brandName = results.data.brandName;
                        brandDescription = results.data.brandDesc;
                    }
                });
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);


        if (areaDialog == null) {
            areaDialog = new BaseDialog.Builder(this)
                    .setContentRes(R.layout.dialog_share_shop)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationGravity(Gravity.BOTTOM)
                    .setInnerMargin(0, 0, 0, 0)
                    .setFullScreen(true)
                    .create();
        }


        // Views are looked up and filled on every open because the fields may have been set or
        // changed since the dialog was created.
        ImageView iv = areaDialog.contentView.findViewById(R.id.iv);
        ImageView ivEwm = areaDialog.contentView.findViewById(R.id.iv_ewm);
        Glide.with(this).load(img).into(iv);
        // The code image loads only when applet is non-empty; otherwise ivEwm keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(applet)){
            Glide.with(this).load(applet).into(ivEwm);
        }


        TextView tv_title = areaDialog.contentView.findViewById(R.id.tv_title);
        tv_title.setText(brandName);


        TextView tv_info = areaDialog.contentView.findViewById(R.id.tv_info);
        tv_info.setText(brandDescription);



        // rl_goods is the region captured as a bitmap by both the tv_pyq share and the tv_down
        // save.
        RelativeLayout rlPreant = areaDialog.contentView.findViewById(R.id.rl_goods);


        areaDialog.contentView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaDialog.dismiss();
            }
        });
        // Dismisses first, then captures rlPreant; a null capture skips the share. Its last two
        // arguments are "3","2", while the tv_wx path passes "3","1".
        areaDialog.contentView.findViewById(R.id.tv_pyq).setOnClickListener(v -> {
            areaDialog.dismiss();
            Bitmap bmp = Screenshot.saveViewBitmap(rlPreant);
            if (bmp != null){
                WxShareUtils.shareWeb(this, Constants.WXappid, brandID, brandName, brandDescription,bmp, "3", "2");
            }
        });
        areaDialog.contentView.findViewById(R.id.tv_wx).setOnClickListener(v -> {
            areaDialog.dismiss();
            // getBitmap loads img and its callback posts the share back with runOnUiThread; a null
            // bitmap skips the share.
            WxShareUtils.getBitmap(img, bitmap -> runOnUiThread(() -> {
                if (bitmap != null){
                    WxShareUtils.shareWeb(this, Constants.WXappid, brandID, brandName, brandDescription, bitmap, "3", "1");
                }
            }));

        });
        areaDialog.contentView.findViewById(R.id.tv_down).setOnClickListener(v -> {
            // The start toast, the capture and the save toast run only inside the permission
            // callback; the dismiss below runs right after the request is made, without waiting
            // for it.
            PermissionXUtil.checkPermission(BrandIntroduceActivity.this, () -> {
                RxToast.centerMessage(getString(R.string.start_download));
                Screenshot.viewShot(rlPreant, "", (bitmap, savePath) -> RxToast.centerMessage("\u4fdd\u5b58\u6210\u529f"));

            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            areaDialog.dismiss();
        });
        areaDialog.show();

    }

    /**
     * Loads img as a bitmap, scales it to 150x150, paints it on white, then shares newBitmap. Type
     * "1" uses the intent's "id" extra with "2","1"; any other type uses brandID with an empty
     * description and "3","1". On a load failure it shares empty strings, a null bitmap and
     * "1","1".
     */
    private void share(String img, String title, String info, String url, String type) {
        Glide.with(this)
                .asBitmap()
                .load(img)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {

                        // Scaling first makes the source fill the 150x150 canvas exactly when
                        // drawableBitmapOnWhiteBg draws it at 0,0.
                        Bitmap bm = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                        drawableBitmapOnWhiteBg(BrandIntroduceActivity.this, bm);
                        if (type.equals("1")) {
                            // Reads the static newBitmap set by the call above, not that call's
                            // return value.
                            WxShareUtils.shareWeb(BrandIntroduceActivity.this, Constants.WXappid, getIntent().getStringExtra("id"), title, info, newBitmap, "2", "1");
                        } else {
                            WxShareUtils.shareWeb(BrandIntroduceActivity.this, Constants.WXappid, brandID, title, "", newBitmap, "3", "1");
                        }

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        WxShareUtils.shareWeb(BrandIntroduceActivity.this, Constants.WXappid, "", "", "", null, "1", "1");

                    }
                });
    }

    /**
     * Static, so every instance shares it, and each drawableBitmapOnWhiteBg call replaces it.
     */
    private static Bitmap newBitmap;

    /**
     * Fills a fixed 150x150 ARGB_8888 canvas with white and draws bitmap at its top-left, so
     * transparent pixels come out white and anything past 150 px is cut off. For example, a
     * 200x100 input keeps its left 150 columns and leaves rows 100 to 149 white. The result is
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

    @Override
    public boolean onTabSelected(int position, int prePosition) {
        // The title follows the selected tab's label from mTabs.
        getTitleView().setTitle(mTabs[position]);
        // Shows the fragment at position and hides the one at prePosition; this relies on both
        // having been loaded by loadMultipleRootFragment.
        showHideFragment(mFragments.get(position), mFragments.get(prePosition));
        return true;
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }
}
