/*
 * Extends the BRVAH view holder with null-tolerant text setters, setters for a SuperItemView's
 * left and right text, and optional hide-when-empty and scale-animated visibility. Each method
 * returns the holder so calls can be chained.
 */
package com.lc.huozhishop.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.huozhishop.widget.SuperItemView;

public class BaseHolderHelper extends BaseViewHolder {


    public BaseHolderHelper(View view) {
        super(view);
    }



    /**
     * Expects non-null text, since it is converted with toString directly.
     */
    public BaseViewHolder setSuperLeftText(@IdRes int viewId, CharSequence text) {
        SuperItemView superItemView = getView(viewId);
        superItemView.setLeftText(text.toString());
        return this;
    }

    public BaseViewHolder setSuperRightText(@IdRes int viewId, @Nullable CharSequence text) {
        SuperItemView superItemView = getView(viewId);
        if (text == null) {
            text = "";
        }
        superItemView.setRightText(text.toString());
        return this;
    }

    /**
     * With disShow true, null text hides the view and returns early, while non-null text makes it
     * visible again so a reused row does not stay hidden; with disShow false, null becomes an
     * empty string.
     */
    public BaseViewHolder setSuperRightText(@IdRes int viewId, @Nullable CharSequence text,boolean disShow) {
        SuperItemView superItemView = getView(viewId);
        if (text == null) {
            if (disShow) {
                setVisible(viewId, false);
                return this;
            }
            text = "";
        }
        if (disShow) {
            setVisible(viewId, true);
        }
        superItemView.setRightText(text.toString());
        return this;
    }

    @Override
    public BaseViewHolder setText(@IdRes int viewId,CharSequence charSequence){
        if(charSequence == null){
            charSequence="";
        }
        return super.setText(viewId, charSequence);
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence text, boolean disShow) {
        // TextUtils.isEmpty treats both null and "" as empty, unlike the SuperItemView variant
        // which checks only null; example: "" with disShow true hides the view.
        if (TextUtils.isEmpty(text)) {
            if (disShow) {
                setVisible(viewId, false);
                return this;
            }
            text = "";
        }
        if (disShow) {
            setVisible(viewId, true);
        }

        return super.setText(viewId, text);
    }

    public BaseHolderHelper setSelected(@IdRes int viewId, boolean selected) {
        final View view = getView(viewId);
        view.setSelected(selected);
        return this;
    }

    /**
     * @param viewId
     * @param visible
     * @param anim    带动画
     * @return
     */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible, boolean anim) {
        // The visibility change applies at once; with anim the view then scales over 200 ms to 1
        // when shown or 0 when hidden, so a hidden view is already not visible before its shrink
        // runs.
        super.setVisible(viewId, visible);
        if (anim) {
            final View view = getView(viewId);
            ViewCompat.animate(view).scaleX(visible ? 1f : 0f).scaleY(visible ? 1f : 0f).setDuration(200).start();
        }
        return this;
    }

}
