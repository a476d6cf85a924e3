/*
 * Binds each UserInfo in the list to one account-manager row, and every item uses the
 * footer_account_manager layout. A row whose flg is 1 is drawn as the add-account entry. Any other
 * row shows the stored account's name, phone and avatar, with a check mark when its phone matches
 * the signed-in user's. Clicks on every row go to the single CallBack stored by setOnclick, so it
 * must be set before rows are tapped.
 */
package com.lc.huozhishop.ui.mine.settings.accountmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;
import com.lc.huozhishop.utils.UserUtils;

import java.util.List;

public class AccountMangerAdapter extends BaseRecyclerAdapter<UserInfo> {

    /**
     * Receives row clicks; it stays null until setOnclick is called.
     */
    public CallBack callBack;

    public AccountMangerAdapter(Context context, List<UserInfo> data) {
        super(context, data, R.layout.footer_account_manager);
    }

    public void setOnclick(CallBack mCallBack) {
        this.callBack = mCallBack;
    }

    @Override
    public void convert(BaseViewHolder holder, UserInfo item) {
        // The name field is visible in both kinds of row, so it is set before branching; a
        // recycled holder may have been bound as the other kind.
        holder.setVisibility(R.id.tv_user_name, View.VISIBLE);
        if (item.flg == 1) {
            // 添加账号
            holder.setVisibility(R.id.tv_user_info, View.GONE);
            holder.setText(R.id.tv_user_name, mContext.getString(R.string.add_account));
            holder.setImageResource(R.id.iv_avatar, R.drawable.ic_add_gray);
            holder.setVisibility(R.id.iv_account_select, View.GONE);
            holder.setText(R.id.tv_user_info, "");

        } else {
            // 显示账号
            holder.setText(R.id.tv_user_name,
                    TextUtils.isEmpty(item.name) ? mContext
                            .getString(R.string.user_name) : item.name);
            holder.setVisibility(R.id.tv_user_info, View.VISIBLE);
            // Only the account whose phone equals that of the user held by UserUtils gets the
            // selected mark.
            if (item.phone.equals(UserUtils.getInstance().getUserInfo().phone)) {
                holder.setVisibility(R.id.iv_account_select, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_account_select, View.GONE);
            }
            holder.setText(R.id.tv_user_info, item.phone);
            holder.setImageByGlide(mContext, R.id.iv_avatar,
                    item.headImg, -1);

        }
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is passed as the name argument. For the add-account row, the phone and
                // password are whatever that item holds.
                callBack.onItemClick(item.flg, item.phone, item.password, item);
            }
        });
    }

    public interface CallBack {
        /**
         * flg tells the listener whether the add-account row (1) or a saved account was tapped.
         */
        void onItemClick(int flg, String name, String password, UserInfo userInfo);
    }

}
