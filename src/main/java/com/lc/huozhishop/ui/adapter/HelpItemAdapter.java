/*
 * Shows each order question from a KefuBean as a text row and, when a row is tapped, opens
 * BaseWebActivity on a page whose URL is Constants.QUESTION_INFO followed by that question's id.
 * The page title extra is the same fixed string for every row.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.bean.KefuBean;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.BaseWebActivity;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class HelpItemAdapter extends BaseRecyclerAdapter<KefuBean.OrderQuestionListBean> {

    public HelpItemAdapter(Context context, List<KefuBean.OrderQuestionListBean> list) {
        // Each row inflates R.layout.item_logist, and the list passed in goes to the base adapter
        // as the row data.
        super(context, list, R.layout.item_logist);
    }
    @Override
    public void convert(BaseViewHolder holder, final KefuBean.OrderQuestionListBean bean) {
        holder.setText(R.id.tv,bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is appended by plain string concatenation, so QUESTION_INFO must end
                // where an id can follow. The activity is started through AppManager.get() rather
                // than through mContext.
                AppManager.get().startActivity(new Intent(mContext, BaseWebActivity.class)
                        .putExtra("url", Constants.QUESTION_INFO+bean.getId())
                        .putExtra("name", "帮助与客服"));

            }
        });
    }
}
