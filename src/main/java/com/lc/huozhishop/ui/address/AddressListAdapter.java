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

/**
 * Binds delivery-address beans to rows that show the name, masked phone, joined address and
 * default-state marks. The adapter does not act on row taps itself. The default toggle, edit icon,
 * delete button and row body each call the AdapterListener, passing the id for server actions and
 * the position for lookups in the host's own list.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.MyVh> {

    private Context context;
    private List<UserAddressListBean> list;
    /**
     * Must be set before any row is clicked, because the click handlers call it without a null
     * check.
     */
    private AdapterListener adapterListener;

    public AddressListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Stores the given reference and redraws every row.
     */
    public void setList(List<UserAddressListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public AddressListAdapter.MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_shoppingaddress, parent, false);
        AddressListAdapter.MyVh myVh = new AddressListAdapter.MyVh(view);
        return myVh;
    }

    @Override
    public void onBindViewHolder(AddressListAdapter.MyVh holder, final int position) {

        // Kept final so the click listeners below read this row's bean.
        final UserAddressListBean data = list.get(position);
        holder.tvName.setText(data.receiveName);

        if(data.receivePhone!=null){
            // Numbers with more than seven characters hide positions 4 to 7, for example
            // "13812345678" shows as "138****5678". Shorter numbers skip the setText.
            if(data.receivePhone.length()<=7){

            }else {
                // 隐藏第4到第7位
                holder.tvPhone.setText(data.receivePhone.substring(0,3)+"****"+data.receivePhone.substring(7));
            }
        }

        String addressProvince=data.addressProvince;
        String addressCity=data.addressCity;
        String addressArea=data.addressArea;
        String addressDetail=data.addressDetail;

        // Joins province, city, area and detail with no separators.
        holder.tvAddress.setText(addressProvince+addressCity+addressArea+addressDetail);

        // Status 0 marks the default address: its checkbox shows the selected icon and the
        // "default" tag is visible, and any other value shows the unselected icon with the tag
        // hidden.
        if(data.addressStatus==0){   //是否默认
            holder.checkbox.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yixuanzhong));
        }else {
            holder.checkbox.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_weixuanzhong));
        }
        holder.tvMoren.setVisibility(data.addressStatus==0?View.VISIBLE:View.GONE);

        holder.layoutMoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ids are passed as Strings, built by prefixing "".
                adapterListener.setstatus(""+data.id);
            }
        });
        holder.ivBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Edit and row taps send the position rather than the bean, so the host must look
                // it up in a list matching this adapter's.
                adapterListener.update(position);
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adapterListener.delete(""+data.id);
            }
        });


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterListener.itemclick(position);
            }
        });
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener=adapterListener;
    }

    @Override
    public int getItemCount() {
        // Guards against setList(null).
        return list == null ? 0 : list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {

        ImageView checkbox;
        ImageView ivBianji;
        LinearLayout layoutMoren;
        RelativeLayout layout;
        Button btnDelete;
        PingFangScMediumTextView tvName,tvPhone;
        PingFangScRegularTextView tvAddress,tvMoren;


        public MyVh(View itemView) {
            super(itemView);

            tvName=itemView.findViewById(R.id.tv_name);
            tvPhone=itemView.findViewById(R.id.tv_phone);
            tvMoren=itemView.findViewById(R.id.tv_moren);
            ivBianji=itemView.findViewById(R.id.iv_bianji);
            tvAddress=itemView.findViewById(R.id.tv_address);
            checkbox=itemView.findViewById(R.id.checkbox);
            layoutMoren=itemView.findViewById(R.id.layout_moren);
            btnDelete=itemView.findViewById(R.id.btnDelete);
            layout=itemView.findViewById(R.id.layout);

        }

    }

    /**
     * Callbacks for the row actions: server actions (set default, delete) get the address id as a
     * String, and lookups (edit, select) get the row position.
     */
    public interface AdapterListener {
       void setstatus(String id);
       void update(int position);
       void delete(String id);
       void itemclick(int position);
   }
}
