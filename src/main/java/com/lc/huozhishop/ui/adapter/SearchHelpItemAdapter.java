/*
 * Lists help questions by name, and tapping a row opens that question's page in BaseWebActivity.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.bean.SearchKefuBean;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.BaseWebActivity;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class SearchHelpItemAdapter extends BaseRecyclerAdapter<SearchKefuBean.QuestionListBean> {

    public SearchHelpItemAdapter(Context context, List<SearchKefuBean.QuestionListBean> data) {
        super(context, data, R.layout.item_search_help);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchKefuBean.QuestionListBean item) {
        holder.setText(R.id.tv_help,item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is Constants.QUESTION_INFO with the question id appended, and the title
                // extra is always the fixed help-and-customer-service heading. The launch goes
                // through AppManager rather than mContext, with the intent still built from
                // mContext.
                AppManager.get().startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("url", Constants.QUESTION_INFO+item.id).putExtra("name","帮助与客服"));
            }
        });
    }
}
