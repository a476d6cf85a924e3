/*
 * Collects a refund request for one order and submits it through ApplyReplacePresent. The screen
 * shows the order number, the goods list and the maximum amount taken from the launching Intent.
 * The user picks a reason from a bottom sheet, enters an amount and a note, and uploads two
 * images. onClick sets imgType before selectImg starts a pick, and uploadSuccess later reads
 * imgType to decide whether imagess or imagekd gets the returned URL, so the field carries state
 * across the asynchronous upload. The presenter reports back through onSuccess, uploadSuccess and
 * uploadFailure.
 */
package com.lc.huozhishop.ui.order;

import android.text.InputFilter;
import android.text.InputType;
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
import com.lc.huozhishop.ui.vp.ApplyReplacePresent;
import com.lc.huozhishop.ui.vp.ApplyReplaceView;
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

public class ApplyTuiKuanActivity extends BaseMvpAct<ApplyReplaceView, ApplyReplacePresent> implements ApplyReplaceView, View.OnClickListener {

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.rv_bottom)
    RecyclerView rv;
    @BindView(R.id.tv_reason)
    PingFangScMediumTextView tv_reason;
    @BindView(R.id.rl_yy)
    LinearLayout rl_yy;
    @BindView(R.id.tv_order)
    KeyValueView tv_order;
    @BindView(R.id.rv)
    RecyclerView rv_goods;
    @BindView(R.id.tv_big_money)
    TextView tv_big_money;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_info)
    EditText et_info;
    @BindView(R.id.iv_ss)
    ImageView iv_ss;
    @BindView(R.id.iv_kd)
    ImageView iv_kd;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    /**
     * Goods passed by the caller under "listdetail", shown read-only in rv_goods.
     */
    private List<GoodsIntentBean> listIntent;
    private String id;
    /**
     * URLs returned by the presenter for the two uploaded images; an empty string means that slot
     * has no upload yet and blocks submission.
     */
    private String imagess = "";
    private String imagekd = "";
    /**
     * Maximum refundable amount as received in the "money" extra; it must be a numeric string
     * because submit parses it with Double.parseDouble.
     */
    private String allMoney;
    /**
     * Image slot for the pick in progress: "1" for iv_ss and "2" for iv_kd. onClick sets it before
     * selectImg, and uploadSuccess reads it.
     */
    private String imgType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_tk;
    }

    @Override
    protected void initEvent() {
        tv_order.setValueText(getIntent().getStringExtra("orderNo"));
        listIntent = (List<GoodsIntentBean>) getIntent().getSerializableExtra("listdetail");

        GoodsAdapter adapterIntent = new GoodsAdapter(this, listIntent);
        LinearLayoutManager managerIntent = new LinearLayoutManager(this);
        rv_goods.setAdapter(adapterIntent);
        rv_goods.setLayoutManager(managerIntent);
        id = getIntent().getStringExtra("id");
        allMoney = getIntent().getStringExtra("money");
        tv_big_money.setText("最多￥"+allMoney);

        List<String> list = new ArrayList<>();
        list.add("其他原因");
        list.add("物流原因");
        list.add("发货原因");
        list.add("产品原因");
        list.add("个人原因");

        NoChooseTextAdapter adapter =new NoChooseTextAdapter(this,list);
        LinearLayoutManager manager =new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        // Choosing a reason copies it into tv_reason and hides the sheet; submit treats the
        // placeholder text "请选择原因" as no reason chosen.
        adapter.setClick(new NoChooseTextAdapter.click() {
            @Override
            public void click(String name) {
                tv_reason.setText(name);
                rl_bottom.setVisibility(View.GONE);
            }
        });

        tv_close.setOnClickListener(this);
        rl_yy.setOnClickListener(this);
        iv_ss.setOnClickListener(this);
        iv_kd.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
        // Shows a numeric keyboard with a decimal point; the filter below caps what can follow the
        // point.
        et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // limit the amount to two decimal places
        et_money.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {

            // A "." typed into an empty field becomes "0.", so the text still parses as a number.
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            // Once the current text holds a dot followed by two characters, the incoming input is
            // replaced with nothing: for "12.34" the substring from the dot is ".34", its length
            // is 3, and the typed character is discarded.
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                int mlength = dest.toString().substring(index).length();
                if (mlength == 3) {
                    return "";
                }
            }
            // Returning null accepts the input unchanged.
            return null;
        }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_kd:
                imgType="2";
                selectImg();
                break;
            case R.id.iv_ss:
                imgType="1";
                selectImg();
                break;
            case R.id.rl_yy:
                rl_bottom.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_close:
                rl_bottom.setVisibility(View.GONE);
                break;
            case R.id.tv_btn:
                // Checks run in this order and stop at the first failure with a toast: reason
                // chosen, amount present, amount not above allMoney, note of at least 10
                // characters, then both images.
                if(tv_reason.getText().toString().equals("请选择原因")){
                    Toast.makeText(this, "请选择原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(et_money.getText().toString().trim().equals("")){
                    Toast.makeText(this, "请填写退款金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                double money = Double.parseDouble(et_money.getText().toString());
                double allMoneyD = Double.parseDouble(allMoney);
                // An amount equal to the maximum is accepted: with allMoney "50", an entry of "50"
                // passes and "50.01" is rejected.
                if(money>allMoneyD){
                    Toast.makeText(this, "超过最大金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Counts the raw text including spaces, because trim is applied only when the note
                // is sent.
                if(et_info.getText().toString().length()<10){
                    Toast.makeText(this, "不少于10字补充说明", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(imagess.equals("")){
                    Toast.makeText(this, "请上传凭证", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(imagekd.equals("")){
                    Toast.makeText(this, "请上传凭证", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The "type" extra must be present, or equals on null throws. "1" submits through
                // getBackGoods with code "1"; any other value submits through getBackMoney with
                // code "4" and the "oderStatus" extra. Both calls send the two URLs joined as
                // imagess + "," + imagekd.
                if(getIntent().getStringExtra("type").equals("1")){
                    //退货退款
                    getPresenter().getBackGoods(tv_reason.getText().toString(),et_money.getText().toString().trim(),"1",getIntent().getStringExtra("id"),getIntent().getStringExtra("orderGoodsId"),et_info.getText().toString().trim(),
                            imagess+","+imagekd);
                }else {
                    //仅退款
                    getPresenter().getBackMoney(tv_reason.getText().toString(),et_money.getText().toString().trim(),"4",getIntent().getStringExtra("id"),getIntent().getStringExtra("oderStatus")
                            ,imagess+","+imagekd,et_info.getText().toString().trim());
                }

                break;
            default:break;
        }
    }

    /**
     * Opens a gallery picker for one image with the camera off, compresses it (minimum size 100,
     * quality 80), and uploads the compressed path; the outcome arrives later in uploadSuccess or
     * uploadFailure.
     */
    private void selectImg() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .selectionMode(PictureConfig.SINGLE)//单选
                .isSingleDirectReturn(true)
                .isCamera(false)//关闭相机
                .isCompress(true)
                .maxSelectNum(1)
                .isAndroidQTransform(true)
                .minimumCompressSize(100)
                .compressQuality(80)
                .isGif(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result leaves both image slots as they were.
                        if (result.isEmpty()) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        getPresenter().uploadPicture(media.getCompressPath());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    @Override
    public ApplyReplacePresent createPresenter() {
        return new ApplyReplacePresent();
    }

    /**
     * Shows the server's message and closes the screen after a successful submission.
     */
    @Override
    public void onSuccess(BaseBean result) {
        Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Routes the URL by imgType: "1" fills imagess and shows the image in iv_ss, and any other
     * value fills imagekd and iv_kd.
     */
    @Override
    public void uploadSuccess(String imageUrl) {
        if(imgType.equals("1")){
            imagess = imageUrl;
            Glide.with(this).load(imageUrl)
                    .into(iv_ss);
        }else {
            imagekd = imageUrl;
            Glide.with(this).load(imageUrl)
                    .into(iv_kd);
        }
    }

    @Override
    public void uploadFailure(String errorMsg) {
        ToastUtils.s(this, errorMsg);
    }
}
