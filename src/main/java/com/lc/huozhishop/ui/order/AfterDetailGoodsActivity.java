/*
 * Shows the detail of one after-sale request for a single goods item and lets the user act on it.
 * initEvent asks the presenter for the detail using the sid, goodId and type extras. onSuccess
 * fills the views and keeps the type, statuses, order number, formatted refund amount and a
 * one-item goods list in fields; later clicks read those fields and forward them to the apply
 * screens. While the request waits for goods to be sent back, the user picks a waybill photo,
 * which is uploaded through the presenter and stored by uploadSuccess. onRightClick then submits
 * company, number and image to the presenter, and onJHSuccess or onHHQX shows the server message
 * and closes the screen.
 */
package com.lc.huozhishop.ui.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.GoodsIntentBean;
import com.lc.huozhishop.bean.ShouhouTKDetailBean;
import com.lc.huozhishop.ui.suggest.GlideEngine;
import com.lc.huozhishop.ui.vp.AfterDetailPresent;
import com.lc.huozhishop.ui.vp.AfterDetailView;
import com.lc.huozhishop.ui.vp.ShouhouDetailBean;
import com.lc.huozhishop.utils.CalculationUtils;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：售后详情
 */
public class AfterDetailGoodsActivity extends BaseMvpAct<AfterDetailView, AfterDetailPresent> implements AfterDetailView {
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_btn_two)
    TextView tv_btn_two;
    @BindView(R.id.tv_top_type)
    TextView tv_top_type;
    @BindView(R.id.tv_jindu)
    TextView tv_jindu;
    @BindView(R.id.ll_cljd)
    LinearLayout ll_cljd;
    //商品
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    @BindView(R.id.tv_goods_title)
    PingFangScMediumTextView tv_goods_title;

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_goods_one)
    TextView tv_goods_one;
    @BindView(R.id.tv_goods_two)
    TextView tv_goods_two;
    @BindView(R.id.tv_goods_three)
    TextView tv_goods_three;
    @BindView(R.id.tv_goods_four)
    TextView tv_goods_four;
    @BindView(R.id.tv_goods_five)
    TextView tv_goods_five;
    //退款须知
    @BindView(R.id.tv_thxz)
    TextView tv_tuikuanxuzhi;
    //寄回
    @BindView(R.id.tv_jhdz)
    TextView tv_jihuidizhi;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.rl_wl)
    RelativeLayout rlWl;
    //快递单
    @BindView(R.id.iv_kdd)
    ImageView iv_kdd;
    @BindView(R.id.et_kddh)
    EditText et_kddh;
    @BindView(R.id.et_gongsi)
    EditText et_gongsi;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_express_time)
    TextView tvExpressTime;

    //上传图片
    private String imagekdd = "";
    /**
     * After-sale type code from the last loaded detail. It is null until onSuccess assigns it.
     */
    private String type;

    /**
     * Refund price as formatted by CalculationUtils.priceFormat and forwarded as the "money"
     * extra. It keeps "0.00" until the detail has loaded.
     */
    private String monery = "0.00";
    /**
     * Rebuilt on each onSuccess with exactly one GoodsIntentBean and passed on as the Serializable
     * "listdetail" extra. It is null before the first load.
     */
    private List<GoodsIntentBean> listIntent;
    private String orderNo;
    /**
     * Assigned only for types "2" and "5", where it copies refundGoodsStatus. For every other type
     * it stays null but is still forwarded as "oderStatus".
     */
    private String oderStatus;
    /**
     * This status and the next one come from the loaded detail. Whichever matches afterType is
     * sent as the last argument of the send-back request.
     */
    private String refundExchangeStatus;
    private String refundGoodsStatus;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_detail_goods;
    }

    /**
     * Checks the company first, then the tracking number, then the image; the first missing one
     * shows a toast and nothing is sent. For example, with a company and number entered but no
     * upload yet, only "请上传快递单号" appears. The afterType extra must be present because equals is
     * called on it.
     */
    @Override
    public void onRightClick(View view) {
        if(et_gongsi.getText().toString().trim().equals("")){
            Toast.makeText(this,"请输入快递公司全称",Toast.LENGTH_SHORT).show();
        }else if(et_kddh.getText().toString().trim().equals("")){
            Toast.makeText(this,"请输入寄回商品的快递单号",Toast.LENGTH_SHORT).show();
        }else if(imagekdd.equals("")){
            Toast.makeText(this,"请上传快递单号",Toast.LENGTH_SHORT).show();
        }else{
            // Exchange ("3") goes through getHHDJH with the exchange status. Every other afterType
            // goes through getTHTKDJH with the goods-refund status.
            if(getIntent().getStringExtra("afterType").equals("3")){
                getPresenter().getHHDJH(getIntent().getStringExtra("sid"),et_gongsi.getText().toString().trim(),
                        et_kddh.getText().toString().trim(),imagekdd,getIntent().getStringExtra("afterType"),refundExchangeStatus);
            }else{
                getPresenter().getTHTKDJH(getIntent().getStringExtra("sid"),et_gongsi.getText().toString().trim(),
                        et_kddh.getText().toString().trim(),imagekdd,getIntent().getStringExtra("afterType"),refundGoodsStatus);
            }

        }
    }

    /**
     * Starts the detail load. The result arrives in onSuccess, which fills the fields that the
     * click handlers depend on.
     */
    @Override
    protected void initEvent() {
        getPresenter().getInfo(getIntent().getStringExtra("sid"),getIntent().getStringExtra("goodId"),
                getIntent().getStringExtra("type"));
    }

    @Override
    public AfterDetailPresent createPresenter() {
        return new AfterDetailPresent();
    }

    @OnClick({R.id.tv_btn, R.id.tv_btn_two, R.id.iv_kdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:
                // Both branches send the same getZDQX request with the sid extra. afterType still
                // has to be non-null, because equals is called on it.
                if (getIntent().getStringExtra("afterType").equals("1") || getIntent().getStringExtra("afterType").equals("4")) {
                    getPresenter().getZDQX(getIntent().getStringExtra("sid"));
                } else {
                    getPresenter().getZDQX(getIntent().getStringExtra("sid"));
                }

                break;
            // Chooses the next screen by the after-sale type from the last loaded detail. "3"
            // opens ApplyReplacementActivity. "2" and "5" open ApplyTHTKActivity, a one-line return
            // ("2") with the "1" that it reads as one line, "5" as it is. Everything else, including
            // a type not loaded yet, opens ApplyTuiKuanActivity with type fixed to "2".
            case R.id.tv_btn_two:
                if ("3".equals(type)) {//换货
                    // ApplyReplacementActivity gets no money or oderStatus extras, unlike the two
                    // refund screens below.
                    AppManager.get().startActivity(new Intent(this, ApplyReplacementActivity.class)
                            .putExtra("id",getIntent().getStringExtra("id"))
                            .putExtra("listdetail", (Serializable) listIntent)
                            .putExtra("orderNo",orderNo)
                            .putExtra("orderGoodsId",getIntent().getStringExtra("goodId")));
                } else if ("2".equals(type) || "5".equals(type)) {
                    startActivity(new Intent(this, ApplyTHTKActivity.class)
                            .putExtra("type", "2".equals(type) ? "1" : type)
                            .putExtra("id",getIntent().getStringExtra("id"))
                            .putExtra("oderStatus",oderStatus)
                            .putExtra("money",monery)
                            .putExtra("listdetail", (Serializable) listIntent)
                            .putExtra("orderNo",orderNo)
                            .putExtra("orderGoodsId",getIntent().getStringExtra("goodId")));

                } else {
                    startActivity(new Intent(this, ApplyTuiKuanActivity.class)
                            .putExtra("id",getIntent().getStringExtra("id"))
                            .putExtra("oderStatus",oderStatus)
                            .putExtra("money",monery)
                            .putExtra("listdetail", (Serializable) listIntent)
                            .putExtra("orderNo",orderNo)
                            .putExtra("orderGoodsId",getIntent().getStringExtra("goodId"))
                            .putExtra("type", "2"));

                }
                break;
            case R.id.iv_kdd:
                // Opens the gallery for one image only, with no camera and no GIFs. The picked
                // image is compressed at quality 80.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_WeChat_style)//主题样式
                        .isWeChatStyle(true)// 是否开启微信图片选择风格
                        .selectionMode(1)// 单选
                        .isSingleDirectReturn(true)
                        .isCamera(false)
                        .isCompress(true)
                        .maxSelectNum(1)
                        .isAndroidQTransform(true)
                        .minimumCompressSize(100)
                        .compressQuality(80)
                        .isGif(false)
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // When nothing comes back, no upload starts and imagekdd keeps its
                                // earlier value.
                                if (result.isEmpty()){
                                    return;
                                }
                                LocalMedia localMedia = result.get(0);
                                // Uploads the compressed path, which relies on isCompress(true)
                                // above. The outcome comes back through uploadSuccess or
                                // uploadFailure.
                                getPresenter().uploadPicture(localMedia.getCompressPath());
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
        }
    }

    /**
     * Copies the detail into the views and fields, then picks the status text and which panels
     * show. The choice is keyed on the after-sale type and on the status field for that type.
     */
    @Override
    public void onSuccess(ShouhouDetailBean result) {

        // The forwarded list always holds this single item, built from the goods id, image, name
        // and count.
        GoodsIntentBean mGoodsData = new GoodsIntentBean();
        listIntent = new ArrayList<>();
        mGoodsData.setId(String.valueOf(result.getData().getGoodsId()));
        mGoodsData.setImg(result.getData().getGoodsImg());
        mGoodsData.setTitle(result.getData().getGoodsName());
        mGoodsData.setNum(String.valueOf(result.getData().getGoodsNum()));
        listIntent.add(mGoodsData);

        refundExchangeStatus = result.getData().getRefundExchangeStatus();
        refundGoodsStatus = result.getData().getRefundGoodsStatus();
        orderNo = result.getData().getOrderNo();
        tv_order_num.setText(orderNo);
        //商品
        Glide.with(this).load(result.getData().getGoodsImg()).dontAnimate().into(iv_goods);
        tv_goods_title.setText(result.getData().getGoodsName());
        tv_num.setText("x  " + result.getData().getGoodsNum());
        tv_goods_one.setText("申请时间    " + result.getData().getCreateTime());
        monery = CalculationUtils.priceFormat(result.getData().getRefundPrice());
        tv_goods_three.setText("退款金额    ￥" + CalculationUtils.priceFormat(result.getData().getRefundPrice()));
        // type must be non-null for the equals calls below. A code outside "1" to "5" leaves the
        // type label unchanged.
        type = (result.getData().getAfterSaleType());
        if (type.equals("1")) { //仅退款
            tv_goods_two.setText("售后类型    仅退款");
        } else if (type.equals("2")) { //退货退款
            tv_goods_two.setText("售后类型    退货退款");
        }else if (type.equals("4")) { //整单退款
            tv_goods_two.setText("售后类型    整单退款");
        }else if (type.equals("5")) { //整单退货退款
            tv_goods_two.setText("售后类型    整单退货退款");
        } else if (type.equals("3")) { //换货
            tv_goods_two.setText("售后类型    换货");
            // For an exchange, the refund-amount line set just above is replaced by the exchange
            // count, for example "换货数量    2件".
            tv_goods_three.setText("换货数量    "+result.getData().getRefundCount()+"件");
        }
        // A null reason shows only the label, with no "null" text.
        if (result.getData().getRefundReason()!=null){
            tv_goods_four.setText("售后原因    " + result.getData().getRefundReason());
        }else{
            tv_goods_four.setText("售后原因    " );
        }
        tv_goods_five.setText("补充说明    " + result.getData().getRefundInfo());

        // This branch handles return-refund and whole-order return-refund. The logistics panel is
        // hidden, and oderStatus takes the goods status so tv_btn_two can forward it.
        if (result.getData().getAfterSaleType().equals("2") || result.getData().getAfterSaleType().equals("5")) { //退货退款
            rlWl.setVisibility(View.GONE);
            oderStatus = refundGoodsStatus;
            // Only status "1" keeps the progress panel and the bottom area visible. It also hides
            // tv_btn_two and sets the title right text to "提交", which opens the onRightClick
            // submit path. A status outside "0" to "4" leaves the views as the layout had them.
            if (oderStatus.equals("0")) {//待审核
                tv_top_type.setText("待审核");
                tv_jindu.setText(result.getData().getStateMessage());
                ll_cljd.setVisibility(View.GONE);
                getTitleView().setRightText("");

            } else if (refundGoodsStatus.equals("1")) {//待寄回
                tv_top_type.setText("待寄回");
                tv_jindu.setText(result.getData().getStateMessage());
                tv_btn_two.setVisibility(View.GONE);
                getTitleView().setRightText("提交");
                tv_tuikuanxuzhi.setText(result.getData().getRefundNotice()!=null?result.getData().getRefundNotice():"");

                //寄回地址
                StringBuilder jihuiaddress = new StringBuilder();
                if (!TextUtils.isEmpty(result.getData().getReceiveAddress()))
                    jihuiaddress.append(result.getData().getReceiveAddress());
                jihuiaddress.append(",收货人");
                if (!TextUtils.isEmpty(result.getData().getReceiveName()))
                    jihuiaddress.append(result.getData().getReceiveName());
                jihuiaddress.append(" ");
                if (!TextUtils.isEmpty(result.getData().getReceivePhone()))
                    jihuiaddress.append(result.getData().getReceivePhone());
                tv_jihuidizhi.setText(jihuiaddress.toString());
            } else if (refundGoodsStatus.equals("2")) {//寄回中
                tv_top_type.setText("寄回中");
                tv_jindu.setText(result.getData().getStateMessage());
                ll_cljd.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
                getTitleView().setRightText("");
            } else if (refundGoodsStatus.equals("3")) {//退款完成
                tv_top_type.setText("退款完成");
                // Uses the raw refund price here, not the priceFormat value that is shown above.
                tv_jindu.setText("退款成功" + result.getData().getRefundPrice() + "元");
                ll_cljd.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
                getTitleView().setRightText("");
            }else if (refundGoodsStatus.equals("4")) {//退款失败
                tv_top_type.setText("退款失败");
                tv_jindu.setText(result.getData().getStateMessage());
                ll_cljd.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
                getTitleView().setRightText("");
            }
        } else if (result.getData().getAfterSaleType().equals("3")) {  //换货
            rlWl.setVisibility(View.GONE);
            if (result.getData().getRefundExchangeStatus().equals("0")) {//待审核
                tv_top_type.setText("待审核");
                ll_cljd.setVisibility(View.GONE);
                getTitleView().setRightText("");
            } else if (result.getData().getRefundExchangeStatus().equals("1")) {//待寄回
                tv_top_type.setText("待寄回");
                tv_btn_two.setVisibility(View.GONE);
                getTitleView().setRightText("提交");
                tv_tuikuanxuzhi.setText(result.getData().getRefundNotice()!=null?result.getData().getRefundNotice():"");
                //寄回地址
                StringBuilder jihuiaddress = new StringBuilder();
                if (!TextUtils.isEmpty(result.getData().getReceiveAddress()))
                    jihuiaddress.append(result.getData().getReceiveAddress());
                jihuiaddress.append(",收货人");
                if (!TextUtils.isEmpty(result.getData().getReceiveName()))
                    jihuiaddress.append(result.getData().getReceiveName());
                jihuiaddress.append(" ");
                if (!TextUtils.isEmpty(result.getData().getReceivePhone()))
                    jihuiaddress.append(result.getData().getReceivePhone());
                tv_jihuidizhi.setText(jihuiaddress.toString());
            } else if (result.getData().getRefundExchangeStatus().equals("2")) {//寄回中
                tv_top_type.setText("寄回中");
                ll_cljd.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
                getTitleView().setRightText("");
            } else if (result.getData().getRefundExchangeStatus().equals("3")) {//寄回成功
                tv_top_type.setText("寄回成功");
                ll_cljd.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
                getTitleView().setRightText("");
            }else if (result.getData().getRefundExchangeStatus().equals("4")) {//仓库已发货--显示物流

                tv_top_type.setText("仓库已发货");
                ll_cljd.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
                rlWl.setVisibility(View.VISIBLE);
                // The courier block may be missing, in which case the logistics texts keep their
                // layout defaults. An empty context also leaves the previous text in place.
                if (result.getData().courier!=null){
                    if (!TextUtils.isEmpty(result.getData().courier.context))tvExpress.setText(result.getData().courier.context);
                    tvExpressTime.setText(result.getData().courier.ftime);
                }
                getTitleView().setRightText("");
            }else if (result.getData().getRefundExchangeStatus().equals("5")) {//已签收

                tv_top_type.setText("已签收");
                ll_cljd.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
                getTitleView().setRightText("");
            }
            // For exchanges, the state message is set once after the status branches, and a null
            // message becomes an empty string.
            tv_jindu.setText(result.getData().getStateMessage() != null ? result.getData().getStateMessage() : "");
        }
    }

    @Override
    public void onTKSuccess(ShouhouTKDetailBean result) {

    }


    /**
     * Shows the server message and closes the screen.
     */
    @Override
    public void onHHQX(BaseBean result) {
        Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    /*
     上传图片
    * */
    @Override
    public void uploadSuccess(String result) {
        imagekdd = result;
        Glide.with(this).load(result).into(iv_kdd);
    }

    /**
     * Only shows the error. imagekdd keeps any earlier successful upload.
     */
    @Override
    public void uploadFailure(String error) {
        ToastUtils.s(this, error);
    }

    /**
     * Shows the server message after the send-back submission and closes the screen.
     */
    @Override
    public void onJHSuccess(BaseBean result) {
        Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show();
        finish();
    }
}
