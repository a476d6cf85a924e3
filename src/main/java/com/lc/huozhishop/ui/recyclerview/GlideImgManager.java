/*
 * Static shortcuts around Glide for loading images into views or targets and for managing Glide's
 * caches. The two loadImage methods only build a bitmap request and return it, so the caller must
 * finish it with into(...) for anything to load; the other load methods start their request
 * themselves. Each request is bound to the given Context, so that context's lifecycle decides when
 * Glide cancels it.
 */
package com.lc.huozhishop.ui.recyclerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;

//用于图片加载
public class GlideImgManager {

    /**
     * 最普通的加载图片的方式
     * @param context
     * @param url
     * @return
     */
    public static RequestBuilder<Bitmap> loadImage(Context context, String url){
        return Glide.with(context)
                .asBitmap()
                .load(url)
                .dontAnimate();
    }



    /**
     * 加载中和加载失败时显示占位图
     * @param context
     * @param url
     * @param placeImg
     * @return
     */
    public static RequestBuilder<Bitmap> loadImage(Context context, String url, int placeImg){
        // The same drawable covers both the loading state and a failed load.
        return Glide.with(context)
                .asBitmap()
                .load(url)
                .placeholder(placeImg)
                .error(placeImg)
                .dontAnimate();
    }

    /**
     * glide按指定尺寸加载本地或者网络图片
     * @param mContext
     * @param path
     * @param mImageView
     */
    public static void loadImageViewSize(Context mContext, String path, int width, int height, ImageView mImageView) {
        //原尺寸：Target.SIZE_ORIGINAL
        Glide.with(mContext)
                .load(path)
                .override(width, height)
                .into(mImageView);
    }

    /**
     * Bypasses the memory cache for this load only; the disk cache is still used, so a changed
     * file at the same path may still come from disk.
     */
    public static void loadImageViewCache(Context mContext, String path, ImageView mImageView) {
        Glide.with(mContext)
                .load(path)
                .skipMemoryCache(true)
                .into(mImageView);
    }


    /**
     * 加载gif图片
     * @param url
     * @param iv
     */
    public static void loadGifImage(Context context, String url, ImageView iv) {
        // RESOURCE stores only the decoded animation on disk, not the original download.
        Glide.with(context)
                .asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(iv);
    }

    /**
     * 加载gif中的静态图片
     * @param url
     * @param iv
     */
    public static void loadStaticGifImage(Context context, String url, ImageView iv) {
        // asBitmap decodes a single frame, so an animated GIF shows as a still image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(iv);
    }

    /**
     * 加载圆角图片(需要一个圆角半径)
     * @param context
     * @param url
     * @param iv
     * @param radius
     */
    public static void loadRoundCornerImage(Context context, String url, ImageView iv, int radius) {
        // Rounding is delegated to GlideRoundTransform with the radius passed unchanged.
        Glide.with(context)
                .load(url)
                .transform(new GlideRoundTransform(radius))
                .into(iv);
    }

    /**
     * 加载圆角图片(需要一个圆角半径)
     * @param context
     * @param url
     * @param iv
     * @param width
     * @param height
     * @param radius
     */
    public static void loadRoundCornerImage(Context context, String url, ImageView iv, int width, int height, int radius) {
        // override fixes the decode size in pixels before the rounding transform runs.
        Glide.with(context)
                .load(url)
                .override(width, height)
                .transform(new GlideRoundTransform(radius))
                .into(iv);
    }

    /**
     * 以Bitmap形式加载图片到SimpleTarget中，由SimpleTarget进行View的相关配置。
     * @param context
     * @param url
     * @param simpleTarget
     */
    public static void loadBitmap(Context context, String url, SimpleTarget simpleTarget){
        // The target receives the Bitmap and must place it itself; nothing is put into a view
        // here.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(simpleTarget);
    }


    /**
     * 加载监听
     */
    public static void loadImageViewListener(Context mContext, String path, ImageView mImageView, RequestListener<Drawable> requstlistener) {
        // The listener sees the success or failure of the Drawable load; if its callback returns
        // true, Glide leaves the ImageView untouched.
        Glide.with(mContext)
                .load(path)
                .listener(requstlistener)
                .into(mImageView);
    }
    /**
     * 居中裁剪后加载到SimpleTarget中
     */
    public static void loadImageViewContent(Context mContext, String path, SimpleTarget<Drawable> simpleTarget) {
        Glide.with(mContext)
                .load(path)
                .centerCrop()
                .into(simpleTarget);
    }

    /**
     * 预加载一张图片并装入缓存
     */
    public static void preload(Context mContext, String path) {
        // Loads into the caches without a view; a later load hits the memory cache only if it asks
        // for the same centerCrop options.
        Glide.with(mContext)
                .load(path)
                .centerCrop()
                .preload();
    }

    /**
     * 清除磁盘缓存
     */
    public static void clearDiskCache(Context mContext) {
        // Glide requires this on a background thread; calling it on the main thread throws.
        Glide.get(mContext).clearDiskCache();
    }

    /**
     * 清除内存缓存
     */
    public static void clearMemory(Context mContext) {
        // Unlike the disk clear, this must be called on the main thread.
        Glide.get(mContext).clearMemory();
    }

}
