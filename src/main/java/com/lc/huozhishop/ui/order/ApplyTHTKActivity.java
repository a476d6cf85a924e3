/*
 * Screen for asking a refund on an order, either with goods sent back (intent extra "type" equal
 * to "1") or as a refund only. initEvent reads the order data from the launching intent, fills the
 * goods list and the reason sheet, and attaches text watchers that cap the item count and the
 * amount. The two proof images are picked one at a time through selectImg, uploaded by the
 * presenter, and stored by uploadSuccess in the slot named by imgType. The submit button checks
 * every required field and both image URLs before sending one presenter request, and onSuccess
 * closes the screen.
 */
package com.lc.huozhishop.ui.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.GoodsIntentBean;
import com.lc.huozhishop.ui.adapter.GoodsAdapter;
import com.lc.huozhishop.ui.adapter.NoChooseTextAdapter;
import com.lc.huozhishop.ui.suggest.GlideEngine;
import com.lc.huozhishop.ui.vp.ApplyTHTKPresent;
import com.lc.huozhishop.ui.vp.ApplyTHTKView;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退货退款
 */

public class ApplyTHTKActivity extends BaseMvpAct<ApplyTHTKView, ApplyTHTKPresent> implements ApplyTHTKView, View.OnClickListener {


    @BindView(R.id.rl_js)
    RelativeLayout rl_js;
    @BindView(R.id.rl_yy)
    LinearLayout rl_yy;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.rv_bottom)
    RecyclerView rv;
    @BindView(R.id.tv_reason)
    PingFangScMediumTextView tv_reason;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_big_money)
    TextView tv_big_money;

    @BindView(R.id.tv_order)
    KeyValueView tv_order;

    @BindView(R.id.rv)
    RecyclerView rv_goods;

    @BindView(R.id.iv_ss)
    ImageView iv_ss;
    @BindView(R.id.iv_kd)
    ImageView iv_kd;

    @BindView(R.id.et_js)
    EditText et_js;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_info)
    EditText et_info;
    /**
     * allMoney is the maximum refund as a string from the "money" extra and is parsed as a double
     * on each amount edit; imgType is set to "1" or "2" just before an image is picked, so the
     * upload callback knows which slot to fill.
     */
    private String allMoney, imgType;
    private String id, oderStatus;
    /**
     * Stay empty until an upload succeeds; submit refuses while either is empty and then sends
     * them joined by a comma.
     */
    private String imagess = "";
    private String imagekd = "";
    private List<GoodsIntentBean> listIntent;
    /**
     * Bought quantity: the upper bound for the entered item count and the divisor for the per-item
     * refund amount.
     */
    private int mGoodsTotal = 0;
    @BindView(R.id.tv_js)
    TextView tv_js;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_thtk;
    }

    @Override
    protected void initEvent() {
        tv_order.setValueText(getIntent().getStringExtra("orderNo"));

        //退货退款的商品列表
        listIntent = (List<GoodsIntentBean>) getIntent().getSerializableExtra("listdetail");
        // Only the first goods entry's quantity is used, so the caps below assume the list
        // describes one kind of item.
        mGoodsTotal = Integer.parseInt(listIntent.get(0).getNum());
        GoodsAdapter adapter = new GoodsAdapter(this, listIntent);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_goods.setAdapter(adapter);
        rv_goods.setLayoutManager(layoutManager);

        // In return-goods mode the item count is editable; otherwise the fixed label shows and the
        // amount cap uses the whole quantity.
        if (getIntent().getStringExtra("type").equals("1")) {
            tv_js.setVisibility(View.GONE);
            et_js.setVisibility(View.VISIBLE);
            //退货必须需要填写退货件数，比如退货三件最多只能退款300元，退四件最多只能退款400元
            et_js.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String str = s.toString();
                    // An empty field is allowed so the user can retype, and the clearing at the
                    // over-limit branch lands here as well.
                    if (str.isEmpty()) {
                        return;
                    }
                    int i = Integer.parseInt(str);
                    if (i == 0) {
                        RxToast.centerMessage("退款件数至少为1件");
                        // setText runs this watcher again with "1", which passes both checks, and
                        // the selection puts the cursor after the digit.
                        et_js.setText("1");
                        et_js.setSelection(1);
                    } else {
                        if (Integer.parseInt(str) > mGoodsTotal) {
                            RxToast.centerMessage("退款件数不能高于购买数量");
                            // Clearing the field runs the watcher again with empty text, which
                            // returns at the early exit.
                            et_js.setText(null);
                        }
                    }

                }
            });
        } else {
            tv_js.setVisibility(View.VISIBLE);
            et_js.setVisibility(View.GONE);
        }
        id = getIntent().getStringExtra("id");
        allMoney = getIntent().getStringExtra("money");
        oderStatus = getIntent().getStringExtra("oderStatus");
        tv_big_money.setText("最多￥" + allMoney);

        List<String> list = new ArrayList<>();
        list.add("其他原因");
        list.add("物流原因");
        list.add("发货原因");
        list.add("产品原因");
        list.add("个人原因");
        NoChooseTextAdapter adapter1 = new NoChooseTextAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter1);
        // The chosen reason replaces the label text that submit inspects, and the sheet is hidden
        // again.
        adapter1.setClick(new NoChooseTextAdapter.click() {
            @Override
            public void click(String data) {
                tv_reason.setText(data);
                rl_bottom.setVisibility(View.GONE);
            }
        });

        tv_close.setOnClickListener(this);
        rl_yy.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
        iv_ss.setOnClickListener(this);
        iv_kd.setOnClickListener(this);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // A lone "." is skipped because Double.parseDouble would throw on it while the
                // user starts typing a decimal.
                if (str.isEmpty() || str.equals(".")) {
                    return;
                }
                boolean returnGoods = getIntent().getStringExtra("type").equals("1");
                // In return-goods mode the cap depends on the item count, so an amount typed
                // before the count is wiped.
                if (returnGoods && et_js.getText().toString().isEmpty()) {
                    RxToast.centerMessage("请先输入退款件数");
                    et_money.setText(null);
                    return;
                }
                int count = returnGoods ? Integer.parseInt(et_js.getText().toString()) : mGoodsTotal;
                double money = Double.parseDouble(str);
                double allM = Double.parseDouble(allMoney);
                // Cap is count times the per-item share; with money "300", quantity 3 and count 2
                // it is 2 × 100 = 200, so typing 250 is replaced by "200.0".
                double symony = count * (allM / mGoodsTotal);

                if (money > symony) {
                    RxToast.centerMessage("退" + count + "件商品最多退款" + symony);
                    String values = String.valueOf(symony);
                    // The rewritten text equals the cap, so the re-entered watcher finds it not
                    // greater and stops there.
                    et_money.setText(values);
                    et_money.setSelection(values.length());
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The image views double as buttons; the tag set here routes the later upload result
            // into the matching slot.
            case R.id.iv_ss:
                imgType = "1";
                selectImg();
                break;
            case R.id.iv_kd:
                imgType = "2";
                selectImg();
                break;
            case R.id.rl_yy:
                rl_bottom.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_close:
                rl_bottom.setVisibility(View.GONE);
                break;
            case R.id.tv_btn:


                //1是退货退款
                if (tv_reason.getText().toString().equals("请选择原因")) {
                    RxToast.centerMessage("请选择原因");
                    return;
                }
                if (getIntent().getStringExtra("type").equals("1")) {
                    if (et_js.getText().toString().trim().equals("")) {
                        RxToast.centerMessage("请填写退货件数");
                        return;
                    }
                    if (et_money.getText().toString().trim().equals("")) {
                        RxToast.centerMessage("请输入退款金额");
                        return;
                    }
                    // Length is checked before trimming, so leading or trailing spaces count
                    // toward the ten characters.
                    if (et_info.getText().toString().length() < 10) {
                        RxToast.centerMessage("不少于10字补充说明");
                        return;
                    }
                    if (imagess.equals("")) {
                        RxToast.centerMessage("请上传凭证");
                        return;
                    }
                    if (imagekd.equals("")) {
                        RxToast.centerMessage("请上传凭证");
                        return;
                    }

                    // Return-goods request: reason, amount, the fixed "2", order id, the
                    // "orderGoodsId" extra, item count, trimmed description and both image URLs.
                    getPresenter().getBackGoods(tv_reason.getText().toString(), et_money.getText().toString().trim(), "2", getIntent().getStringExtra("id"),
                            getIntent().getStringExtra("orderGoodsId"), et_js.getText().toString().trim(), et_info.getText().toString().trim(), imagess + "," + imagekd);
                } else {//仅退款
                    if (et_money.getText().toString().trim().equals("")) {
                        RxToast.centerMessage("请输入退款金额");
                        return;
                    }
                    if (et_info.getText().toString().length() < 10) {
                        RxToast.centerMessage("不少于10字补充说明");
                        return;
                    }
                    if (imagess.equals("")) {
                        RxToast.centerMessage("请上传凭证");
                        return;
                    }
                    if (imagekd.equals("")) {
                        RxToast.centerMessage("请上传凭证");
                        return;
                    }
                    // Refund-only request sends the fixed "5", the order status and a fixed "1" in
                    // place of the goods id and count used by the return-goods call.
                    getPresenter().getInfo(tv_reason.getText().toString(), et_money.getText().toString().trim(), "5", getIntent().getStringExtra("id"), oderStatus, "1", et_info.getText().toString().trim(), imagess + "," + imagekd);
                }

                break;
        }
    }

    /**
     * 选择一张图片，压缩后上传
     */
    private void selectImg() {
        // Opens the gallery for one still image, returns on the first tap, compresses at quality
        // 80 except files under 100 KB, and hands the compressed path to the presenter upload,
        // whose result arrives in uploadSuccess or uploadFailure.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                //全屏主题样式(一套)
                .theme(R.style.picture_WeChat_style)
                //是否使用微信图片选择风格
                .isWeChatStyle(true)
                .selectionMode(PictureConfig.SINGLE)//多选：PictureConfig.MULTIPLE ; 单选：PictureConfig.SINGLE
                .isSingleDirectReturn(true)//是否开启点击选中图片后自动返回，当前有单选模式时可以用 true
                .isCamera(false)//是否显示拍照按钮
                .isCompress(true)//是否压缩
                .maxSelectNum(1)//最大可选择图片数量 默认 1
                .isAndroidQTransform(true)//是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false) && publishOptions(false) , 默认false
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .compressQuality(80)  //压缩质量
                .isGif(false)//是否显示gif图片
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Nothing selected means nothing to upload, and the stored image URLs stay
                        // as they were.
                        if (result.isEmpty()) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        //压缩后的临时文件地址
                        String sCompress = media.getCompressPath();
                        getPresenter().uploadPicture(sCompress);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public ApplyTHTKPresent createPresenter() {
        return new ApplyTHTKPresent();
    }

    @Override
    public void onSuccess(BaseBean result) {
        // Shows the server message, then finish closes the screen so the request cannot be sent
        // twice from it.
        Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show();

        finish();
    }

    @Override
    public void uploadSuccess(String url) {
        // Any imgType other than "1" is treated as the second image.
        if (imgType.equals("1")) {
            imagess = url;
            Glide.with(ApplyTHTKActivity.this).load(url).into(iv_ss);
        } else {
            imagekd = url;
            Glide.with(ApplyTHTKActivity.this).load(url).into(iv_kd);
        }
    }

    @Override
    public void uploadFailure(String msg) {
        ToastUtils.s(this, msg);
    }
}
