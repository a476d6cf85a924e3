/*
 * Shows a vertical list of images whose addresses arrive as one comma-separated string in the
 * launching intent, with an optional page title. initEvent reads both extras, splits the string
 * and hands the pieces to ImageAdapter. ImageAdapter loads each address with Glide, and once the
 * drawable is decoded it resizes that row's ImageView so the picture spans the screen width at its
 * own aspect ratio.
 */
package com.lc.huozhishop.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.utils.DeviceUtils;

import java.util.Arrays;
import java.util.List;

public class ImageActivity extends BaseAct {

    /**
     * Intent extra keys read by initEvent; callers put the page title and the comma-separated
     * image list under these names.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";

    @BindView(R.id.rv_images)
    RecyclerView images;
    private String url = "";
    private String title = "aaaa";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_image;
    }

    @Override
    protected void initEvent() {
        url = getIntent().getStringExtra(URL);
        title = getIntent().getStringExtra(TITLE);
        // A missing extra comes back as null, which TextUtils.isEmpty treats like an empty string,
        // so the title is left alone and no adapter is set.
        if (!TextUtils.isEmpty(title)) {
            getTitleView().setTitle(title);
        }
        if (!TextUtils.isEmpty(url)) {
            // One row per piece: "a.jpg,b.jpg" gives two rows. An inner empty piece, as in "a,,b",
            // stays as a row that convert does not load; trailing empty pieces are dropped by
            // split.
            List<String> urlList = Arrays.asList(url.split(","));
            images.setLayoutManager(new LinearLayoutManager(this));
            images.setAdapter(new ImageAdapter(urlList));
        }
    }

    /**
     * Binds each address to an item_brand_introduce row; being static, it reaches a context
     * through the adapter's mContext, not the activity.
     */
    private static class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public ImageAdapter(List<String> data) {
            super(R.layout.item_brand_introduce, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (!TextUtils.isEmpty(item)) {
                ImageView image = helper.getView(R.id.iv_brand_introduce);
                // Loading into a SimpleTarget instead of straight into the view lets the code size
                // the view from the decoded drawable before showing it.
                Glide.with(mContext).load(item).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        image.setImageDrawable(resource);
                        float width = DeviceUtils.getScreenWidth();
                        // The factor maps the drawable's width onto the screen width and is
                        // applied to the height too: a 540x300 image on a 1080-pixel screen gets
                        // scale 2 and a 1080x600 view.
                        float scale = width / resource.getMinimumWidth();
                        int afterWidth = (int) (resource.getMinimumWidth() * scale);
                        int afterHeight = (int) (resource.getMinimumHeight() * scale);
                        // Writing the params back makes the row request the new size; the int
                        // casts drop any fraction.
                        ViewGroup.LayoutParams lp = image.getLayoutParams();
                        lp.width = afterWidth;
                        lp.height = afterHeight;
                        image.setLayoutParams(lp);
                    }
                });
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
