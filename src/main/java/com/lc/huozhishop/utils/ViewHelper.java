/*
 * A list view holder that adds setters for this app's KeyValueView, for selection state and for
 * head images. Each setter looks a child up by id with getView and does nothing when no view is
 * found. The KeyValueView setters assign the result to KeyValueView, so a different view type at
 * that id throws ClassCastException.
 */
package com.lc.huozhishop.utils;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.huozhishop.widget.KeyValueView;

public class ViewHelper extends BaseViewHolder {

    public ViewHelper(View view) {
        super(view);
    }

    /**
     * Sets both the key and the value text, the same steps as setKvKeyValue.
     */
    public void setKeyValue(int viewId, String keyText, String valueText) {
        KeyValueView mtv = getView(viewId);
        if (mtv != null) {
            mtv.setKeyText(keyText);
            mtv.setValueText(valueText);
        }
    }

    public void setValueText(int viewId, String valueText) {
        KeyValueView mtv = getView(viewId);
        if (mtv != null) {
            mtv.setValueText(valueText);
        }
    }
    public void setSelected(int viewId, boolean isCheck) {
        View view = getView(viewId);
        if (view != null) {
            // Only flips the selected state; how it looks depends on the view's state-list
            // resources.
            view.setSelected(isCheck);
        }
    }
    public void setKeyText(int viewId, String text) {
        KeyValueView view = getView(viewId);
        if (view != null) {
            view.setKeyText(text);
        }
    }


    public void setKvKeyValue(int viewId, String keyText, String valueText) {
        KeyValueView view = getView(viewId);
        if (view != null) {
            view.setKeyText(keyText);
            view.setValueText(valueText);
        }
    }

    public void setKvValueVisible(int viewId,boolean vis) {
        KeyValueView view = getView(viewId);
        if (view != null) {
            // Delegates to KeyValueView.setValueVisible, which decides how a hidden value is
            // shown.
            view.setValueVisible(vis);
        }
    }
    /**
     * String.valueOf keeps the decimal, so 10.0 shows as "10.0" and 2.5 as "2.5".
     */
    public void setKeyText(int viewId, double keyText) {
        KeyValueView mtv = getView(viewId);
        if (mtv != null) {
            mtv.setKeyText(String.valueOf(keyText));
        }
    }

    /**
     * Converts the int directly: 3 shows as "3".
     */
    public void setKeyText(int viewId, int keyText) {
        KeyValueView mtv = getView(viewId);
        if (mtv != null) {
            mtv.setKeyText(String.valueOf(keyText));
        }
    }
    public void setHeadImg(int viewId, String headImg) {
        ImageView mtv = getView(viewId);
        if (mtv != null) {
            // Passes the image string to GlideUtils.setUpAHeadDefaultImage, which loads it into
            // the found ImageView.
            GlideUtils.setUpAHeadDefaultImage(mtv, headImg);
        }
    }
}
