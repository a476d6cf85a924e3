/*
 * Loads images into ImageViews with Glide, using the application context and high priority. A
 * default drawable shows both while loading and on failure. The two two-argument methods differ
 * only in which default image they use.
 */
package com.lc.huozhishop.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.constants.Constants;

/**
 * @Description: glide的封装
 */
public class GlideUtils {

    public static void setUpAHeadDefaultImage(ImageView imageView, String imageUrl) {
        Drawable ic_loadingRID = App.getAppContext().getResources().getDrawable(R.mipmap.ic_normal_image);
        // Non-empty paths not starting with http are taken as server-relative and prefixed:
        // "img/a.png" becomes BASE_URL_FIRST + "hz/app//img/a.png". Full URLs, null and empty
        // strings pass through unchanged.
        Glide.with(App.getAppContext()).load((!TextUtils.isEmpty(imageUrl)&&!imageUrl.startsWith("http")) ?(Constants.BASE_URL_FIRST + "hz/app//" +imageUrl):imageUrl).apply(new RequestOptions()
                .placeholder(ic_loadingRID)
                .priority(Priority.HIGH)
                .error(ic_loadingRID)).into(imageView);

    }

    public static void setUpAHeadDefaultImage(ImageView imageView, String imageUrl, Drawable ic_loadingRID) {
        // Loads the URL as given, with no relative-path prefix, and uses the caller's drawable as
        // both placeholder and error image.
        Glide.with(App.getAppContext()).load(imageUrl).apply(new RequestOptions()
                .placeholder(ic_loadingRID)
                .priority(Priority.HIGH)
                .error(ic_loadingRID)).into(imageView);
    }


    public static void setUpDefaultImage(ImageView imageView, String imageUrl) {
        Drawable ic_loadingRID = App.getAppContext().getResources().getDrawable(R.mipmap.image_default);
        Glide.with(App.getAppContext()).load((!TextUtils.isEmpty(imageUrl)&&!imageUrl.startsWith("http")) ?(Constants.BASE_URL_FIRST + "hz/app//" +imageUrl):imageUrl).apply(new RequestOptions()
                .placeholder(ic_loadingRID)
                .priority(Priority.HIGH)
                .error(ic_loadingRID)).into(imageView);

    }
}
