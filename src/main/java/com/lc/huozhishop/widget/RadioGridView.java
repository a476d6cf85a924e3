/*
 * Shows a grid of selectable labels through RadioAdapter, with a single choice kept in mCheckIndex
 * or multiple choices kept in mCheckIndexs. Items come from a text-array attribute at construction
 * or from setData, and the list can be cut to the first mExpandMaxCount entries and expanded again
 * with toggle. A click reaches the adapter's onItemClick, which calls setCheckIndex or
 * setMultiIndexs. Those methods restyle the item through resetCheckState and refreshItem and then
 * notify the CheckListener. The hierarchy listener gives newly attached children the unchecked
 * look and applies the initial check once in single mode.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.IFlowBean;
import com.lc.huozhishop.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of selectable items in single or multi mode. Selection styling is set on child views found
 * by adapter position, so only currently attached children are restyled.
 */
public class RadioGridView extends RecyclerView implements ViewGroup.OnHierarchyChangeListener {

    private Drawable mCheckDrawable;
    private Drawable mUnCheckDrawable;
    private int mTitleCheckColor;
    private int mTitleUnCheckColor;
    private int mInfoCheckColor;
    private int mInfoUnCheckColor;
    public boolean multi;
    public static final String TAG = RadioGridView.class.getSimpleName();
    private int columns;
    /**
     * A positive value caps how many items are shown while collapsed. It defaults to -1, which
     * turns collapsing off.
     */
    private final int mExpandMaxCount;
    private List<IFlowBean> mData;
    /**
     * Position to check once enough children are attached in single mode. It is set to -1 after
     * use, so it applies only once.
     */
    private int mInitCheckIndex;
    /**
     * Multi-mode positions in click order. getMultiCheckIndexs hands out this same list, so
     * clearing that list clears the selection.
     */
    private List<Integer> mCheckIndexs = new ArrayList<>();
    private CharSequence[] textArray;

    /**
     * -1 means nothing is checked in single mode.
     */
    private int mCheckIndex = -1;
    private CheckListener checkListener;

    public interface CheckListener {
        void checkedListener(int checkIndxe, List<Integer> mCheckIndexs);
    }

    /**
     * Delegates to the adapter, so it returns null when nothing is checked.
     */
    public IFlowBean getItem() {
        return ((RadioAdapter) getAdapter()).getCheckedItem();
    }

    public RadioGridView(Context context) {
        this(context, null);
    }

