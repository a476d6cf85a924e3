package com.lc.banner.adapter;

import android.content.Context;
import android.view.View;

import com.lc.banner.LMBanners;

/**
 * 适配器接口
 */
public interface LBaseAdapter<T> {

    /**
     * 返回view
     *
     * @param banner
     * @param context
     * @param position
     * @param data
     * @return
     */
    View getView(LMBanners banner, Context context, int position, T data);
}
