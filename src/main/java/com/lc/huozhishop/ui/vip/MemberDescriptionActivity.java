/*
 * Shows one image from the member info request, scaled to the screen's full width, and sets the
 * title from the "title" extra when present. The image URL comes from the response's
 * memberExplainImg. Once Glide delivers the drawable, the view's layout params are resized so that
 * its height keeps the image's aspect ratio.
 */
package com.lc.huozhishop.ui.vip;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.ui.vp.MemberDescriptionPresenter;
import com.lc.huozhishop.ui.vp.VipInfomationBean;
import com.lc.huozhishop.utils.DeviceUtils;

public class MemberDescriptionActivity extends BaseMvpAct<MvpView, MemberDescriptionPresenter> {

    public static final String SCORE = "score";
    public static final String URL = "url";
    public static final String TITLE = "title";


    @BindView(R.id.image)
    ImageView image;
    private String url = "";
    private String title = "";
    @BindView(R.id.tv_next_levet)
    TextView tvNextlevet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initEvent() {
        // The presenter returns the stream and it is subscribed here, so this screen handles the
        // success callback itself.
        presenter.getMenberInfo().subscribe(new ResponseSubscriber<VipInfomationBean>() {
            @Override
            public void onSuccess(VipInfomationBean results) {
                // Loading through the application instance ties the Glide request to the
                // application's lifecycle rather than this activity's.
                Glide.with(App.mInstance).load(results.data.memberExplainImg).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        image.setImageDrawable(resource);


                        float width = DeviceUtils.getScreenWidth() ;
                        // Scale factor that stretches the image's minimum width to the screen
                        // width; for example, a 1080-pixel screen and a 540-pixel image give 2.
                        float widthRatio = width / resource.getMinimumWidth();

                        int realWidth = (int) (resource.getMinimumWidth() * widthRatio);
                        // Both sides use the same factor, so the aspect ratio holds; continuing
                        // the example, a 540 by 300 image becomes 1080 by 600.
                        int realHeight = (int) (resource.getMinimumHeight() * widthRatio );
                        ViewGroup.LayoutParams linearParams =  image.getLayoutParams();
                        linearParams.width = realWidth;
                        linearParams.height = realHeight;
                        image.setLayoutParams(linearParams);
                    }
                });
            }
        });
        this.url = getIntent().getStringExtra(URL);

        title = getIntent().getStringExtra(TITLE);
        // A missing or empty title leaves the title bar's existing text.
        if (!TextUtils.isEmpty(title))
            getTitleView().setTitle(title);
    }

    @Override
    public MemberDescriptionPresenter createPresenter() {
        return new MemberDescriptionPresenter();
    }
}
