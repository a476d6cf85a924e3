/*
 * Base for RecyclerView adapters that show a single row layout. onCreateViewHolder inflates the
 * layout id given at construction, and onBindViewHolder tags the holder with its position and
 * hands the row's item to the subclass's convert. setData and addData change the backing list and
 * refresh all rows. That list reference is the state these methods share.
 */
package com.lc.huozhishop.ui.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout adapter: every row is inflated from layoutId and bound in convert. The holder's
 * tag is set to the row position before convert runs. The data list may be null (no rows).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    private List<T> mData;
    private final int mLayoutId;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    public abstract void convert(BaseViewHolder holder, T item);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are built for it.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setTag(position);
        // Only reached for positions below getItemCount, so mData is non-null here.
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces the rows with data (kept by reference; null clears them).
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends a page of rows.
     */
    public void addData(List<T> data) {
        if (mData == null) {
            // A null list, as after setData(null), is replaced by a new one so the page can still
            // be appended.
            mData = new ArrayList<>();
        }
        // This adds into the same list object passed to the constructor or to setData, so the
        // caller's list grows too.
        mData.addAll(data);
        // This is a full refresh, not a range insert, so every visible row is rebound.
        notifyDataSetChanged();
    }
}
