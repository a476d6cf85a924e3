/*
 * Binds a list of strings to item_layout_text rows, setting each string as the text of the view
 * with id tv.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;

import com.lc.huozhishop.R;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Rows of plain text, one line of the list per row.
 */
public class TextAdapter extends BaseRecyclerAdapter<String> {

    public TextAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_layout_text);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // Runs for every row that is bound, so a recycled row's old text is always replaced.
        holder.setText(R.id.tv, item);
    }
}
