/*
 * Turns UserAddressListBean rows into item_layout_modifyaddress views. Each row shows the name, a
 * masked phone, province plus detail, and a checkbox icon chosen by addressStatus. The row's four
 * tap targets forward to AdapterListener: edit and whole-row taps pass the adapter position, while
 * default and delete pass the row's id as a string. The activity replaces the data as a whole
 * through setList.
 */
package com.lc.huozhishop.ui.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.util.ArrayList;
import java.util.List;

public class ModifyAddressListAdapter extends RecyclerView.Adapter<ModifyAddressListAdapter.MyVh> {
    private Context context;
    /**
     * Empty until setList is called. setList may install null, which getItemCount treats as zero
     * rows.
     */
    private List<UserAddressListBean> list;

    /**
     * Position-based callbacks carry the position captured when the row was bound. Id-based
     * callbacks carry the id converted to text.
     */
    public interface AdapterListener {
        void update(int positon);
        void itemclick(int position);
        void setstatus(String id);
        void delete(String id);
    }

    /**
     * Set through setAdapterListener. It must be in place before a row is tapped, since each click
     * calls it directly.
     */
    private AdapterListener adapterListener;

    public ModifyAddressListAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Stores the caller's list reference rather than a copy and triggers a full refresh instead of
     * per-item updates.
     */
    public void setList(List<UserAddressListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_modifyaddress, parent, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(MyVh holder, final int position) {
        holder.tvName.setText(list.get(position).receiveName);
        // mask the middle four digits of the phone number
        String phone = list.get(position).receivePhone;
        // A phone of at least seven characters is masked. For example, 13812345678 shows as
        // 138****5678. A missing or shorter phone is shown unmasked.
        holder.tvPhone.setText(phone == null || phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(7));
        // Province and detail are joined with no separator.
        holder.tvAddress.setText(list.get(position).addressProvince + list.get(position).addressDetail);
        // An addressStatus of 0 shows icon_yixuanzhong. Any other value shows icon_weixuanzhong.
        if (list.get(position).addressStatus == 0) {
            holder.checkbox.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yixuanzhong));
        } else {
            holder.checkbox.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_weixuanzhong));
        }

        holder.layoutMoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appending "" turns the id into its string form before it is passed to setstatus.
                adapterListener.setstatus(list.get(position).id + "");
            }
        });
        holder.ivBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bind-time position, not the bean, so the listener reads the row from
                // its own copy of the list.
                adapterListener.update(position);
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterListener.delete(list.get(position).id + "");
            }
        });
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterListener.itemclick(position);
            }
        });
    }

    public void setAdapterListener(AdapterListener listener) {
        adapterListener = listener;
    }

    @Override
    public int getItemCount() {
        // Null-safe, so a null list from setList shows an empty view rather than failing.
        return list == null ? 0 : list.size();
    }

    /**
     * All eight child views are looked up once per inflated row, so rebinding only sets text,
     * icons and listeners.
     */
    public class MyVh extends RecyclerView.ViewHolder {
        PingFangScMediumTextView tvName;
        PingFangScMediumTextView tvPhone;
        ImageView ivBianji;
        PingFangScRegularTextView tvAddress;
        ImageView checkbox;
        LinearLayout layoutMoren;
        Button btnDelete;
        RelativeLayout layout;

        public MyVh(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            ivBianji = itemView.findViewById(R.id.iv_bianji);
            tvAddress = itemView.findViewById(R.id.tv_address);
            checkbox = itemView.findViewById(R.id.checkbox);
            layoutMoren = itemView.findViewById(R.id.layout_moren);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
