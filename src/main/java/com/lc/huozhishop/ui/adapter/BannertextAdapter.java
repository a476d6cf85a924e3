/*
 * Builds each LMBanners page from a recommended-goods record. It inflates banners_iv_tv, loads
 * coverImg into iv_icon through GlideUtils, and renders title and secondTitle as HTML text. Taps
 * on the banners container go to an optional listener, which receives the page position.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lc.banner.LMBanners;
import com.lc.banner.adapter.LBaseAdapter;
import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.RecommendGoodsListBean;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

public class BannertextAdapter implements LBaseAdapter<RecommendGoodsListBean.RecordsBean> {

    private MyClickListener mListener;

    /**
     * mListener is read when a tap happens, so it can be set after the pages are built.
     */
    public void setOnclick(MyClickListener l) {
        mListener = l;
    }

    @Override
    public View getView(LMBanners banner, Context context, int position, RecommendGoodsListBean.RecordsBean model) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.banners_iv_tv, null);
        ImageView rcv = inflate.findViewById(R.id.iv_icon);
        PingFangBoldTextView tv_title = inflate.findViewById(R.id.tv_title);
        PingFangScRegularTextView tv2 = inflate.findViewById(R.id.tv2);
        GlideUtils.setUpDefaultImage(rcv, model.coverImg);
        // Html.fromHtml turns markup in the titles into styled text, so tags appear as formatting,
        // not as literal characters.
        tv_title.setText(Html.fromHtml(model.title));
        tv2.setText(Html.fromHtml(model.secondTitle));
        LinearLayout banners = inflate.findViewById(R.id.banners);
        // The position passed is the one given when the page was built; with no listener the tap
        // is ignored.
        banners.setOnClickListener(v -> {
            if (mListener != null)
                mListener.click(position);
        });
        return inflate;
    }

    public interface MyClickListener {
        void click(int position);
    }

}
