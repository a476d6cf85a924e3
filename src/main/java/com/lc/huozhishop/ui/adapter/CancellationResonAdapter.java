/*
 * Binds selectable reason rows. Each row shows a ChooseBean name, with an icon and a text colour
 * chosen by the bean's type and by flg. Type 0 is drawn as unselected: in the error style when flg
 * is 1, in black otherwise. Any nonzero type is drawn as selected. A tap only reports the holder's
 * tag and the name through the click interface; callers change item types and refresh the list
 * themselves.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.ChooseBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class CancellationResonAdapter extends BaseRecyclerAdapter<ChooseBean> {

    /**
     * Fixed at construction; only the value 1 changes how rows look, and any other value draws
     * them normally.
     */
    private int flg = 0;//是否标红，1标红
    click click;

    public CancellationResonAdapter(Context context, List<ChooseBean> data, int flg) {
        super(context, data, R.layout.item_reason);
        this.flg = flg;
    }

    /**
     * Rebinds all rows after the listener changes, although each row already reads click only when
     * tapped.
     */
    public void setClick(click click) {
        this.click = click;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, ChooseBean item) {

        holder.setText(R.id.tv, item.getName());
        // Example: type 0 with flg 1 gives ic_reason_error and color_error; type 2 gives
        // ic_reason_select and black whatever flg is.
        if (item.getType() == 0) {
            if (flg == 1) {
                holder.setImageResource(R.id.iv, R.mipmap.ic_reason_error);
                holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.color_error));
            } else {
                holder.setImageResource(R.id.iv, R.mipmap.ic_reason_normal);
                holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.black));
            }
        } else {
            holder.setImageResource(R.id.iv, R.mipmap.ic_reason_select);
            holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.black));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    // The index sent is holder.getTag(), not getAdapterPosition(); a tap with no
                    // listener set is ignored.
                    click.click(holder.getTag(), item.getName());
                }
            }
        });
    }

    /**
     * The lowercase name is shared by this interface, the field and its single method.
     */
    public interface click {
        void click(int index, String name);
    }
}
