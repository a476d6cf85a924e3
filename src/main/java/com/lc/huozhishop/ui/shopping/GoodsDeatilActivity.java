/*
 * Shows one product's detail page and drives buying, adding to cart, sharing and navigation from
 * it. initEvent reads the product and activity ids from the intent, then asks the presenter for
 * the detail (delivered to onGoodsDeatilSuccess), the purchase-dialog data and the default
 * address; the detail fills the banner, price, labels, comments, spec list and web section, and is
 * also handed to DialogGoodsDeatil. Buy and add-to-cart clicks open that dialog, which calls back
 * into goStatus to either save a cart entry or build the order list for SubmitOrderActivity; a
 * successful order result reloads the detail. For goods with a future sell time, a Timer ticks
 * once a second into a main-thread Handler that counts down and reloads the detail when time runs
 * out. Section tops recorded on window focus keep the scroll position and the title radio buttons
 * in step.
 */
package com.lc.huozhishop.ui.shopping;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lake.banner.loader.ViewItemBean;
import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.amoy.DES;
import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.GoodsDeatilBean;
import com.lc.huozhishop.bean.GoodsDeatilDialogBean;
import com.lc.huozhishop.bean.HomeBannerEntity;
import com.lc.huozhishop.bean.RxBusBean;
import com.lc.huozhishop.bean.ShopCartListBean;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.BaseWebActivity;
import com.lc.huozhishop.ui.activity.FragmentActivity;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.activity.VideoActivity;
import com.lc.huozhishop.ui.adapter.GoodsDetailAdapter;
import com.lc.huozhishop.ui.adapter.GoodsDetailGGAdapter;
import com.lc.huozhishop.ui.adapter.GoodsDetailKBAdapter;
import com.lc.huozhishop.ui.address.AddressListActivity;
import com.lc.huozhishop.ui.brand.BrandIntroduceActivity;
import com.lc.huozhishop.ui.dialog.DialogExplain;
import com.lc.huozhishop.ui.dialog.DialogGoodsDeatil;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.utils.CalculationUtils;
import com.lc.huozhishop.utils.DataUtils;
import com.lc.huozhishop.utils.DateUtils;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.MeasuredWebView;
import com.lc.huozhishop.utils.MyWebViewClient;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.Screenshot;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.utils.im.ImUtils;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;
import com.lc.huozhishop.widget.banner.CustomBanner;
import com.lc.huozhishop.wxapi.WxShareUtils;
import com.m7.imkfsdk.utils.GlideUtil;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*
* desc   :产品详情
*/
public class GoodsDeatilActivity extends BaseMvpAct<GoodsDeatilView, GoodsDeatilPresenter> implements GoodsDeatilView, DialogGoodsDeatil.DialogGoodsDeatilListener {
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_price)
    PingFangBoldTextView tvPrice;
    @BindView(R.id.tv_yuanprice)
    PingFangScMediumTextView tvYuanprice;
    @BindView(R.id.tv_child_name)
    PingFangScMediumTextView tvGoodsname;
    @BindView(R.id.tv_child_num)
    PingFangScMediumTextView tvGoodsNum;
    @BindView(R.id.btn_koubei)
    PingFangScMediumTextView btnKoubei;

    @BindView(R.id.banner)
    CustomBanner cb;
    @BindView(R.id.btn_car)
    ImageView btnCar;
    @BindView(R.id.btn_kefu)
    ImageView btnKefu;
    @BindView(R.id.btn_add_car)
    Button btnAddCar;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.rv_kb)
    RecyclerView rv_kb;
    @BindView(R.id.rv_label)
    RecyclerView rv_label;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.radiogroup_title)
    RadioGroup radiogroupTitle;
    @BindView(R.id.rbtn_1)
    RadioButton rbtn1;
    @BindView(R.id.rbtn_2)
    RadioButton rbtn2;
    @BindView(R.id.rbtn_3)
    RadioButton rbtn3;
    @BindView(R.id.iv_goback)
    ImageView ivGoback;
    @BindView(R.id.iv_goods_mv)
    ImageView ivGoodsMv;
    @BindView(R.id.layout_koubei)
    LinearLayout layoutKoubei;
    @BindView(R.id.layout_goodsdeatil)
    RelativeLayout layoutGoodsdeatil;
    @BindView(R.id.tv_brandName)
    PingFangScMediumTextView tv_brandName;
    @BindView(R.id.tv_brandDesc)
    PingFangScRegularTextView tv_brandDesc;
    @BindView(R.id.iv_brandloge)
    ImageView iv_brandloge;
    @BindView(R.id.radiogroup_goodsdeatil)
    RadioGroup radiogroup_goodsdeatil;
    @BindView(R.id.rbtn_4)
    RadioButton rbtn4;
    @BindView(R.id.rbtn_5)
    RadioButton rbtn5;
    @BindView(R.id.layout_web)
    WebView layoutWeb;
    @BindView(R.id.rl_yuyue_time)
    RelativeLayout rlYuyueBar;
    @BindView(R.id.tv_kaishou_date)
    PingFangScMediumTextView tvKaishouDate;
    @BindView(R.id.tv_kaishou)
    PingFangScMediumTextView tvKaishou;

    @BindView(R.id.head_left)
    ImageView headLeft;
    @BindView(R.id.head_right)
    ImageView headRight;
    @BindView(R.id.head_text_rel)
    RelativeLayout headTextRel;
    @BindView(R.id.rcv_goodsDeatil)
    RecyclerView rcvGoodsDeatil;
    @BindView(R.id.kv_goods_msg)
    KeyValueView kvGoodsMsg;
    @BindView(R.id.kv_qiye)
    KeyValueView kvQiye;
    @BindView(R.id.tv_shuoming_title)
    TextView tvSmTitle;
    @BindView(R.id.tv_shuoming_info)
    TextView tvSmInfo;
    @BindView(R.id.tv_address)
    PingFangScMediumTextView tvAddress;
    /**
     * Address used for the label, the dialog and the order screen; set by the default-address
     * request only when it has a province, and replaced whenever selectAddress receives a new one.
     */
    private  UserAddressListBean userMorenBean;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    private String goodsId;
    @BindView(R.id.stockClassifyFlowlayout)
    TagFlowLayout stockClassifyFlowlayout;
    /**
     * Purchase-dialog data from getGoodsDeatilDialog; it is also pushed straight into
     * dialogGoodsDeatil when it arrives.
     */
    private GoodsDeatilDialogBean goodsDeatilDialogBean;
    /**
     * Single dialog instance created in initEvent and reused for both the buy path (goStatus 0)
     * and the add-to-cart path (goStatus 1).
     */
    private DialogGoodsDeatil dialogGoodsDeatil;
    /**
     * Countdown timer; null means no countdown is running, which onGoodsDeatilSuccess checks so a
     * repeated load does not start a second timer.
     */
    private Timer mTimer;
    /**
     * Request code for SubmitOrderActivity, matched in onActivityResult to reload the detail.
     */
    private final int REQUEST_ORDER_CODE = 100;
    /**
     * Milliseconds left until sellTime, decremented by 1000 on each Handler tick.
     */
    private long deliveryTime;
    @BindView(R.id.tv_huozhi)
    TextView mScoreTv;
    /**
     * goodsStatus and frameStatus come from the last detail and gate the buy and cart buttons;
     * mWarnStatus comes from the intent; videoType becomes 1 once the detail carries a video,
     * which shifts the banner so position 0 is the video cover.
     */
    private int goodsStatus,  mWarnStatus, videoType = 0, frameStatus = 0;
    /**
     * Set from the "isNewcomer" extra; together with result.isNew it blocks repeat buys in the buy
     * branch of onViewClicked.
     */
    private boolean mFromNewcomer;
    /**
     * Buy button text captured from the layout before any status change, so goodsStatus 0 can
     * restore it after another status replaced it.
     */
    private CharSequence mBuyLabel;
    private List<ViewItemBean> list;
    /**
     * Banner image URLs in banner order, passed to the photo preview so a click at position n
     * previews entry n.
     */
    private ArrayList<String> bannerImgs;
    /**
     * Main-looper Handler that receives the Timer's messages, so the countdown text is changed on
     * the UI thread.
     */
    private Handler mHandler;
    /**
     * Scroll offsets of the banner, comment block and detail tab group, taken in
     * onWindowFocusChanged; they stay 0 until the window first gains focus.
     */
    private int mTop1;
    private int mTop2;
    private int mTop3;
    private int activityId;
    private HomeBannerEntity entityTwo;
    private List<HomeBannerEntity> listTwo;
    /**
     * Becomes 1 after the first successful detail load; the buy and cart clicks open the dialog
     * only when it is 1, so the dialog never shows before setGoods has run.
     */
    int detailLoaded=0;
    @BindView(R.id.tv_change_vip)
    PingFangScRegularTextView tv_change_vip;
    /**
     * url is the main image used by the share poster and the WeChat share; activityIdStr is the
     * activity id sent to every detail request, empty when the intent carried 0.
     */
    private String url = "", descriptionUrl = "", activityIdStr = "",   logoId,logoName;
    private AgentWeb mAgentWeb;
    private BaseDialog areaDialog;
    /**
     * Last detail received; the share dialog and the newcomer check read it.
     */
    private GoodsDeatilBean result;
    private String videoUrl;
    /**
     * Client whose shouldOverrideUrlLoading returns true for every URL, so no link navigates
     * inside the view, and whose SSL handler cancels the load on any certificate error.
     */
    WebViewClient client = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Stops work once the activity is finishing.
            if (isFinished()) {
                return;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (isFinished()) {
                return;
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_deatil;
    }

    @Override
    protected void initEvent() {
        // Extras are read before any request, since goodsId and activityIdStr are needed by all
        // three calls below.
        mFromNewcomer = getIntent().getBooleanExtra("isNewcomer", false);
        mBuyLabel = btnBuy.getText();
        activityId = getIntent().getIntExtra("intent_flg", 0);
        // Pushes the header below the status bar, with 10 px at the bottom.
        headTextRel.setPadding(0, App.getStatusBarHeight(), 0, 10);
        Log.v("aaaa",getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + "hbanner");
        initListener();
        goodsId = getIntent().getStringExtra("id");
        mWarnStatus = getIntent().getIntExtra("warn", 0);
        // The dialog is created and wired to this listener before the requests start, because
        // their callbacks write into it.
        dialogGoodsDeatil = new DialogGoodsDeatil();
        dialogGoodsDeatil.setListener(this);
        dialogGoodsDeatil.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialogFullScreen);
        // An activity id of 0 is sent as an empty string rather than "0"; for example an extra of
        // 7 is sent as "7".
        if(activityId==0){
            activityIdStr = "";
        }else {
            activityIdStr = String.valueOf(activityId);
        }
        // The detail result comes back through the view callback onGoodsDeatilSuccess rather than
        // a subscriber here.
        getPresenter().getGoodsDeatil(goodsId,activityIdStr);
        // Runs in parallel with the detail request; the data is only stored, so a buy before it
        // arrives opens the dialog without it.
        getPresenter().getGoodsDeatilDialog(goodsId,activityIdStr)
                .subscribe(new ResponseSubscriber<GoodsDeatilDialogBean>() {
                    @Override
                    public void onSuccess(GoodsDeatilDialogBean result) {
                        goodsDeatilDialogBean = result;
                        dialogGoodsDeatil.setGoodsDeatilBean(result);
                    }

                });
        // Fills the address line only when the default address has a non-empty province; otherwise
        // the label keeps its layout text and userMorenBean stays null, so no address is passed to
        // the order screen.
        getPresenter().getUserMorenAddress()
                .subscribe(new ResponseBoxSubscriber<UserAddressListBean>() {
                    @Override
                    public void onSuccess(UserAddressListBean results) {
                        if(results!=null && !TextUtils.isEmpty(results.addressProvince)){
                            userMorenBean =results;
                            String p =  results.addressProvince;
                            String c =  results.addressCity;
                            String a =  results.addressArea;
                            String d =  results.addressDetail;
                            // Province, city, area and detail are joined with no separator, for
                            // example "A" + "B" + "C" + "D" gives "ABCD".
                            tvAddress.setText(p + c + a + d);
                            dialogGoodsDeatil.setAddress(results);
                        }
                    }
                });
        // JavaScript is enabled on the inline detail view, which loads SPXQ_INFO or CJDY_INFO
        // pages.
        WebSettings webSettings = layoutWeb.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
        layoutWeb.setWebViewClient(new MyWebViewClient(layoutWeb, this));
        // Tick handler: while more than a second remains it subtracts 1000 and shows the
        // difference; otherwise it reloads the detail and stops the timer. With deliveryTime 3500
        // the ticks show 2500, 1500 and 500, and the fourth tick reloads.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (deliveryTime > 1000) {
                    deliveryTime = deliveryTime - 1000;
                    if (tvKaishou != null) {
                        tvKaishou.setText("倒计时"+DataUtils.getDifference(deliveryTime));
                    }
                } else {
                    // The reload lets onGoodsDeatilSuccess pick up the new status once the sell
                    // time has passed; it is started before the timer is cancelled and nulled.
                    presenter.getGoodsDeatil(goodsId,activityIdStr);
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                }
            }
        };

    }
    /**
     * Syncs the title radio group with the scroll position using the section tops; for example
     * with mTop2 1200 and mTop3 2500, scrollY 1500 checks rbtn2 and shows the back-to-top button.
     */
    private void initListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the very top the title group is hidden rather than showing a checked tab.
                if (scrollY==0){
                    radiogroupTitle.setVisibility(View.INVISIBLE);
                }else if (scrollY<mTop2){
                    rbtn1.setChecked(true);
                    ivGoback.setVisibility(View.GONE);
                    radiogroupTitle.setVisibility(View.VISIBLE);
                }else if (scrollY<mTop3){
                    rbtn2.setChecked(true);
                    ivGoback.setVisibility(View.VISIBLE);
                    radiogroupTitle.setVisibility(View.VISIBLE);
                } else{
                    rbtn3.setChecked(true);
                    radiogroupTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Runs on the Timer thread and only posts an empty message, leaving all state changes to
     * mHandler on the main thread.
     */
    private class CountTask extends TimerTask {
        @Override
        public void run() {
            Message msg = Message.obtain();
            mHandler.sendMessage(msg);
        }
    }
    /**
     * Called via RxBus when a UserAddressListBean is posted, and updates the label, the dialog and
     * the stored address together so they stay the same.
     */
    @Subscribe
    public void selectAddress(UserAddressListBean listBean) {
        String p =  listBean.addressProvince;
        String c =  listBean.addressCity;
        String a =  listBean.addressArea;
        String d =  listBean.addressDetail;
        tvAddress.setText(p + c + a + d);
        dialogGoodsDeatil.setAddress(listBean);
        userMorenBean =listBean;
    }
    /**
     * Applies a loaded detail to every section; it also runs again after the countdown ends and
     * after a successful order, so each step replaces earlier content instead of adding to it.
     */
    @Override
    public void onGoodsDeatilSuccess(GoodsDeatilBean result) {
        this.result=result;
        // From here the buy and cart clicks may open the dialog.
        detailLoaded=1;
        goodsStatus = result.goodsStatus;
        frameStatus = result.frameStatus;
        mScoreTv.setText(result.trueScore);
        // Status 0 restores the normal buy button; status 5 or 6 turns it into a reminder button,
        // with a countdown only for 5; status 4 shows a grey sold-out button; any other code
        // leaves the buttons as they were.
        if (goodsStatus == 0) {
            btnAddCar.setVisibility(View.VISIBLE);
            btnBuy.setText(mBuyLabel);
            btnBuy.setEnabled(true);
            btnBuy.setClickable(true);
            btnAddCar.setBackgroundResource(R.drawable.bg_add_car);
            btnBuy.setBackgroundResource(R.drawable.select_btn_login);
        } else if (goodsStatus == 5 || goodsStatus == 6) {
            if(goodsStatus == 5) {
                if (result.sellTime != null) {
                    tvKaishouDate.setText(DateUtils.getStringTime(result.sellTime) + "开售");
                    // Remaining time is sellTime minus now in milliseconds; a sell time already
                    // past gives zero or less and hides the countdown bar.
                    deliveryTime = result.sellTime - new Date().getTime();
                    // The mTimer null check keeps a reload during a running countdown from
                    // scheduling a second timer; the first tick fires at once, then every 1000 ms.
                    if (deliveryTime > 0 && mTimer == null) {
                        rlYuyueBar.setVisibility(View.VISIBLE);
                        mTimer = new Timer();
                        mTimer.schedule(new CountTask(), 0, 1000);
                    } else {
                        rlYuyueBar.setVisibility(View.GONE);
                    }
                }
            }
            // The buy branch of onViewClicked compares its text with this label to decide whether
            // to show its message.
            btnBuy.setText("到货提醒");
            btnBuy.setClickable(false);
            btnBuy.setBackgroundResource(R.drawable.select_btn_login);
            // The reminder button stays enabled only when the "warn" extra was 0.
            btnBuy.setEnabled(mWarnStatus==0);
        } else if (goodsStatus == 4) {
            btnAddCar.setVisibility(View.VISIBLE);
            btnBuy.setText("已售罄");
            btnBuy.setClickable(false);
            btnBuy.setBackgroundResource(R.color.blackBBB);
        }


        // Without a stock classification the delivery label falls back to a fixed text.
        if(result.stockClassifyDto==null){
            tvDelivery.setText("国内仓");
        }else{
            tvDelivery.setText(result.stockClassifyDto.stockName);
        }
        // Current price goes through CalculationUtils.priceFormat; the crossed-out price below
        // uses goodsTaxSum as-is.
        tvPrice.setText("¥"+ CalculationUtils.priceFormat(result.truePrice));
        tvGoodsname.setText(result.goodsName);
        tvYuanprice.setText("¥"+result.goodsTaxSum);
        tvYuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvGoodsNum.setText("已售："+result.trueSales+"件");
        tv_change_vip.setText(result.memberLevelContent);
        // Brand id and name are kept for the brand page click; without a brandDto they stay null
        // and the brand section keeps its previous content.
        if (result.brandDto != null) {
            logoId =result.brandDto.id + "";
            logoName =result.brandDto.brandName;
            tv_brandName.setText(result.brandDto.brandName);
            tv_brandDesc.setText(result.brandDto.brandDesc);
            GlideUtils.setUpDefaultImage(iv_brandloge, result.brandDto.brandLogo);

        }
        dialogGoodsDeatil.setGoods(result);
        List<String> pic = new ArrayList<>();
        // When a video path exists its cover image goes first in pic, so banner position 0 is the
        // video and the product images follow.
        if (result.goodsDetailsImgDto!=null&&!TextUtils.isEmpty( result.goodsDetailsImgDto.goodsVideoPath)) {
            videoUrl = result.goodsDetailsImgDto.goodsVideoPath;
            videoType = 1;
            pic.add(result.goodsDetailsImgDto.goodsVideoImg);
        }
        if(result.goodsDetailsImgDto!=null){
            // goodsImgs is a comma-separated list; for example "a.jpg,b.jpg" adds two entries, and
            // a value without a comma is added whole as one entry.
            if (result.goodsDetailsImgDto.goodsImgs.indexOf(",") >= 0) {
                List<String> img = Arrays.asList(result.goodsDetailsImgDto.goodsImgs.split(","));
                pic.addAll(img);
            } else{
                pic.add(result.goodsDetailsImgDto.goodsImgs);
            }

            // The banner list is rebuilt from scratch on each load, so a reload does not duplicate
            // slides.
            if(listTwo!=null){
                listTwo.clear();
            }
            listTwo =new ArrayList<>();
            for (int i = 0; i < pic.size(); i++) {
                entityTwo = new HomeBannerEntity();
                entityTwo.setPicurl(pic.get(i));
                listTwo.add(entityTwo);
            }
            banner(cb, listTwo);
            // The share image skips the video cover; with a video and images "a.jpg,b.jpg" pic is
            // [cover, a.jpg, b.jpg] and url becomes a.jpg.
            url =videoType==1?pic.get(1):pic.get(0);
            dialogGoodsDeatil.setImgGoods(url);
        }


        // Horizontal label strip; the adapter gets labelList as-is, null included.
        GoodsDetailAdapter adapter = new GoodsDetailAdapter(this, result.labelList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_label.setAdapter(adapter);
        rv_label.setLayoutManager(manager);
        // Label 0 becomes the goods label and label 1 the activity label; goStatus copies both
        // names onto every item sent to the order screen, and missing labels become empty strings.
        if (result.labelList != null) {
            if (result.labelList.size() == 0) {
                activityName = "";
                goodLableName = "";
            } else if (result.labelList.size() == 1) {
                activityName = "";
                goodLableName =  result.labelList.get(0).labelName;
            } else {
                activityName = result.labelList.get(1).labelName;
                goodLableName =  result.labelList.get(0).labelName;
            }
        } else {
            activityName = "";
            goodLableName = "";
        }
        // The warm prompt is HTML and is rendered through Html.fromHtml; an empty prompt leaves
        // the previous text.
        if(!TextUtils.isEmpty( result.goodsWarmPrompt)){
            tv_tishi.setText(Html.fromHtml(result.goodsWarmPrompt));
        }
        GoodsDetailGGAdapter adapterGG = new GoodsDetailGGAdapter(this, result.goodsDetailsList);
        LinearLayoutManager managerGG = new LinearLayoutManager(this);
        rcvGoodsDeatil.setAdapter(adapterGG);
        rcvGoodsDeatil.setLayoutManager(managerGG);
        // The inline web section always starts on the product page for this goodsId, whichever tab
        // was chosen before.
        layoutWeb.setVisibility(View.VISIBLE);
        layoutWeb.loadUrl(Constants.SPXQ_INFO+goodsId);
        GoodsDetailKBAdapter adapterKB = new GoodsDetailKBAdapter(this, result.goodsCommentList);
        LinearLayoutManager managerKB = new LinearLayoutManager(this);
        rv_kb.setAdapter(adapterKB);
        rv_kb.setLayoutManager(managerKB);
        // The comment tab and block show only when there is at least one comment; when hidden,
        // layoutKoubei has no height, which changes the offsets onWindowFocusChanged records.
        if (result.goodsCommentList != null && result.goodsCommentList.size() != 0) {
            rbtn2.setVisibility(View.VISIBLE);
            layoutKoubei.setVisibility(View.VISIBLE);
        } else {
            rbtn2.setVisibility(View.GONE);
            layoutKoubei.setVisibility(View.GONE);
        }

        // Only the first stock description is used, for the title and descriptionUrl.
        if (result.stockDescriptionList != null&&result.stockDescriptionList.size()>0) {
              tvSmTitle.setText(result.stockDescriptionList.get(0).descriptionTitle);
              descriptionUrl = result.stockDescriptionList.get(0).descriptionUrl;
        }
    }


    /**
     * Single click dispatcher; most actions first send logged-out users to LoginActivity and stop
     * there.
     */
    @OnClick({R.id.btn_car, R.id.btn_kefu, R.id.btn_add_car, R.id.btn_buy,  R.id.btn_koubei
            , R.id.rbtn_1, R.id.rbtn_2, R.id.rbtn_3, R.id.rbtn_4, R.id.rbtn_5
            , R.id.iv_goback,R.id.kv_qiye,R.id.kv_goods_msg,R.id.layout_address,R.id.btn_vip_layout
            ,R.id.layout_shuoming
            ,R.id.head_left,R.id.head_right,R.id.layout_pinpai})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_buy:
                if (!UserUtils.getInstance().isLogin()) {
                    AppManager.get().startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // For frame status 1 with status 4, 5 or 6 the button never opens the dialog; it
                // only shows a message when it carries the reminder label.
                if (frameStatus == 1 && (goodsStatus == 5 || goodsStatus == 6 || goodsStatus == 4)) {
                    if("到货提醒".equals(btnBuy.getText().toString())){
                        RxToast.centerMessage("设置成功");
                    }
                    return;
                }
                // Newcomer entry: a buyer flagged isNew 1 is stopped with a message before the
                // dialog opens.
                if(mFromNewcomer){
                    if (result != null && result.isNew==1){
                        RxToast.centerMessage("您已享受过新人专享折扣");
                        return;
                    }
                }
                // setGoStatus(0) marks the dialog for the buy path, so its confirm calls goStatus
                // with 0.
                if(detailLoaded==1){
                    dialogGoodsDeatil.setGoStatus(0);
                    dialogGoodsDeatil.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialogFullScreen);
                    dialogGoodsDeatil.show(getSupportFragmentManager(), "aaa");
                }
                break;
            case R.id.btn_add_car:
                if (!UserUtils.getInstance().isLogin()) {
                    AppManager.get().startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Activity id 1 cannot be added to the cart; the message comes from the
                // new_people_no_add string.
                if(activityId==1){
                    RxToast.centerMessage(getString(R.string.new_people_no_add));
                    return;
                }
                if (frameStatus == 1 && (goodsStatus == 5 || goodsStatus == 6 || goodsStatus == 4)) {
                    return;
                }
                // setGoStatus(1) marks the dialog for the cart path, so its confirm calls goStatus
                // with 1.
                if(detailLoaded==1){
                    dialogGoodsDeatil.setGoStatus(1);
                    dialogGoodsDeatil.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialogFullScreen);
                    dialogGoodsDeatil.show(getSupportFragmentManager(), "aaa");
                }
                break;
            case R.id.btn_koubei:
                break;
            // Opens the home screen, posts "goCarFragment" on RxBus for it to switch to the cart
            // tab, then finishes this page.
            case R.id.btn_car:
                if (!UserUtils.getInstance().isLogin()) {
                    AppManager.get().startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                AppManager.get().startActivity(HomeActivity.class);
                RxBus.get().post(new RxBusBean("goCarFragment"));
                finish();
                break;
            case R.id.btn_kefu:
                if (!UserUtils.getInstance().isLogin()) {
                    AppManager.get().startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Customer service starts through ImUtils.initSdk with this activity as context.
                ImUtils.initSdk(GoodsDeatilActivity.this);

                break;
            case R.id.btn_vip_layout:
                if (!UserUtils.getInstance().isLogin()) {
                    AppManager.get().startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                AppManager.get().startActivity(FragmentActivity.class);
                break;
            case R.id.head_left:
                finish();
                break;
            // Share dialog: it is built once and reused, while its views and click listeners are
            // refilled on every open so they show the current image, name and price.
            case R.id.head_right:
                if (!UserUtils.getInstance().isLogin()) {
                    AppManager.get().startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (areaDialog == null) {
                    areaDialog = new BaseDialog.Builder(this)
                            .setContentRes(R.layout.dialog_share)
                            .setGravity(Gravity.CENTER)
                            .setAnimationGravity(Gravity.CENTER)
                            .setInnerMargin(0, 0, 0, 0)
                            .setFullScreen(true)
                            .create();
                }
                ImageView iv = areaDialog.contentView.findViewById(R.id.iv);
                ImageView iv_ewm = areaDialog.contentView.findViewById(R.id.iv_ewm);
                RelativeLayout rl_preant = areaDialog.contentView.findViewById(R.id.rl_preat);
                // The poster image uses url, set in onGoodsDeatilSuccess; the mini-program code
                // image loads only when wxacode is non-empty, and this path reads result, so it
                // needs a loaded detail.
                Glide.with(this).load(url).into(iv);
                if(!TextUtils.isEmpty(result.wxacode)){
                    Glide.with(this).load(result.wxacode).into(iv_ewm);
                }

                TextView tv_title = areaDialog.contentView.findViewById(R.id.tv_title);
                tv_title.setText(tvGoodsname.getText().toString());
                TextView tv_money = areaDialog.contentView.findViewById(R.id.tv_money);
                // The poster shows the crossed-out price text, not the current price.
                tv_money.setText(tvYuanprice.getText().toString());
                areaDialog.contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        areaDialog.dismiss();
                    }
                });
                areaDialog.contentView.findViewById(R.id.tv_url).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 复制粘贴
                        try {
                            // Builds the copy text from the goods name and goodsId encrypted with
                            // DES.encryptDES, between currency signs; if encryption throws, the
                            // catch shows a failure message instead of copying.
                            String amoyPsd = "【" + result.goodsName + "】复制这段描述￥" + DES.encryptDES(goodsId, "CHANGEME") + "￥后到App";
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("Label", amoyPsd);
                            if (amoyPsd.length() > 0 && cm != null) {
                                cm.setPrimaryClip(clipData);
                                RxToast.centerMessage(getString(R.string.copy_success));
                                areaDialog.dismiss();
                            } else {
                                RxToast.centerMessage("复制失败");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            RxToast.centerMessage("口令失效");
                        }


                    }
                });
                // Moments share: closes the dialog, takes a bitmap of the poster layout, and
                // shares it with "2" as the last argument; nothing is shared when the bitmap is
                // null.
                areaDialog.contentView.findViewById(R.id.tv_pyq).setOnClickListener(v -> {
                    areaDialog.dismiss();
                    Bitmap bmp = Screenshot.saveViewBitmap(rl_preant);
                    if (bmp != null) {
                        WxShareUtils.shareWeb(this, Constants.WXappid, goodsId, tvGoodsname.getText().toString(), "", bmp, "1", "2");
                    }


                });
                areaDialog.contentView.findViewById(R.id.tv_wx).setOnClickListener(v -> {
                    areaDialog.dismiss();
                    // Friend share: fetches the url image through WxShareUtils.getBitmap and moves
                    // back to the UI thread before sharing with "1" as the last argument.
                    WxShareUtils.getBitmap(url, bmp -> GoodsDeatilActivity.this.runOnUiThread(() -> {
                        if (bmp != null) {
                            WxShareUtils.shareWeb(GoodsDeatilActivity.this, Constants.WXappid, goodsId, tvGoodsname.getText().toString(), "", bmp, "1", "1");
                        }
                    }));
                });
                areaDialog.contentView.findViewById(R.id.tv_down).setOnClickListener(v -> {

                    // Saves the poster layout to the gallery after the storage permission check;
                    // the dialog is dismissed right away while the capture runs in saveImageShare.
                    saveImageShare(rl_preant);
                    areaDialog.dismiss();

                });
                areaDialog.show();
                break;
            case R.id.iv_goback:
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.layout_address:
                if (!UserUtils.getInstance().isLogin()) {
                    AppManager.get().startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                AppManager.get().startActivity(AddressListActivity.class);
                break;
            case R.id.kv_goods_msg:
                // Goods info and company info open as web pages built from BASE_URL_FIRST and
                // goodsId, each with its own title extra.
                AppManager.get().startActivity(new Intent(this, BaseWebActivity.class).putExtra("url", Constants.BASE_URL_FIRST + "hz/goodsInfo.html?id="+goodsId).putExtra("name", "商品信息"));
                break;
            case R.id.kv_qiye:
                AppManager.get().startActivity(new Intent(this, BaseWebActivity.class).putExtra("url", Constants.BASE_URL_FIRST + "hz/goodsCompanyInfo.html?id="+goodsId).putExtra("name", "企业信息"));
                break;
            case R.id.layout_pinpai:
                if (!UserUtils.getInstance().isLogin()) {
                    AppManager.get().startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Opens the brand page with the logoId taken from brandDto; before a detail with a
                // brand has loaded this extra is null.
                intent = new Intent(this, BrandIntroduceActivity.class);
                intent.putExtra("brand_id", logoId);
                intent.putExtra("brand_name", "品牌商城");
                AppManager.get().startActivity(intent);
                break;
            // Tabs scroll to the recorded section tops; the scroll listener then sets the checked
            // tab itself.
            case R.id.rbtn_1:
                scrollView.smoothScrollTo(0, mTop1);
                break;
            case R.id.rbtn_2:
                scrollView.smoothScrollTo(0, mTop2);
                break;
            case R.id.rbtn_3:
                scrollView.smoothScrollTo(0, mTop3);
                break;
            // Tab 4 loads the product page and shows the spec list; tab 5 loads the fixed
            // CJDY_INFO page and hides it.
            case R.id.rbtn_4:
                layoutWeb.loadUrl(Constants.SPXQ_INFO+goodsId);
                rcvGoodsDeatil.setVisibility(View.VISIBLE);
                break;
            case R.id.rbtn_5:
                layoutWeb.loadUrl(Constants.CJDY_INFO);
                rcvGoodsDeatil.setVisibility(View.GONE);
                break;
            case R.id.layout_shuoming:
                showExplainDialog(goodsId);
                break;
            default:
                break;

        }

    }

    /**
     * Asks for storage permission through PermissionXUtil and only on success captures the view
     * with Screenshot.viewShot, showing the saved message when the capture completes.
     */
    private void saveImageShare(View view) {
        PermissionXUtil.checkPermission(this, new OnRequestCallback() {
            @Override
            public void requestSuccess() {
                Screenshot.viewShot(view, "", new Screenshot.ShotCallback() {
                    @Override
                    public void onShotComplete(Bitmap bitmap, String savePath) {
                        RxToast.centerMessage("保存相册成功");
                    }
                });
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Loads img as a bitmap and shares a 150 by 150 copy; type "1" first paints it on a white
     * square and shares the static newBitmap, any other type shares the scaled bitmap with "2" as
     * the last argument.
     */
    private void share(String img, String title, String info, String url, String type) {
        Glide.with(this).asBitmap().load(img).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bm = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                // type must be non-null, since equals is called on it.
                if (type.equals("1")) {
                    drawableBitmapOnWhiteBg(GoodsDeatilActivity.this, bm);
                    // Shares the static field that drawableBitmapOnWhiteBg just assigned, not its
                    // return value.
                    WxShareUtils.shareWeb(GoodsDeatilActivity.this, Constants.WXappid, goodsId, title, info, newBitmap, "1", "1");
                } else {
                    WxShareUtils.shareWeb(GoodsDeatilActivity.this, Constants.WXappid, goodsId, title, info, bm, "1", "2");
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            // On a failed image load it still opens a share, with empty goods id, title and text
            // and a null bitmap.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                WxShareUtils.shareWeb(GoodsDeatilActivity.this, Constants.WXappid, "", "", "", null, "1", "1");
            }
        });
    }

    /**
     * Static, so the last white-background image is shared by all instances until the next call
     * replaces it.
     */
    private static Bitmap newBitmap;

    /**
     * Paints a white 150 by 150 ARGB_8888 canvas and draws the bitmap at its top-left corner; a
     * larger bitmap is cut to 150 by 150, and the result is both stored in newBitmap and returned.
     */
    public static Bitmap drawableBitmapOnWhiteBg(Context context, Bitmap bitmap) {
        newBitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);//初始化画布绘制的图像到icon上  
        canvas.drawColor(context.getResources().getColor(android.R.color.white));
        Paint p = new Paint();
        canvas.drawBitmap(bitmap, 0, 0, p);//画上去原来的图标
        return newBitmap;

    }

    @Override
    public GoodsDeatilPresenter createPresenter() {
        return new GoodsDeatilPresenter();
    }


    private String goodLableName;
    private String activityName;

    /**
     * Dialog callback: status 1 saves a cart entry, status 0 builds the order list; the dialog is
     * dismissed for any status, including values other than 0 and 1.
     */
    @Override
    public void goStatus(int status, String gsListId, int goodsNum, List<ShopCartListBean.PageBean.ShopCartBean> list) {

        if (status == 1) {
            //加入购物车
            getPresenter().getsaveShopcart(goodsId,gsListId,""+goodsNum).subscribe(new ResponseSubscriber<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse results) {
                    // The server marks success with code "0"; success also posts "addCar" on
                    // RxBus, and any other code shows the server's message.
                    if("0".equals(results.code)){
                        RxToast.centerMessage("加入成功");
                        RxBus.get().post(new RxBusBean("addCar"));
                    }else{
                        RxToast.centerMessage(results.msg);
                    }
                }
            });
        } else if (status == 0) {
            // 去结算
            Intent intent = new Intent(this, SubmitOrderActivity.class);
            // Each chosen item is copied into a new ShopCartBean so the order screen gets its own
            // objects with the labels from this page.
            List<ShopCartListBean.PageBean.ShopCartBean> dataChoose = new ArrayList<>();
            List<ShopCartListBean.PageBean.ShopCartBean.ActivityLabelBean> data = new ArrayList<>();
            // One goods-label list and one activity-label list are built once and shared by every
            // copied item.
            ShopCartListBean.PageBean.ShopCartBean.ActivityLabelBean dataBean = new ShopCartListBean.PageBean.ShopCartBean.ActivityLabelBean();
            dataBean.setLabelName(goodLableName);
            data.add(dataBean);

            List<ShopCartListBean.PageBean.ShopCartBean.ActivityLabelBean> dataB = new ArrayList<>();
            ShopCartListBean.PageBean.ShopCartBean.ActivityLabelBean dataBeanB = new ShopCartListBean.PageBean.ShopCartBean.ActivityLabelBean();
            dataBeanB.setLabelName(activityName);

            dataB.add(dataBeanB);
            for (int i = 0; i < list.size(); i++) {
                ShopCartListBean.PageBean.ShopCartBean shopCartBean = new ShopCartListBean.PageBean.ShopCartBean();
                ShopCartListBean.PageBean.ShopCartBean goodItem = list.get(i);
                shopCartBean.setDefaultTrafficCost(goodItem.defaultTrafficCost);
                shopCartBean.setDiscount(goodItem.discount);
                shopCartBean.setGoodsId(goodItem.goodsId);
                shopCartBean.setGoodsImg(goodItem.goodsImg);
                shopCartBean.setGoodsName(goodItem.goodsName);
                shopCartBean.setGoodsScore(goodItem.goodsScore);
                shopCartBean.setGoodsStandardNames(goodItem.goodsStandardNames);
                shopCartBean.setGoodsStatus(goodItem.goodsStatus);
                shopCartBean.setGoodsTax(goodItem.goodsTax);
                shopCartBean.setId(goodItem.id);
                shopCartBean.setNum(goodItem.num);
                shopCartBean.setOffcialPrice(goodItem.offcialPrice);
                shopCartBean.setPrice(goodItem.price);
                // stgoodsId gets the same value as id, the chosen item's id.
                shopCartBean.setStgoodsId(goodItem.id);
                shopCartBean.setStockId(goodItem.stockId);
                shopCartBean.isTraffic = goodItem.isTraffic;
                shopCartBean.setActivityLabel(dataB);
                shopCartBean.setGoodsLabel(data);
                dataChoose.add(shopCartBean);
            }
            // The list goes as a Serializable extra, and the default or selected address is added
            // only when one is known.
            intent.putExtra("goodsDeatil", (Serializable) dataChoose);
            if(userMorenBean!=null){
                intent.putExtra("address", userMorenBean);
            }
            // Started for result so a RESULT_OK return reloads the detail in onActivityResult.
            startActivityForResult(intent, REQUEST_ORDER_CODE);

        }
        dialogGoodsDeatil.dismiss();
    }

    /**
     * Section tops are read here because getTop is only valid after layout; this runs on each
     * focus change, so the values follow later layout changes such as the comment block being
     * hidden.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mTop1 = cb.getTop();
        mTop2 = layoutKoubei.getTop();
        mTop3 = radiogroup_goodsdeatil.getTop();
    }


    /**
     * Stops any JzvdStd playback when the page leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Cancels the countdown so the Timer thread stops posting ticks after the page is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Fills the banner: bannerImgs mirrors the list order for preview, each page is a plain
     * ImageView, and slides start turning automatically.
     */
    private void banner(CustomBanner cb, List<HomeBannerEntity> list) {
        bannerImgs = new ArrayList<>();
        for (HomeBannerEntity mData : list) {
            bannerImgs.add(mData.getBannerUrl());
        }
        // createView only makes a white-background ImageView; updateUI loads the image for each
        // position.
        cb.setPages(new CustomBanner.ViewCreator<HomeBannerEntity>() {
            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setBackgroundColor(ContextCompat.getColor(GoodsDeatilActivity.this,R.color.white));
                return imageView;


            }

            @Override
            public void updateUI(Context context, View view, int position, HomeBannerEntity s) {
                ImageView iv = (ImageView) view;
                // With a video, position 0 shows the play icon centred over the cover loaded as
                // its background; other positions load the image stretched to fit.
                if(position==0 && videoType==1){
                    iv.setImageResource(R.mipmap.ic_goods_play);
                    GlideUtil.loadBackGroundImage(context, s.getBannerUrl(),R.mipmap.ic_goods_play,iv);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                }else{
                    Glide.with(context).load(s.getBannerUrl()).into(iv);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }

        }, list);
        cb.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.d("HomeFragment8", "i:" + i);
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A click on position 0 with a video opens VideoActivity with videoUrl; any other click
        // opens the preview at the same index, because bannerImgs has the same order as the
        // banner.
        cb.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object o) {
                if(videoType==1&&position==0){
                    Uri  uri =Uri.parse(videoUrl);
                    AppManager.get().startActivity(new Intent(GoodsDeatilActivity.this, VideoActivity.class).putExtra("url",videoUrl));
                }else{
                    previewWrapper(position, bannerImgs);
                }


            }
        });
        // Starts automatic turning with 5000 as the interval.
        cb.startTurning(5000);
    }

    /**
     * Shows DialogExplain with SHUOMING_INFO plus goodsId as its page; the button callback does
     * nothing.
     */
    private void showExplainDialog( String goodsId) {
        DialogExplain  explainDialog = new DialogExplain(this,
                R.style.goods_info_dialog, Constants.SHUOMING_INFO+goodsId);
        explainDialog.setDialogBtnClicklistener(new DialogExplain.DialogBtnClicklistener() {
            @Override
            public void dialogbtnclick() {

            }
        });
        explainDialog.show();
    }

    /**
     * Opens the photo preview over all banner images starting at index; saveImgDir(null) is passed
     * to the builder.
     */
    private void previewWrapper(int index, ArrayList<String> images) {
        // 图片预览
        BGAPhotoPreviewActivity.IntentBuilder
                photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(null);
        photoPreviewIntentBuilder
                .previewPhotos(images)
                .currentPosition(index);
        startActivity(photoPreviewIntentBuilder.build());

    }

    /*初始化webview*/
    @SuppressWarnings("deprecation")
    private void initWebView(MeasuredWebView webView) {
        // Sets up a MeasuredWebView for inline content: zoom is allowed but its on-screen buttons
        // are hidden, JavaScript and file access are on, and pages open in overview mode.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDisplayZoomControls(false); //隐藏webview缩放按钮
        webSettings.setJavaScriptEnabled(true);     //允许执行js
        webSettings.setAllowFileAccess(true);          //设置可以访问文件
        webSettings.setBuiltInZoomControls(true);   //h5 中webview 缩放
        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setLoadWithOverviewMode(true);  //将图片调整到适合webview的大小

        // The default zoom follows screen density: 240, XHIGH and TV use FAR, 160 uses MEDIUM, 120
        // uses CLOSE, and any other density falls back to MEDIUM.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {  //TV DENSITY_TV=213
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        // From API 21, pages loaded over https may also load http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // Runs after the version branch above, so NARROW_COLUMNS is the algorithm that stays set
        // on every API level.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Links load in the same view; when a page finishes, the view is resized to the screen
        // width and its measured content height so the whole page shows without inner scrolling.
        webView.setWebViewClient(new WebViewClient() {
            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The height comes from MeasuredWebView.getMeasureContentHeight and is applied
                // before super.onPageFinished.
                int measuredHeight = webView.getMeasureContentHeight();
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                params.width = getResources().getDisplayMetrics().widthPixels;
                params.height = measuredHeight;
                webView.setLayoutParams(params);
                super.onPageFinished(webView, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Only the order screen's request code is handled; RESULT_OK reloads the detail so status,
     * stock and sales reflect the order, and a cancelled order changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ORDER_CODE:
                if (resultCode == RESULT_OK) {
                    getPresenter().getGoodsDeatil(goodsId,activityIdStr);
                }
                break;
        }

    }
}
