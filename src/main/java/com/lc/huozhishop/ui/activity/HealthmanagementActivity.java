/*
 * Shows a health report screen with three tabs: a recipe image, a list of goods the user can tick
 * and order, and a life-advice list that can be saved as a picture. initEvent picks the first tab
 * from the "healthType" extra, sets up both lists, and makes one request whose result fills the
 * goods list, the recipe image URL and the advice list. The goods list and the recipe URL are kept
 * in fields. Later taps read them to build an order, to download the image or to recompute totals.
 * The field type records the visible tab, and the download button reads it to choose between
 * screenshotting the advice layout and downloading the recipe image.
 */
package com.lc.huozhishop.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.bean.QuestionBean;
import com.lc.huozhishop.bean.ShopCartListBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.adapter.TextAdapter;
import com.lc.huozhishop.ui.questionactivity.HealthGoodsAdapter;
import com.lc.huozhishop.ui.shopping.SubmitOrderActivity;
import com.lc.huozhishop.utils.CalculationUtils;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.utils.MyDownloadManager;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.Screenshot;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.TextWithExtraView;
import com.luck.picture.lib.tools.ToastUtils;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HealthmanagementActivity extends BaseAct implements Screenshot.ShotCallback, HealthGoodsAdapter.CartUICallback {
    @BindView(R.id.tv_tuijianshipu)
    TextWithExtraView tvTuijianshipu;
    @BindView(R.id.tv_dingzhishangpin)
    TextWithExtraView tvDingzhishangpin;
    @BindView(R.id.tv_shenghuozhidao)
    TextWithExtraView tvShenghuozhidao;
    @BindView(R.id.tv_zonghuozhi)
    TextView tvZonghuozhi;
    @BindView(R.id.tv_child_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_goodssum)
    PingFangBoldTextView tvGoodssum;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.layout_tuijianshipu)
    NestedScrollView layoutTuijianshipu;
    @BindView(R.id.layout_shenghuozhidao)
    NestedScrollView layoutShenghuozhidao;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.fl_down_load)
    FrameLayout flDownLoad;
    @BindView(R.id.rv_life_info)
    RecyclerView rvLifeInfo;
    @BindView(R.id.layout_dingzhi)
    LinearLayout layoutDingzhi;
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;

    /**
     * Created in initEvent; it reports checkbox changes back through CartUICallback, which leads
     * to notyprice.
     */
    private HealthGoodsAdapter healthGoodsAdapter;
    /**
     * Recipe image URL from the question response; it stays null until that request succeeds, and
     * the download button does nothing while it is empty.
     */
    private String imagePath;
    /**
     * Current tab, one of 1, 2 or 3, as set by tabselect; the download click uses it to pick its
     * save path.
     */
    private int type = 1;
    /**
     * Goods from the question response; null until it arrives, so the commit button returns early
     * before then.
     */
    private List<QuestionBean.MapBean.GoodsListBean> goods;
    /**
     * Starting tab taken from the launching intent.
     */
    private int healthType;
    private TextAdapter lifeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_healthmanagement;
    }

    @Override
    protected void initEvent() {
        // Defaults to tab 1 when the caller passes no "healthType" extra.
        healthType = getIntent().getIntExtra("healthType", 1);
        tabselect(healthType);
        rcvGoods.setLayoutManager(new LinearLayoutManager(this));
        healthGoodsAdapter = new HealthGoodsAdapter(this);
        rcvGoods.setAdapter(healthGoodsAdapter);
        healthGoodsAdapter.setCartUICallback(this);

        lifeAdapter = new TextAdapter(this, new ArrayList<>());
        rvLifeInfo.setLayoutManager(new LinearLayoutManager(this));
        rvLifeInfo.setAdapter(lifeAdapter);
        // Shows today's date in the header, formatted as year-month-day.
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

        RetrofitUtils.getInstance()
                .getservice()
                .getQuestion()
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseSubscriber<QuestionBean>() {
                    @Override
                    public void onSuccess(QuestionBean results) {
                        // The adapter and the checkout code share this same list, so isChecked
                        // flags set in the adapter are what the commit button and getprice read.
                        goods = results.map.goodsList;

                        healthGoodsAdapter.setList(goods);

                        // Stored so the download button can fetch the same image again later.
                        imagePath = results.map.recipe;
                        Glide.with(App.mInstance).load(results.map.recipe).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // The view may already be unbound when Glide delivers, so the
                                // callback only touches it while the reference is still set.
                                if (ivMenu != null) {
                                    ivMenu.setImageDrawable(resource);
                                    float width = DeviceUtils.getScreenWidth();
                                    // Scales the image to fill the screen width and keeps its
                                    // aspect ratio; for example, a 1080 px screen and a 540×800
                                    // drawable give scale 2.0 and a 1080×1600 view.
                                    float scale = width / resource.getMinimumWidth();
                                    int afterWidth = (int) (resource.getMinimumWidth() * scale);
                                    int afterHeight = (int) (resource.getMinimumHeight() * scale);
                                    ViewGroup.LayoutParams lp = ivMenu.getLayoutParams();
                                    lp.width = afterWidth;
                                    lp.height = afterHeight;
                                    ivMenu.setLayoutParams(lp);
                                }
                            }
                        });

                        lifeAdapter.setData(results.map.answerInformationList);
                        // Greeting name falls back in order: profile name, then userName, then a
                        // generic greeting when both are empty.
                        String nameStr;
                        if (TextUtils.isEmpty(UserUtils.getInstance().getUserInfo().name)) {
                            nameStr = UserUtils.getInstance().getUserInfo().userName;
                        } else {
                            nameStr = UserUtils.getInstance().getUserInfo().name;
                        }
                        tvUserName.setText(TextUtils.isEmpty(nameStr) ? "亲爱的用户" : "亲爱的"+nameStr);
                    }
                });

    }

    /**
     * The three tab buttons switch sections; the commit and download buttons act on the data
     * loaded in initEvent.
     */
    @OnClick({R.id.tv_tuijianshipu, R.id.tv_dingzhishangpin, R.id.tv_shenghuozhidao, R.id.btn_commit, R.id.fl_down_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tuijianshipu:
                tabselect(1);
                break;
            case R.id.tv_dingzhishangpin:
                tabselect(2);
                break;
            case R.id.tv_shenghuozhidao:
                tabselect(3);
                break;
            case R.id.btn_commit:
                // Tapping before the question response arrives does nothing.
                if (goods == null) return;
                List<ShopCartListBean.PageBean.ShopCartBean> dataChoose = new ArrayList<>();

                boolean pay = false;
                // Copies each checked good into a cart-row bean with quantity 1, zero tax, status
                // 0 and zero shipping, so the order screen receives the same shape of data it gets
                // from the cart.
                for (int i = 0; i < goods.size(); i++) {
                    if (goods.get(i).isChecked) {
                        pay = true;
                        ShopCartListBean.PageBean.ShopCartBean shopCartBean = new ShopCartListBean.PageBean.ShopCartBean();
                        shopCartBean.setDiscount(goods.get(i).discount);
                        shopCartBean.setGoodsId(goods.get(i).id);
                        shopCartBean.setGoodsImg(goods.get(i).goodsImg);
                        shopCartBean.setGoodsName(goods.get(i).goodsName);
                        shopCartBean.setGoodsScore(goods.get(i).goodsScore);
                        shopCartBean.setGoodsStandardNames(goods.get(i).goodsStandardNames);
                        shopCartBean.setId(goods.get(i).id);
                        shopCartBean.setNum(1);
                        shopCartBean.setOffcialPrice(goods.get(i).offcialPrice);
                        shopCartBean.setPrice(goods.get(i).truePrice);
                        shopCartBean.setStgoodsId(goods.get(i).stgoodsId);
                        shopCartBean.setActivityLabel(goods.get(i).activityLabel);
                        shopCartBean.setGoodsLabel(goods.get(i).goodsLabel);
                        shopCartBean.setGoodsStatus(0);
                        shopCartBean.setGoodsTax("0");
                        shopCartBean.setDefaultTrafficCost(0.0);
                        dataChoose.add(shopCartBean);
                    }
                }
                // With no goods checked, no order screen opens.
                if (pay) {
                    Intent intent = new Intent(this, SubmitOrderActivity.class);
                    // The list is passed as Serializable under the key "goodsDeatil";
                    // SubmitOrderActivity must read that exact key.
                    intent.putExtra("goodsDeatil", (Serializable) dataChoose);
                    AppManager.get().startActivity(intent);
                }

                break;
            case R.id.fl_down_load:
                // Tab 3 has no remote image, so the advice layout is drawn to a bitmap and saved
                // locally; tabs 1 and 2 download the recipe URL instead.
                if (type == 3) {
                    ToastUtils.s(App.mInstance, getString(R.string.start_download));
                    savePic(getBitmapByView(layoutShenghuozhidao));
                } else {
                    if (TextUtils.isEmpty(imagePath)) return;
                    saveImage(imagePath);
                }
                break;
        }
    }

    /**
     * The download is queued only after the storage permission is granted; the denied case has no
     * handler here.
     */
    protected void saveImage(String imagePath) {
        PermissionXUtil.checkPermission(this, new OnRequestCallback() {
            @Override
            public void requestSuccess() {
                MyDownloadManager.getInstance().addDownloadTask(imagePath);
                ToastUtils.s(App.mInstance, getString(R.string.start_download));
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Required by Screenshot.ShotCallback; it does nothing here.
     */
    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public void onShotComplete(Bitmap bitmap, String savePath) {
        ToastUtils.s(this, "保存成功");
    }

    @Override
    public void notyprice() {
        getprice();
    }

    /**
     * Counts the checked goods and adds up their truePrice and goodsScore values through
     * CalculationUtils, then writes the count and both totals into the footer.
     */
    private void getprice() {
        BigDecimal totalPrice = new BigDecimal(0);
        BigDecimal totalHuozhi = new BigDecimal(0);
        int Num = 0;
        for (QuestionBean.MapBean.GoodsListBean datum : goods) {
            if (datum.isChecked) {
                Num++;
                // Each double goes through String.valueOf before it becomes a BigDecimal, so a
                // price such as 19.9 stays 19.9 and does not pick up the long binary expansion of
                // the double.
                totalPrice = CalculationUtils.addPriceCalculation(totalPrice, new BigDecimal(String.valueOf(datum.truePrice)));
                totalHuozhi = CalculationUtils.addPriceCalculation(totalHuozhi, new BigDecimal(String.valueOf(datum.goodsScore)));
            }
        }
        tvZonghuozhi.setText("总获值:" + totalHuozhi);
        tvGoodsNum.setText("已选" + Num + "件宝贝");
        tvGoodssum.setText(" ￥:" + CalculationUtils.priceFormat(totalPrice.doubleValue()));
    }

    /**
     * 绘制ScrollView为一个bitmap
     */
    public Bitmap getBitmapByView(NestedScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        //获取整个ScrollView的高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // RGB_565 stores no alpha, so the children get an opaque white background before
            // drawing; this also changes their background on screen.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        return bitmap;
    }

    /**
     * Re-encodes the image as JPEG, lowering the quality by 10 each pass until it fits in 100 KB,
     * then decodes it back. The first loop pass uses quality 100 again, so a 300 KB image is
     * encoded at 100, 100, 90, 80 and so on until it is under the limit.
     */
    public Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) {    //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10; //每次都减少10
        }

        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG under Pictures in external storage, named with a
     * yyyy-MM-dd_HH-mm-ss timestamp plus "_order.png". It then asks the media scanner to index the
     * file so it appears in galleries. The path is returned whether or not the write succeeded.
     */
    public String savePic(Bitmap b) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
        File file = Environment.getExternalStorageDirectory();
        if (!file.isDirectory()) {
            try {
                file.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The timestamp in the name keeps each save from overwriting the last, down to one per
        // second.
        String fname = file.getAbsolutePath() + "/Pictures/" + sdf.format(new Date()) + "_order.png";
        File outFile = new File(fname);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outFile);
            if (b.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(outFile));
                sendBroadcast(intent);
            } else {
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            }
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fname;
    }

    /**
     * Exactly one of the three section layouts is visible for each tab. The recipe image view
     * shows only on tab 1, and the download button is hidden only on tab 2.
     */
    private void tabselect(int type) {
        this.type = type;
        switch (type) {
            case 1:
                layoutDingzhi.setVisibility(View.GONE);
                layoutShenghuozhidao.setVisibility(View.GONE);
                layoutTuijianshipu.setVisibility(View.VISIBLE);
                ivMenu.setVisibility(View.VISIBLE);
                flDownLoad.setVisibility(View.VISIBLE);
                break;
            case 2:
                layoutDingzhi.setVisibility(View.VISIBLE);
                layoutShenghuozhidao.setVisibility(View.GONE);
                layoutTuijianshipu.setVisibility(View.GONE);
                ivMenu.setVisibility(View.GONE);
                flDownLoad.setVisibility(View.GONE);
                break;
            case 3:
                layoutDingzhi.setVisibility(View.GONE);
                layoutShenghuozhidao.setVisibility(View.VISIBLE);
                layoutTuijianshipu.setVisibility(View.GONE);
                ivMenu.setVisibility(View.GONE);
                flDownLoad.setVisibility(View.VISIBLE);
                break;
        }
    }
}
