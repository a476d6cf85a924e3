/*
 * Screen for new-user discounts. A header image and title come from getnewpersonshow, and two
 * radio buttons each stand for one discount. The id of the checked discount is kept in status and
 * drives two presenter requests: a hot-sell list answered through goodssuccess, and a paged
 * recommendation list answered through listSuccess. page and size control paging, where
 * pull-to-refresh resets page to 1 and load-more increments it. listSuccess clears the accumulated
 * list on page 1 and appends on later pages.
 */
package com.lc.huozhishop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.NewPersonDiscount;
import com.lc.huozhishop.bean.NewPersonHostsell;
import com.lc.huozhishop.bean.NewPersonShow;
import com.lc.huozhishop.bean.NewPresenRecommond;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.ShareEventActivity;
import com.lc.huozhishop.ui.adapter.NewPersonAdapter;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.GridSpacingItemDecoration;
import com.lc.huozhishop.wxapi.WxShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewPersonActivity extends BaseMvpAct<NewPersonView, NewPersonPresenter> implements NewPersonView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.rbtn_7)
    RadioButton rbtn7;
    @BindView(R.id.rbtn_9)
    RadioButton rbtn9;
    @BindView(R.id.iv_hot)
    ImageView iv_hot;
    @BindView(R.id.view_hot)
    Space view_hot;
    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;
    @BindView(R.id.iv_recommend)
    ImageView iv_recommend;
    @BindView(R.id.view_recommend)
    Space view_recommend;
    @BindView(R.id.iv_goods_top)
    ImageView iv_goods_top;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout sm;

    /**
     * Discounts from the latest onResume load; stays null until then, which the radio listener
     * checks for.
     */
    private List<NewPersonDiscount> results;
    /**
     * Discount id, as a string, sent with both list requests; "1" only until the discounts arrive.
     */
    private String status = "1";
    private static String img;
    private int page = 1;
    /**
     * Number of recommended items asked for per page.
     */
    private int size = 2;
    private NewPresenterAdapter newPresenterAdapter;
    private static Bitmap newBitmap;
    /**
     * Flag taken from the recommendation response and handed to both adapters through setFlg.
     */
    private String isNew = "0";
    private BaseDialog areaDialog;
    private NewPersonAdapter adapterPerson;

    /**
     * Recommended records gathered over every page loaded since the last reset to page 1; this
     * same instance is given to the grid adapter.
     */
    private List<NewPresenRecommond.GoodsDtoListBean.RecordsBean> list;
    /**
     * Read from the "intent_flg" extra, default 0; given to both adapters and sent as the share
     * event id.
     */
    private int activityFlg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_person;
    }

    @Override
    protected void initEvent() {
        activityFlg = getIntent().getIntExtra("intent_flg", 0);
        list = new ArrayList<>();
        rcvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        rcvGoods.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        newPresenterAdapter = new NewPresenterAdapter(this);
        newPresenterAdapter.setActivityId(activityFlg);
        rcvGoods.setAdapter(newPresenterAdapter);
        // The activity subscribes here itself. The title comes from the response wrapper and the
        // image from its data.
        getPresenter().getnewpersonshow().subscribe(new ResponseSubscriber<BaseResponse<NewPersonShow>>() {
            @Override
            public void onSuccess(BaseResponse<NewPersonShow> results) {
                if (results != null) {
                    img = results.data.img;
                    GlideUtils.setUpDefaultImage(iv, img);
                    getTitleView().setTitle(results.title);
                }
            }
        });
        // The listener is set before any discounts have loaded, which is why it checks results for
        // null.
        initLinstener();
        // Starts with no data; goodssuccess fills it later.
        adapterPerson = new NewPersonAdapter(this, null);
        adapterPerson.setActivityId(activityFlg);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_hot.setLayoutManager(manager);
        rv_hot.setAdapter(adapterPerson);
        sm.setOnRefreshListener(this);
        sm.setOnLoadMoreListener(this);
        // With auto load-more off, further pages load only when the user pulls up, not just by
        // reaching the bottom.
        sm.setEnableAutoLoadMore(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen reloads the discounts and both lists,
        // the recommendations from page 1 again.
        page = 1;
        getPresenter().getnewpersondiscount().subscribe(new ResponseBoxSubscriber<List<NewPersonDiscount>>() {

            @Override
            public void onSuccess(List<NewPersonDiscount> results) {
                NewPersonActivity.this.results = results;
                // The checked button keeps its state across resumes, so status follows the current
                // tab. For example, with the second tab checked, status becomes the id of the
                // second discount. This expects at least two discounts, one per button.
                if (radiogroup.getCheckedRadioButtonId() == R.id.rbtn_7) {
                    status = String.valueOf(results.get(0).id);
                } else {
                    status = String.valueOf(results.get(1).id);
                }
                rbtn7.setText(results.get(0).title);
                rbtn9.setText(results.get(1).title);
                // Both requests use the same status. page was set to 1 above, so the
                // recommendation list is replaced rather than appended to.
                getPresenter().getnewpersonhostsell(status);
                getPresenter().getnewpresenrecommond(status, page, size);
            }
        });

    }

    /**
     * A non-empty list shows the view_hot spacer and fills the adapter. An empty list clears the
     * adapter and hides the spacer.
     */
    @Override
    public void goodssuccess(List<NewPersonHostsell> results) {
        if (results.size() > 0) {
            view_hot.setVisibility(View.VISIBLE);
            adapterPerson.setData(results);
        } else {
            adapterPerson.setData(null);
            view_hot.setVisibility(View.GONE);
        }
    }


    /**
     * Merges one page into list and updates the header images. For example, with size 2, page 1
     * returning 2 records leaves 2 in the list, and page 2 adds 2 more for 4. If the list is still
     * empty after merging, the header images and spacer are hidden and the adapter gets null.
     */
    @Override
    public void listSuccess(NewPresenRecommond recommond) {
        // isNew is filled in by the presenter from the response wrapper before this call.
        isNew = recommond.isNew;
        adapterPerson.setFlg(isNew);
        newPresenterAdapter.setFlg(isNew);
        GlideUtils.setUpDefaultImage(iv_goods_top, recommond.coverImg);
        if (page == 1) {
            list.clear();
        }
        list.addAll(recommond.goodsDtoList.records);
        if (list.isEmpty()) {
            iv_recommend.setVisibility(View.GONE);
            view_recommend.setVisibility(View.GONE);
            iv_goods_top.setVisibility(View.GONE);
            newPresenterAdapter.setList(null);
        } else {
            iv_recommend.setVisibility(View.VISIBLE);
            view_recommend.setVisibility(View.VISIBLE);
            iv_goods_top.setVisibility(View.VISIBLE);
            newPresenterAdapter.setList(list);
        }
        newPresenterAdapter.notifyDataSetChanged();
        // Both indicators are finished whichever one started the request.
        sm.finishRefresh();
        sm.finishLoadMore();

    }

    private void initLinstener() {
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (results == null) {
                    // onResume reads the checked button when the discounts arrive.
                    return;
                }
                // Any other id leaves status as it was, but the lists still reload.
                switch (checkedId) {
                    case R.id.rbtn_7:
                        status = String.valueOf(results.get(0).id);
                        break;
                    case R.id.rbtn_9:
                        status = String.valueOf(results.get(1).id);
                        break;
                }
                getPresenter().getnewpersonhostsell(status);
                // page is reset before the recommendation request, so listSuccess clears the old
                // pages instead of appending to them.
                page = 1;
                getPresenter().getnewpresenrecommond(status, page, size);

            }
        });
    }

    /**
     * The title bar's right button opens sharing. A user who is not logged in is sent to
     * LoginActivity and nothing else happens.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        //分享
        if (!UserUtils.getInstance().isLogin()) {
            AppManager.get().startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Sends activityFlg as the event id with event type "1".
        startActivity(new Intent(this, ShareEventActivity.class).putExtra("event_id", String.valueOf(activityFlg)).putExtra("event_type", "1"));

    }

    /**
     * Loads img as a bitmap, scales it and places it on a white square stored in the static
     * newBitmap, then shares through WxShareUtils. type "1" picks one value for the last argument,
     * and any other type picks "2". If loading fails, it shares with empty texts and a null
     * bitmap.
     */
    private void share(String img, String title, String info, String url, String type) {
        Glide.with(this).asBitmap().load(img).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // 150x150 matches the canvas in drawableBitmapOnWhiteBg, so the image covers the
                // whole white square.
                Bitmap bm = Bitmap.createScaledBitmap(resource, 150, 150, true);
                drawableBitmapOnWhiteBg(NewPersonActivity.this, bm);
                if (type.equals("1")) {
                    WxShareUtils.shareWeb(NewPersonActivity.this, Constants.WXappid, "", title, info, newBitmap, "2", "1");
                } else {
                    WxShareUtils.shareWeb(NewPersonActivity.this, Constants.WXappid, "", title, info, newBitmap, "2", "2");
                }

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                WxShareUtils.shareWeb(NewPersonActivity.this, Constants.WXappid, "", "", "", null, "1", "1");
            }
        });
    }

    /**
     * Replaces the static newBitmap on each call and returns it. The bitmap is drawn at 0,0 over
     * white, so transparent pixels show white, and any area the bitmap does not reach stays white.
     */
    public static Bitmap drawableBitmapOnWhiteBg(Context context, Bitmap bitmap) {
        //因为android.graphics.Bitmap.Config中列举了Bitmap可用的几种采样点大小，
        // 这些采样点描述了存储在每个像素内的色彩信息。其中ARGB_8888表示32位ARGB位图
        newBitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        //为canvas.setBitmap(bitmap);设置的Bitmap填充背景 填充成白色
        canvas.drawColor(context.getResources().getColor(android.R.color.white));


        Paint paint = new Paint();
        //绘制bitmap
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return newBitmap;
    }

    @Override
    public NewPersonPresenter createPresenter() {
        return new NewPersonPresenter();
    }

    /**
     * page is raised before the request, so listSuccess sees a page other than 1 and appends.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getPresenter().getnewpresenrecommond(status, page, size);
    }

    /**
     * Reloads only the recommendations; the discounts and hot-sell list are not fetched again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getPresenter().getnewpresenrecommond(status, page, size);
    }
}
