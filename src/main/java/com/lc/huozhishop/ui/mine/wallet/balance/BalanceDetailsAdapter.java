/*
 * Renders each balance record row. A record whose purpose is "3" gets a type label from
 * purposeCase and a minus sign before its price; any other purpose gets a different label set and
 * a plus sign. Every row also shows its time after a fixed prefix.
 */
package com.lc.huozhishop.ui.mine.wallet.balance;

import android.content.Context;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.BalanceBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class BalanceDetailsAdapter extends BaseRecyclerAdapter<BalanceBean.PageBean.RecordsBean> {


    public BalanceDetailsAdapter(Context context, List<BalanceBean.PageBean.RecordsBean> data) {
        super(context, data, R.layout.item_balance_details);
    }

    @Override
    public void convert(BaseViewHolder holder, BalanceBean.PageBean.RecordsBean item) {
        // For example, purpose "3", purposeCase "1" and price 50 show the withdrawal label and
        // "-50". The same record with purpose "2" would show the top-up label and "+50".
        if ("3".equals(item.getPurpose())) {
            //支出
            if ("1".equals(item.getPurposeCase())) {
                holder.setText(R.id.tv_balance_type, "提现");
            } else if ("2".equals(item.getPurposeCase())) {
                holder.setText(R.id.tv_balance_type, "购买商品");
            }
            // The price is concatenated as it arrives, with no number formatting.
            holder.setText(R.id.tv_balance_change, "-" + item.getPrice());

        } else {
            //收入
            if ("1".equals(item.getPurposeCase())) {
                holder.setText(R.id.tv_balance_type, "充值");
            } else if ("2".equals(item.getPurposeCase())) {
                holder.setText(R.id.tv_balance_type, "退款");
            }
            // Every purpose other than "3", including an empty or null one, takes this income
            // branch.
            holder.setText(R.id.tv_balance_change, "+" + item.getPrice());
        }
        holder.setText(R.id.tv_balance_time, "下单时间： " + item.getTime());
    }
}
