/*
 * Shows a grid of picked images, given as path strings, followed by one add tile that disappears
 * once the list reaches the maximum count. The adapter owns its list: setImages copies into it and
 * getImages returns it live. Taps go through OnClickListener: the add tile calls addImage and an
 * image calls onItemClick. The delete icon calls deleteImage before the adapter removes the entry
 * itself, so the listener can still index its own matching lists by the same position.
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

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.PickerViewHolder> {
    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Once mData holds this many entries, getItemCount drops the add tile.
     */
    private final int maxImgCount;
    private List<String> mData;
    /**
     * Default add-tile drawables, which setAddResID can replace.
     */
    private int mAddImageResID = R.mipmap.ic_upload_image_9;
    private int mAddVideoResID = R.mipmap.ic_upload_image_9;
    private OnClickListener mClickListener;
    private boolean mIsVideo;

    public ImagePickerAdapter(Context context, int maxCount) {
        this(context, maxCount, false);
    }

    public ImagePickerAdapter(Context context, int maxCount, boolean isVideo) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.maxImgCount = maxCount;
        this.mIsVideo = isVideo;

        mData = new ArrayList<>();
    }

    /**
     * A zero id leaves the current drawable in place, so either argument can be skipped by passing
     * 0.
     */
    public void setAddResID(int pictureResId, int videoResId) {
        if (pictureResId != 0) {
            mAddImageResID = pictureResId;
        }
        if (videoResId != 0) {
            mAddVideoResID = videoResId;
        }
    }

    /**
     * Null is ignored and the old list kept; otherwise the contents are copied, so later changes
     * to the caller's list don't reach the grid.
     */
    public void setImages(List<String> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<String> getImages() {
        return mData;
    }

    @NonNull
    @Override
    public PickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_picker_image, parent, false);
        return new PickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PickerViewHolder holder, final int position) {
        // The slot just past the last image is the add tile. It has no delete icon, and the video
        // flag only picks which placeholder and scale type it gets.
        if (mData.size() == 0 || mData.size() == position) {
            holder.deleteIv.setVisibility(View.GONE);
            if (mIsVideo) {
                holder.setImageResource(R.id.iv_picker_cover, mAddVideoResID);
                holder.previewIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                holder.setImageResource(R.id.iv_picker_cover, mAddImageResID);
                holder.previewIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } else {
            holder.deleteIv.setVisibility(View.VISIBLE);
            holder.setImageByGlide(mContext, R.id.iv_picker_cover, mData.get(position));
        }
        // position is captured at bind time, which is why a deletion rebinds every later row.
        holder.previewIv.setOnClickListener(view -> {
            if (mClickListener != null) {
                // Same test as in binding: an index equal to the size means the add tile.
                if (mData.size() == position) {
                    mClickListener.addImage(position);
                } else {
                    mClickListener.onItemClick(view, position);
                }

            }
        });
        holder.deleteIv.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.deleteImage(position);
            }
            // The listener above ran while the entry still existed at this index.
            mData.remove(position);
            notifyItemRemoved(position);
            // A full grid had no add tile: it comes back at the end, so the item count stays.
            if (mData.size() == maxImgCount - 1) {
                notifyItemInserted(mData.size());
            }
            // Rebinds from the deleted index through the add tile so the captured positions match
            // again. For example, with 5 images and index 1 deleted, size becomes 4 and the range
            // (1, 4) covers indices 1 to 4, the last being the add tile.
            notifyItemRangeChanged(position, (mData.size() - position) + 1);
        });
    }

    @Override
    public int getItemCount() {
        // With a max of 9, three images give 4 items and nine images give 9.
        return mData.size() == maxImgCount ? mData.size() : mData.size() + 1;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Callbacks for the three tap targets; positions are adapter positions, equal to indices in
     * the image list.
     */
    public interface OnClickListener {
        void addImage(int position);

        void deleteImage(int position);

        void onItemClick(View view, int position);
    }

    /**
     * Holds the delete icon and the cover image of one grid item; the cover also serves as the add
     * tile.
     */
    static class PickerViewHolder extends BaseViewHolder {
        private ImageView deleteIv;
        private ImageView previewIv;

        PickerViewHolder(View itemView) {
            super(itemView);
            this.deleteIv = itemView.findViewById(R.id.iv_picker_delete);
            this.previewIv = itemView.findViewById(R.id.iv_picker_cover);
        }
    }
}
