/*
 * Shows a list of strings as text rows and reports the tapped string through the callback stored
 * by setClick.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class NoChooseTextAdapter extends BaseRecyclerAdapter<String> {

    click click;

    public void setClick(click click) {
        this.click = click;
        // Storing a new callback also rebinds every row.
        notifyDataSetChanged();
    }

    public interface click{
        void click(String scope);
    }

    public NoChooseTextAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_no_choose);
    }

    @Override
    public void convert(BaseViewHolder holder, final String item) {
        TextView tv = holder.itemView.findViewById(R.id.tv);
        tv.setText(item);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's own string to the callback. The click field is read when the
                // row is tapped, so setClick must run before the first tap.
                click.click(item);
            }
        });
    }
}
