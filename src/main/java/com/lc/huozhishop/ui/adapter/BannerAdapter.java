/*
 * Builds each LMBanners page from a BannerBean. It inflates brand_banners, loads the bean's
 * picture into iv_icon through GlideUtils, and reports taps on the banners container to an
 * optional listener, giving the page position.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lc.banner.LMBanners;
import com.lc.banner.adapter.LBaseAdapter;
import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.BannerBean;
import com.lc.huozhishop.utils.GlideUtils;

public class BannerAdapter implements LBaseAdapter<BannerBean> {

    private MyClickListener mListener;

    /**
     * Can be set after pages are built, since each click lambda reads mListener at tap time.
     */
    public void setOnclick(MyClickListener l) {
        mListener = l;
    }

    @Override
    public View getView(LMBanners banner, Context context, int position, BannerBean model) {
        // Inflated with a null parent, so the layout params of the XML root are not applied at
        // inflate time.
        View inflate = LayoutInflater.from(context).inflate(R.layout.brand_banners, null);
        ImageView rcv = inflate.findViewById(R.id.iv_icon);
        GlideUtils.setUpDefaultImage(rcv, model.picture);
        RelativeLayout banners = inflate.findViewById(R.id.banners);
        // A tap with no listener set does nothing; position is fixed when the page is built.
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