    public RadioGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioGridView);
        //默认为2列
        columns = typedArray.getInt(1, 2);
        mExpandMaxCount = typedArray.getInt(2, -1);
        mInitCheckIndex = typedArray.getInt(5, 0);
        mTitleCheckColor = typedArray.getColor(8, 0xFF222222);
        mTitleUnCheckColor = typedArray.getColor(9, 0xFFFF6E2A);
        mInfoCheckColor = typedArray.getColor(3, 0xFF222222);
        mInfoUnCheckColor = typedArray.getColor(4, 0xFFFF6E2A);
        CharSequence[] textArray = typedArray.getTextArray(7);
        multi = typedArray.getBoolean(6, false);
        for (int i = 0; i < typedArray.length(); i++) {
            int index = typedArray.getIndex(i);
            if (index == 0) {
                mCheckDrawable = typedArray.getDrawable(index);
            } else if (index == 10) {
                mUnCheckDrawable = typedArray.getDrawable(index);
            }
        }
        // Both drawables are needed because each styling path sets one of them as an item
        // background.
        if (mCheckDrawable == null || mUnCheckDrawable == null) {
            throw new RuntimeException("must set check and uncheck drawable for item!!");
        }
        typedArray.recycle();
        init(textArray);
    }


    private void init(CharSequence[] textArray) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), columns);
        setLayoutManager(gridLayoutManager);

        setOnHierarchyChangeListener(this);
        if (!DataUtils.isEmpty(textArray)) {
            mData = new ArrayList<>();
            for (CharSequence charSequence : textArray) {
                IFlowBean iFlowBean = new IFlowBean();
                iFlowBean.name = (String) charSequence;
                mData.add(iFlowBean);
            }

            // Example: 10 labels with a cap of 4 show only the first 4. A cap of -1, 0, or 10 or
            // more shows all 10.
            if (mExpandMaxCount > 0 && mExpandMaxCount < mData.size()) {
                // subList is a view of mData, so toggle can swap between this view and the full
                // list without copying.
                List<IFlowBean> adapterData = mData.subList(0, mExpandMaxCount);
                RadioAdapter<IFlowBean> radioAdapter = new RadioAdapter<>(R.layout.item_filter, adapterData);
                radioAdapter.bindToRecyclerView(this);
            } else {
                RadioAdapter<IFlowBean> radioAdapter = new RadioAdapter<>(R.layout.item_filter, mData);
                radioAdapter.bindToRecyclerView(this);
            }
        }
    }

    /**
     * Example with 10 items and a cap of 4: when 4 are showing, it switches to all 10 and returns
     * true; when 10 are showing, it switches back to 4 and returns false. It returns false without
     * change when the list cannot be collapsed.
     */
    public boolean toggle() {
        int adapterSize = getRadioAdapter().getData().size();
        if (!DataUtils.isEmpty(mData) && mExpandMaxCount > 0 && mExpandMaxCount < mData.size()) {
            getRadioAdapter().setNewData(adapterSize == mData.size() ? mData.subList(0, mExpandMaxCount) : mData);
            return (adapterSize != mData.size());
        }
        return false;
    }

    public void setCheckIndex(int position) {

        // Repeating the current index returns early, so the listener is not told again.
        if (position == mCheckIndex) {
            return;
        }

        // A negative position leaves the selection as it is but still notifies the listener.
        if (position >= 0) {
            // The new item is styled before the old one is cleared. When mCheckIndex is -1, the
            // second call does nothing.
            resetCheckState(position, true);
            resetCheckState(mCheckIndex, false);
            mCheckIndex = position;
        }
        if (checkListener != null) {
            checkListener.checkedListener(mCheckIndex, mCheckIndexs);
        }
    }

    /**
     * 重置选中状态为null
     **/
    public void reset() {
        // Clears the styling and selection without notifying the listener.
        if (multi) {
            List<Integer> multiCheckIndexs = getMultiCheckIndexs();
            for (Integer checkIndex : multiCheckIndexs) {
                resetCheckState(checkIndex, false);
            }
            // This is mCheckIndexs itself, so the multi selection is emptied.
            multiCheckIndexs.clear();
        } else {
            resetCheckState(mCheckIndex, false);
            mCheckIndex = -1;
        }
    }

    /**
     * 设置指定位置item的选中/未选中样式
     */
    private void resetCheckState(int checkIndex, boolean init) {
        if (checkIndex < 0) {
            return;
        }
        // Only an attached child has a view here, so a position scrolled out of view is left
        // unstyled.
        View childAt = getLayoutManager().findViewByPosition(checkIndex);
        if (null != childAt) {
            childAt.setBackground(init ? mCheckDrawable : mUnCheckDrawable);
            refreshItem(childAt, init);
        }
    }


    private void setMultiIndexs(int position) {
        // remove(Integer.valueOf) removes by value, whereas remove(int) would remove by list
        // index. Example: with [5, 2], clicking position 2 again leaves [5].
        if (mCheckIndexs.contains(position)) {
            mCheckIndexs.remove(Integer.valueOf(position));
            resetCheckState(position, false);
        } else {
            mCheckIndexs.add(position);
            resetCheckState(position, true);
        }
        if (checkListener != null) {
            // mCheckIndex is passed as it stands, and clicks in multi mode do not change it.
            checkListener.checkedListener(mCheckIndex, mCheckIndexs);
        }
    }

    /**
     * 改变每个item的字体颜色
     **/
    private void refreshItem(View view, boolean statePosition) {
        // Assumes the item root is a ViewGroup. Only its direct TextView children are recolored,
        // and only with the title colors.
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setTextColor(statePosition ? mTitleCheckColor : mTitleUnCheckColor);
            }
        }
    }

    public int getCheckIndex() {
        return mCheckIndex;
    }

    public RadioAdapter getRadioAdapter() {
        return (RadioAdapter) super.getAdapter();
    }

    public List<Integer> getMultiCheckIndexs() {
        return mCheckIndexs;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Multi mode leaves new children as they were inflated.
        if (multi) {
            return;
        }
        // Example: with mInitCheckIndex 2, the third attached child triggers the check, and that
        // child then skips the unchecked styling below.
        if (mInitCheckIndex != -1 && getChildCount() > mInitCheckIndex) {
            setCheckIndex(mInitCheckIndex);
            mInitCheckIndex = -1;
            return;
        }
        // Any other child starts with the unchecked look.
        child.setBackground(mUnCheckDrawable);
        refreshItem(child, false);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

    }


    public void setData(List<IFlowBean> data) {
        // The passed list is changed: a 全部 item with an empty code is inserted at position 0, so
        // every real item shifts by one.
        if (!DataUtils.isEmpty(data)) {
            IFlowBean bean = new IFlowBean();
            bean.name = "全部";
            bean.code = "";
            data.add(0, bean);
            mData = data;
            // The full list is bound, without the mExpandMaxCount cut used in init.
            RadioAdapter<IFlowBean> radioAdapter = new RadioAdapter<>(R.layout.item_filter, data);
            radioAdapter.bindToRecyclerView(this);
        }
    }

    public static class RadioAdapter<M extends IFlowBean> extends BaseQuickAdapter<M, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        public RadioAdapter(int layoutResId, List<M> data) {
            super(layoutResId, data);
            setOnItemClickListener(this);
        }


        @Override
        protected void convert(BaseViewHolder helper, M item) {
            helper.setText(R.id.radio_title, item.getFlowContent());
        }


        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // Casts the attached RecyclerView, so this adapter works only inside a RadioGridView.
            RadioGridView recyclerView = (RadioGridView) getRecyclerView();
            if (recyclerView.multi) {
                recyclerView.setMultiIndexs(position);
            } else {
                recyclerView.setCheckIndex(position);
            }
        }

        public M getCheckedItem() {
            RadioGridView recyclerView = (RadioGridView) getRecyclerView();
            int checkIndex = recyclerView.getCheckIndex();
            if (checkIndex == -1) {
                return null;
            }
            // The index is an adapter position, so it refers to whichever list is bound now.
            return getItem(checkIndex);
        }

        /**
         * Reused by every call to getMultiCheckItem, so a list returned earlier changes on the
         * next call.
         */
        private List<M> checkItems = new ArrayList<>();

        public List<M> getMultiCheckItem() {
            checkItems.clear();
            RadioGridView recyclerView = (RadioGridView) getRecyclerView();
            List<Integer> multiCheckIndexs = recyclerView.getMultiCheckIndexs();
            for (int i = 0; i < multiCheckIndexs.size(); i++) {
                // Items follow the click order held in mCheckIndexs, not adapter order.
                checkItems.add(getData().get(multiCheckIndexs.get(i)));
            }
            return checkItems;
        }
    }

    public void setOnCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }
}
