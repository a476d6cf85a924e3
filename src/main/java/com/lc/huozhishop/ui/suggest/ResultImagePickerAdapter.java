/*
 * Shows a list of image paths as Glide-loaded thumbnails in a RecyclerView and passes taps on each
 * thumbnail to a listener that the caller supplies. The caller fills the list with setImages and
 * registers the listener with setClickListener. The item count equals the number of stored paths.
 * The delete icon in every row is hidden when it is bound.
 */
package com.lc.huozhishop.ui.suggest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ResultImagePickerAdapter extends RecyclerView.Adapter<ResultImagePickerAdapter.PickerViewHolder> {
	
	private final LayoutInflater mInflater;
	private final Context mContext;
	private List<String> mData;
	private OnClickListener mClickListener;
	private int maxImgCount;
	private boolean mIsVideo;
	private int mAddImageResID = R.mipmap.ic_upload_image_9;
	private int mAddVideoResID = R.mipmap.ic_upload_image_9;
	
	public ResultImagePickerAdapter(Context context, int maxImgCount, boolean isVideo) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		this.maxImgCount = maxImgCount;
		this.mIsVideo = isVideo;
		mData = new ArrayList<>();
	}
	
	public ResultImagePickerAdapter(Context context, int maxImgCount) {
		this(context, maxImgCount, false);
	}
	
	/**
	 * A zero argument leaves the matching default drawable in place, so either resource can be
	 * changed on its own.
	 */
	public void setAddResID(int imageResID, int videoResID) {
		if (imageResID != 0)
			mAddImageResID = imageResID;
		if (videoResID != 0)
			mAddVideoResID = videoResID;
	}
	
	/**
	 * A null or empty list is ignored rather than clearing the adapter, so the paths already shown
	 * stay on screen.
	 */
	public void setImages(List<String> lists) {
		if (lists != null && lists.size() > 0) {
			mData.clear();
			mData.addAll(lists);
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Returns the live backing list rather than a copy; editing it changes what later binds read
	 * but does not trigger a refresh.
	 */
	public List<String> getImages() {
		return mData;
	}
	
	@NonNull
	@Override
	public PickerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
		View v = mInflater.inflate(R.layout.item_picker_image, viewGroup, false);
		return new PickerViewHolder(v);
	}
	
	@Override
	public void onBindViewHolder(@NonNull PickerViewHolder holder, int position) {
		holder.deleteIv.setVisibility(View.GONE);
		if (mData != null && mData.size() > 0) {
			holder.setImageByGlide(mContext, R.id.iv_picker_cover, mData.get(position), 16);
		}
		// The captured position is the one at bind time, so the listener gets whatever index this
		// row had when it was last bound.
		holder.previewIv.setOnClickListener(view -> {
			if (mClickListener != null) {
				// addImage is chosen only when the position equals the list size; every other
				// position goes to onItemClick with the tapped view.
				if (mData.size() == position) {
					mClickListener.addImage(position);
				} else {
					mClickListener.onItemClick(view, position);
				}
			}
		});
	}
	
	@Override
	public int getItemCount() {
		return mData.size();
	}
	
	public void setClickListener(OnClickListener listener) {
		mClickListener = listener;
	}
	
	/**
	 * Receives the taps forwarded from onBindViewHolder, keyed by adapter position.
	 */
	public interface OnClickListener {
		void addImage(int position);
		
		void deleteImage(int position);
		
		void onItemClick(View view, int position);
	}
	
	/**
	 * Looks up the delete and cover views once per inflated row, so later binds reuse them instead
	 * of searching the view tree again.
	 */
	static class PickerViewHolder extends BaseViewHolder {
		
		private ImageView deleteIv;
		private ImageView previewIv;
		
		PickerViewHolder(View itemView) {
			super(itemView);
			deleteIv = itemView.findViewById(R.id.iv_picker_delete);
			previewIv = itemView.findViewById(R.id.iv_picker_cover);
		}
	}
}
