/*
 * Image loader that PictureSelector calls through ImageEngine, with every method backed by Glide.
 * Thumbnails for the folder list and the grid are decoded at a fixed small size and
 * center-cropped. Preview loads decode a Bitmap first so showBitmap can measure it and choose
 * between the normal ImageView and the subsampling long-image view. A single shared instance is
 * used throughout.
 */
package com.lc.huozhishop.ui.suggest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.lc.huozhishop.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loader, backed by Glide.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Creates the engine lazily on the first call; every later call returns the same object.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Preview image.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // A plain load into the view, with no size override, placeholder or long-image handling.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Preview image that may be a long image: a long one is shown in the subsampling view (so it
     * can be scrolled and zoomed), any other in imageView. The callback follows the loading.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap is used because the decoded width and height are needed to decide whether this
        // is a long image.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // The super calls keep ImageViewTarget's own placeholder and error
                        // drawable handling; the callback is only told to show or hide its loading
                        // indicator.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // The loading indicator is hidden before the bitmap is shown, so it
                        // disappears even when the resource is null.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            showBitmap(resource, imageView, longImageView);
                        }
                    }
                });
    }

    /**
     * Same as above, without a loading callback.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        // This follows the same flow as the callback version, but without the start and failure
        // hooks.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        if (resource != null) {
                            showBitmap(resource, imageView, longImageView);
                        }
                    }
                });
    }

    /**
     * Album cover in the folder list: a small center-cropped thumbnail.
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // override(180, 180) makes Glide decode at thumbnail size instead of full resolution, and
        // the placeholder shows until the image arrives.
        Glide.with(context)
                .load(url)
                .override(180, 180)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif keeps the animation; a plain load would show a still frame.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * Cell of the picture grid.
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // This matches the folder cover except for the 200 by 200 decode size used for grid cells.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * Shared by both preview overloads, it decides from the decoded size alone whether the bitmap
     * counts as long, using MediaUtils.isLongImg.
     */
    private static void showBitmap(Bitmap resource, ImageView imageView, SubsamplingScaleImageView longImageView) {
        boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
        // The long-image view is optional; when it is null, only imageView's visibility is set.
        if (longImageView != null) {
            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
        }
        // The two views are switched opposite to each other, so for a long image only the
        // subsampling view is visible.
        imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
        if (eqLongImage && longImageView != null) {
            // This enables double-tap-and-drag quick scaling and pinch zoom, so a long image can
            // be inspected.
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            // At minimum zoom the image fills the view by center-cropping instead of shrinking to
            // fit inside it.
            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            // cachedBitmap marks the bitmap as held by Glide, so the view does not recycle it. The
            // initial state puts the centre at the image origin with orientation 0.
            longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
        } else {
            imageView.setImageBitmap(resource);
        }
    }
}
