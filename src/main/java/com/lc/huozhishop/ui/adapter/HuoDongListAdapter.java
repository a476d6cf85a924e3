/*
 * Shows activity entries with an image, a score label, a title and a start time. A tap on the row
 * and a tap on its tv_btn view both open BaseWebActivity on the same detail page. Each launch
 * builds the URL at click time from Constants.BASE_URL_FIRST, the item id, Constants.USERID and
 * the signed-in user's id from UserUtils. The item's fields travel with it as extras. Only the
 * button launch adds a "trueScore" extra.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lc.huozhishop.R;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.BaseWebActivity;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;
import com.lc.huozhishop.ui.vp.HuodongListBean;
import com.lc.huozhishop.utils.UserUtils;

import java.util.List;

public class HuoDongListAdapter extends BaseRecyclerAdapter<HuodongListBean> {
    public HuoDongListAdapter(Context context, List<HuodongListBean> list) {
        super(context, list, R.layout.item_huodong);
    }

    @Override
    public void convert(BaseViewHolder holder, HuodongListBean item) {
        holder.setImageByGlide(mContext, R.id.iv, item.getImg());
        holder.setText(R.id.tv_score, "获值：" + item.getScore());
        holder.setText(R.id.tv_title, item.getTitle());
        // Keeps the first 16 characters of the start time; for example, a 19-character value loses
        // its last three. The start time must therefore be at least 16 characters long.
        holder.setText(R.id.tv_time, item.getStartTime().substring(0,16));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id, Constants.USERID and the user's id are joined with no separator, so
                // whatever USERID holds sits directly between the two ids in the query.
                int id=item.getId();
                String userid= Constants.USERID;
                String userId= UserUtils.getInstance().getUserInfo().id;
                // Numeric values such as the id, number and applyNumber are turned into Strings by
                // concatenation before being put as extras. "flg" is always 1 from this adapter.
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                        .putExtra("url", Constants.BASE_URL_FIRST + "hz/activity.html?id=" + id+userid+userId)
                        .putExtra("name", "活动详情")
                        .putExtra("flg",1)
                        .putExtra("type",item.getType())
                        .putExtra("id",item.getId()+"")

                        .putExtra("title",item.getTitle())
                        .putExtra("time",item.getStartTime())
                        .putExtra("address",item.getAddress())
                        .putExtra("numAll",item.getNumber()+"")
                        .putExtra("num",item.getApplyNumber()+"")
                        .putExtra("codeUrl",item.getQrCode())
                        .putExtra("title",item.getQrName())
                );
            }
        });
        // Starts the same page as the row click with the same extras, plus the item's score under
        // "trueScore".
        holder.getView(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id=item.getId();
                String userid= Constants.USERID;
                String userId= UserUtils.getInstance().getUserInfo().id;
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                        .putExtra("url", Constants.BASE_URL_FIRST + "hz/activity.html?id=" + id+userid+userId)
                        .putExtra("name", "活动详情")
                        .putExtra("flg",1)
                        .putExtra("trueScore", item.getScore())
                        .putExtra("type",item.getType())
                        .putExtra("id",item.getId()+"")
                        .putExtra("title",item.getTitle())
                        .putExtra("time",item.getStartTime())
                        .putExtra("address",item.getAddress())
                        .putExtra("numAll",item.getNumber()+"")
                        .putExtra("num",item.getApplyNumber()+"")
                        .putExtra("codeUrl",item.getQrCode())
                        .putExtra("title",item.getQrName())
                        );
            }
        });
    }
}
