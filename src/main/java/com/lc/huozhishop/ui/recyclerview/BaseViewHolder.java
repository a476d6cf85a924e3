/*
 * Item view holder for RecyclerView adapters that caches child views by id and offers setters for
 * text, colors, visibility, click listeners and Glide image loads. Each setter first resolves its
 * target through getView, so a child is searched for once per holder and later binds reuse the
 * stored reference. The value setters return the holder so several bindings can be chained in one
 * expression; the listener setters and setTag return nothing.
 */
package com.lc.huozhishop.ui.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lc.huozhishop.R;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Child views keyed by view id, filled lazily by getView; it lives as long as the holder,
     * which is reused across rows.
     */
    private SparseArray<View> mViews;
    /**
     * Caller-defined integer carried with the holder; nothing in this class reads it.
     */
    private int mTag;
    public BaseViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    public int getTag() {
        return mTag;
    }

    public void setTag(int tag) {
        mTag = tag;
    }

    /**
     * Returns the child with viewId, searching the item view only on the first request. A stored
     * null reads as a miss, so an id absent from the layout is searched again on each call. The
     * unchecked cast means a wrong T fails with ClassCastException at the caller's assignment, not
     * here.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence content) {
        TextView tv=getView(viewId);
        tv.setText(content);
        return this;
    }

    /**
     *设置字体颜色
     * @param viewId id
     * @param color 颜色
     */
    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView tv=getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    /**
     * 设置背景
     * @param viewId id
     * @param resource 背景资源id
     */
    public BaseViewHolder setTextBackGround(int viewId, int resource) {
        TextView tv=getView(viewId);
        tv.setBackgroundResource(resource);
        return this;
    }

    /**
     * Joins unit and content into one string: with unit "¥" and content "12", isFront true shows
     * "¥12" and false shows "12¥".
     */
    public BaseViewHolder setText(int viewId, CharSequence content, String unit, boolean isFront) {
        TextView tv=getView(viewId);
        if(isFront){
            StringBuilder builder = new StringBuilder(unit);
            builder.append(content);
            tv.setText(builder);
        }else{
            StringBuilder builder = new StringBuilder(content);
            builder.append(unit);
            tv.setText(builder);
        }
        return this;
    }

    /**
     * isMiddle true draws a strike-through line, false an underline. setFlags replaces the paint's
     * whole flag set, which drops anti-aliasing, so it is turned back on afterwards.
     */
    public BaseViewHolder setTextWithLine(int viewId, CharSequence content, boolean isMiddle) {
        TextView tv=getView(viewId);
        if(isMiddle){
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        tv.getPaint().setAntiAlias(true);//抗锯齿
        tv.setText(content);
        return this;
    }

    /**
     * 设置显示隐藏
     * @param viewId id
     * @param visibility 可见属性
     */
    public BaseViewHolder setVisibility(int viewId, int visibility) {
        View view=getView(viewId);
        view.setVisibility(visibility);
        return this;
    }



    /**
     * 设置图片（本地）
     * @param viewId id
     * @param resourceId 图片id
     */
    public BaseViewHolder setImageResource(int viewId, int resourceId) {
        ImageView imageView=getView(viewId);
        imageView.setImageResource(resourceId);
        return this;
    }


    /**
     * 设置图片（网络）
     * @param viewId id
     * @param resourceUrl 图片地址
     */
    public BaseViewHolder setImageByGlide(Context context, int viewId, String resourceUrl) {
        // The view's current drawable becomes the placeholder, so the old image stays visible
        // until the new one arrives, and dontAnimate skips the fade between them.
        ImageView imageView=getView(viewId);
        Glide.with(context)
                .load(resourceUrl)
                .dontAnimate()
                .placeholder(imageView.getDrawable())
                .into(imageView);
        return this;
    }

    /**
     * Same as the three-argument load, except that resourceId is shown if the URL fails to load.
     */
    public BaseViewHolder setImageByGlide(Context context, int viewId, int resourceId, String resourceUrl) {
        ImageView imageView=getView(viewId);
        Glide.with(context)
                .load(resourceUrl)
                .dontAnimate()
                .error(resourceId)
                .placeholder(imageView.getDrawable())
                .into(imageView);
        return this;
    }

    /**
     *加载圆角图片
     * @param context
     * @param viewId 图片id
     * @param resourceUrl 图片地址
     * @param corner 圆角部分
     */
    public BaseViewHolder setImageByGlide(Context context, int viewId, String resourceUrl, int corner) {
        ImageView imageView=getView(viewId);
        // A corner of -1 selects a circle crop. Any other value is center-cropped first and then
        // rounded with that radius in pixels, so 8 gives 8 px corners on an image that fills the
        // view. Failed loads show the default normal image.
        if(corner == -1){
            Glide.with(context)
                    .load(resourceUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.ic_normal_image)
                    .into(imageView);
        }
        else{
        Glide.with(context)
                .load(resourceUrl)   //设置图片路径
                .apply( new RequestOptions().transform( new CenterCrop() ,new RoundedCorners(corner)))   //设置圆角位数
                .error(R.mipmap.ic_normal_image)
                .into(imageView);
        }
        // Set right after the request is issued, not when it completes, so no background color
        // shows around the transparent rounded or circular edges.
        imageView.setBackgroundColor(Color.TRANSPARENT);
        return this;
    }


    /**
     * Same cropping rules as the URL version but for a Uri, and with no error image.
     */
    public BaseViewHolder setImageByGlide(Context context, int viewId, Uri resUri, int corner) {
        ImageView imageView=getView(viewId);
        if(corner == -1){
            Glide.with(context)
                    .load(resUri)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }
        else{
            Glide.with(context)
                    .load(resUri)   //设置图片路径
                    .apply( new RequestOptions().transform( new CenterCrop() ,new RoundedCorners(corner)))   //设置圆角位数
                    .into(imageView);
        }
        imageView.setBackgroundColor(Color.TRANSPARENT);
        return this;
    }



    /**
     * 设置点击事件
     * @param viewId 控件id
     * @param listener 事件监听
     */
    public void setClickListener(int viewId, View.OnClickListener listener) {
        // Returns nothing, so it cannot be chained with the setters above.
        getView(viewId).setOnClickListener(listener);
    }


    /**
     * Listens on the whole row rather than on a child view.
     */
    public void setOnItemClickListener(View.OnClickListener listener){
        itemView.setOnClickListener(listener);
    }

    public void setOnItemLongClickListener(View.OnLongClickListener listener){
        itemView.setOnLongClickListener(listener);
    }



}
