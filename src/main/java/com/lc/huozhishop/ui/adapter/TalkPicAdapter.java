/*
 * Shows a list of image URLs in item_pic by loading each string into the row's R.id.iv ImageView
 * through Glide, with the row binding handled by BaseRecyclerAdapter.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;

import com.lc.huozhishop.R;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * @Description 动态图片adapter
 */
public class TalkPicAdapter extends BaseRecyclerAdapter<String> {

    public TalkPicAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_pic);
    }

    @Override
    public void convert(BaseViewHolder holder, String t) {
        // The item t is the image address or path passed straight to Glide.
        holder.setImageByGlide(mContext, R.id.iv, t);
    }
}
