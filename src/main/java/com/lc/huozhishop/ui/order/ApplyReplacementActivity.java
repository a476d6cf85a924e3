/*
 * Drives a screen for requesting an exchange on an order. It shows the order number and goods
 * passed in the launching Intent. The user picks a reason from a bottom sheet, enters a quantity
 * and a description, uploads three proof images and chooses an address, and the screen then
 * submits everything through the presenter. Image picks flow from onClick to selectImg to the
 * presenter's upload, which calls back uploadSuccess; the shared imgType field tells that callback
 * which URL field and image view to fill. The address arrives through onActivityResult from values
 * read from SPUtils, and onSuccess shows the server message and closes the screen.
 */
package com.lc.huozhishop.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.GoodsIntentBean;
import com.lc.huozhishop.ui.adapter.GoodsAdapter;
import com.lc.huozhishop.ui.adapter.NoChooseTextAdapter;
import com.lc.huozhishop.ui.address.AddressListActivity;
import com.lc.huozhishop.ui.suggest.GlideEngine;
import com.lc.huozhishop.ui.vp.ApplyReplacePresent;
import com.lc.huozhishop.ui.vp.ApplyReplaceView;
import com.lc.huozhishop.utils.SPUtils;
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
 * description:申请换货
 */
public class ApplyReplacementActivity extends BaseMvpAct<ApplyReplaceView, ApplyReplacePresent> implements ApplyReplaceView,View.OnClickListener{
    @BindView(R.id.tv_order)
    KeyValueView tv_order;
    @BindView(R.id.rv)
    RecyclerView rv_goods;
    @BindView(R.id.rv_bottom)
    RecyclerView rv;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_reason)
    PingFangScMediumTextView tv_reason;
    @BindView(R.id.rl_yy)
    LinearLayout rl_yy;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.et_js)
    EditText et_js;
    @BindView(R.id.et_info)
    EditText et_info;
    @BindView(R.id.iv_sp)
    ImageView iv_sp;
    @BindView(R.id.iv_ss)
    ImageView iv_ss;
    @BindView(R.id.iv_kd)
    ImageView iv_kd;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_name)
    PingFangScMediumTextView tv_name;
    @BindView(R.id.tv_address)
    PingFangScMediumTextView tv_address;
    /**
     * Goods read from the "listdetail" extra; their num strings are summed to cap the quantity the
     * user may enter.
     */
    private List<GoodsIntentBean> listIntent;
    private String id;
    /**
     * Set by onClick to "0", "1" or "2" before each pick; uploadSuccess reads it when the upload
     * returns, so the URL lands in whichever slot it names at that moment.
     */
    private String imgType;
    /**
     * Uploaded image URLs, one per slot; each stays empty until an upload for its slot succeeds,
     * and all three must be non-empty before submitting.
     */
    private String imagesp="";
    private String imagess="";
    private String imagekd="";
    /**
     * Address values refreshed in onActivityResult; an empty name blocks submission.
     */
    String name = "";
    String phone = "";
    String addressId = "";
    String address = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_replacement;
    }
    @Override
    protected void initEvent() {
        tv_order.setValueText(getIntent().getStringExtra("orderNo"));
        listIntent = (List<GoodsIntentBean>) getIntent().getSerializableExtra("listdetail");
        GoodsAdapter adapterIntent = new GoodsAdapter(this,listIntent);
        LinearLayoutManager managerIntent = new LinearLayoutManager(this);
        rv_goods.setAdapter(adapterIntent);
        rv_goods.setLayoutManager(managerIntent);
        // The field is stored here, but the submit call reads the "id" extra from the Intent
        // again.
        id = getIntent().getStringExtra("id");
        // Fixed reason options for the bottom sheet; picking one copies its text into tv_reason,
        // switches it to the normal text color and hides the sheet.
        List<String> list = new ArrayList<>();
        list.add("其他原因");
        list.add("物流原因");
        list.add("发货原因");
        list.add("产品原因");
        list.add("个人原因");
        NoChooseTextAdapter adapter = new NoChooseTextAdapter(this,list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.setClick(new NoChooseTextAdapter.click() {
            @Override
            public void click(String name) {
                tv_reason.setText(name);
                tv_reason.setTextColor(ContextCompat.getColor(ApplyReplacementActivity.this,R.color.black111));
                rl_bottom.setVisibility(View.GONE);
            }
        });
        // Every tappable view shares this activity's onClick, which dispatches by view ID.
        rl_yy.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        tv_btn.setOnClickListener(this);
        iv_sp.setOnClickListener(this);
        iv_ss.setOnClickListener(this);
        iv_kd.setOnClickListener(this);
        ll_address.setOnClickListener(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The four values are read on every activity result, whatever the requestCode or
        // resultCode, so they show whatever is stored under these keys at that moment.
        name = SPUtils.getString("addressName");
        phone = SPUtils.getString("addressPhone");
        addressId = SPUtils.getString("addressId");
        address = SPUtils.getString("addressAll");

        // An empty name means no address is chosen, so the prompt is shown in the hint color
        // instead of name and phone.
        if (name.equals("")) {
            tv_name.setText("请选择地址");
            tv_address.setText("");
            tv_name.setTextColor(ContextCompat.getColor(this,R.color.text_hint));
            tv_address.setTextColor(ContextCompat.getColor(this,R.color.text_hint));
        } else {
            tv_name.setTextColor(ContextCompat.getColor(this, R.color.black111));
            tv_address.setTextColor(ContextCompat.getColor(this,R.color.black111));
            tv_name.setText(name + "  " + phone);
            tv_address.setText(address);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_kd:
                // Each image view records its slot code before the picker opens, so the later
                // upload callback knows where its URL belongs.
                imgType = "2";
                selectImg();
                break;
            case R.id.iv_sp:
                imgType = "0";
                selectImg();
                break;
            case R.id.iv_ss:
                imgType = "1";
                selectImg();
                break;
            case R.id.ll_address:
                // onActivityResult does not check request code 10001; it reloads the address for
                // any result.
                AppManager.get().startResultActivity(new Intent(ApplyReplacementActivity.this, AddressListActivity.class),10001);
                break;
            case R.id.rl_yy:
                rl_bottom.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_btn:
                // Checks run in a fixed order and stop at the first failure: reason chosen,
                // quantity entered, quantity within the total, description of at least 10
                // characters, the three images, then the address.
                if (tv_reason.getText().toString().equals("请选择原因")){
                    Toast.makeText(this,"请选择原因",Toast.LENGTH_SHORT).show();
                } else if (et_js.getText().toString().trim().equals("")) {
                    Toast.makeText(this,"请填写退货数量",Toast.LENGTH_SHORT).show();
                }else{
                    // The cap is the sum of num over all goods: with nums "2" and "3" the cap is
                    // 5, so entering 6 shows the over-limit toast and 5 passes.
                    int num = 0;
                    for (int i = 0; i < listIntent.size();i++){
                        int num2 = Integer.parseInt(listIntent.get(i).getNum());
                        num = num + num2;
                    }
                    int numet = Integer.parseInt(et_js.getText().toString().trim());
                    if (numet > num){
                        Toast.makeText(this,"超过最大数量",Toast.LENGTH_SHORT).show();
                    } else if (et_info.getText().toString().length() < 10) {
                        Toast.makeText(this,"不少于10字补充说明",Toast.LENGTH_SHORT).show();
                    }else if(imagess.equals("")){
                        Toast.makeText(this,"请上传凭证",Toast.LENGTH_SHORT).show();
                    }else if(imagekd.equals("")){
                        Toast.makeText(this,"请上传凭证",Toast.LENGTH_SHORT).show();
                    }else if(imagesp.equals("")){
                        Toast.makeText(this,"请上传凭证",Toast.LENGTH_SHORT).show();
                    }else if (name.equals("")) {
                        Toast.makeText(this,"请选择地址",Toast.LENGTH_SHORT).show();
                    } else {
                        // The three URLs are joined with commas in the order imagesp, imagess,
                        // imagekd; the literal "3" and the "orderGoodsId" extra are passed to the
                        // presenter unchanged.
                        getPresenter().getBackGoods(tv_reason.getText().toString(),"3",getIntent().getStringExtra("id"),getIntent().getStringExtra("orderGoodsId"),et_js.getText().toString().trim(),et_info.getText().toString().trim(),imagesp+","+imagess+","+imagekd,name,phone,addressId,address);
                    }
                }
                break;
            case R.id.tv_close:
                rl_bottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    /**
     * Opens a single-select gallery of still images, with no camera and no GIF, compressing picks
     * with a minimum compress size of 100 and quality 80. It returns right after one pick, and the
     * compressed path of the first result goes to the presenter for upload.
     */
    private void selectImg() {
        PictureSelector.create(ApplyReplacementActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCamera(false)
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
                        // An empty result uploads nothing and leaves every slot as it was;
                        // cancelling does the same.
                        if (result.isEmpty()) {
                            return;
                        } else {
                            LocalMedia media = result.get(0);
                            String path = media.getCompressPath();
                            getPresenter().uploadPicture(path);
                        }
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
    @Override
    public void onSuccess(BaseBean result) {
        Toast.makeText(this,result.msg,Toast.LENGTH_SHORT).show();
        finish();
    }
    @Override
    public void uploadSuccess(String imageUrl) {
        // Routes by imgType: "1" and "2" go to their own slots, and any other value, "0" included,
        // fills imagesp and iv_sp. The chosen image view then shows the uploaded URL through
        // Glide.
        if (imgType.equals("1")) {
            imagess = imageUrl;
            Glide.with(ApplyReplacementActivity.this).load(imageUrl).into(iv_ss);
        } else if (imgType.equals("2")) {
            imagekd = imageUrl;
            Glide.with(ApplyReplacementActivity.this).load(imageUrl).into(iv_kd);
        } else {
            imagesp = imageUrl;
            Glide.with(ApplyReplacementActivity.this).load(imageUrl).into(iv_sp);
        }
    }
    @Override
    public void uploadFailure(String errorMsg) {
        // The slot keeps its earlier URL, so if none was uploaded before, submission stays blocked
        // at the image check.
        ToastUtils.s(this,errorMsg);
    }
}
