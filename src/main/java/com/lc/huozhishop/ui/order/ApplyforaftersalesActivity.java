/*
 * Lets the user choose an after-sales route for an order and forwards the order data from its own
 * Intent to the matching form screen. The "type" extra chooses the layout: "1" shows ll_single,
 * and anything else shows ll_all. Each row's click starts ApplyReplacementActivity,
 * ApplyTuiKuanActivity or ApplyTHTKActivity, copying extras such as id, money, orderNo,
 * orderGoodsId and the listdetail goods. tv_sm opens a web page through AppManager. A centred
 * dialog is also built here; its confirm button starts ApplyTHTKActivity with the current type
 * field.
 */
package com.lc.huozhishop.ui.order;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.bean.GoodsIntentBean;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.BaseWebActivity;
import com.lc.huozhishop.utils.DeviceUtils;

import java.io.Serializable;
import java.util.List;

public class ApplyforaftersalesActivity extends BaseAct implements View.OnClickListener {

    @BindView(R.id.rl_huanhuo)
    RelativeLayout rl_huanhuo;
    @BindView(R.id.rl_tk)
    RelativeLayout rl_tk;
    @BindView(R.id.rl_thtk)
    RelativeLayout rl_thtk;
    @BindView(R.id.rl_thtk_all)
    RelativeLayout rl_thtk_all;
    @BindView(R.id.rl_zdtk)
    RelativeLayout rl_zdtk;
    @BindView(R.id.tv_sm)
    TextView tv_sm;
    @BindView(R.id.ll_single)
    LinearLayout ll_single;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    private BaseDialog areaDialog;
    /**
     * Goods list passed unchanged to each next screen; it is cast to Serializable when it goes
     * into an Intent.
     */
    private List<GoodsIntentBean> listIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyforaftersales;
    }

    @Override
    protected void initEvent() {
        listIntent = (List<GoodsIntentBean>) getIntent().getSerializableExtra("listdetail");

        // The "type" extra must be set, or equals on null throws.
        if(getIntent().getStringExtra("type").equals("1")){
            ll_single.setVisibility(View.VISIBLE);
            ll_all.setVisibility(View.GONE);
        }else {
            ll_single.setVisibility(View.GONE);
            ll_all.setVisibility(View.VISIBLE);
        }

        rl_huanhuo.setOnClickListener(this);
        rl_tk.setOnClickListener(this);
        rl_thtk.setOnClickListener(this);
        rl_thtk_all.setOnClickListener(this);
        rl_zdtk.setOnClickListener(this);
        tv_sm.setOnClickListener(this);

        // The dialog is built only when the field is still null.
        if (areaDialog == null)
            areaDialog = new BaseDialog.Builder(this).setContentRes(R.layout.dialog_thtk).
                    setGravity(Gravity.CENTER).setAnimationGravity(Gravity.CENTER).
                    setInnerMargin(DeviceUtils.dipToPX(15), 0, DeviceUtils.dipToPX(15), 0).
                    setFullScreen(true).create();

        areaDialog.contentView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever type holds when confirm is tapped: 0 unless a click on rl_thtk
                // (1) or rl_thtk_all (2) came first.
                startActivity(new Intent(ApplyforaftersalesActivity.this, ApplyTHTKActivity.class).putExtra("type",type+"")
                        .putExtra("id",getIntent().getStringExtra("id")).putExtra("oderStatus",getIntent().getStringExtra("oderStatus"))
                        .putExtra("money",getIntent().getStringExtra("money")).putExtra("listdetail", (Serializable) listIntent)
                .putExtra("orderNo",getIntent().getStringExtra("orderNo"))
                        .putExtra("orderGoodsId",getIntent().getStringExtra("orderGoodsId")));
                areaDialog.dismiss();
            }
        });
        areaDialog.contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaDialog.dismiss();
            }
        });


    }

    /**
     * Mode sent to ApplyTHTKActivity as a string through type + "": 1 after rl_thtk, 2 after
     * rl_thtk_all, and 0 before either click.
     */
    private int type;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sm:
                AppManager.get().startActivity(new Intent(this, BaseWebActivity.class).putExtra("url", Constants.SHSM_INFO).putExtra("name","售后说明"));
                break;
            case R.id.rl_huanhuo:
                startActivity(new Intent(ApplyforaftersalesActivity.this, ApplyReplacementActivity.class).putExtra("id",getIntent().getStringExtra("id"))
                        .putExtra("listdetail", (Serializable) listIntent)
                        .putExtra("orderNo",getIntent().getStringExtra("orderNo"))
                        .putExtra("orderGoodsId",getIntent().getStringExtra("orderGoodsId")));
                break;
            case R.id.rl_tk:
                // Unlike rl_zdtk, this route sends an empty oderStatus and type "1", so
                // ApplyTuiKuanActivity submits it through getBackGoods.
                startActivity(new Intent(ApplyforaftersalesActivity.this, ApplyTuiKuanActivity.class).putExtra("id",getIntent().getStringExtra("id"))
                        .putExtra("oderStatus","").putExtra("money",getIntent().getStringExtra("money"))
                        .putExtra("listdetail", (Serializable) listIntent)
                        .putExtra("orderNo",getIntent().getStringExtra("orderNo"))
                        .putExtra("orderGoodsId",getIntent().getStringExtra("orderGoodsId")).putExtra("type","1"));
                break;

                //退货退款
            case R.id.rl_thtk:
                type = 1;
                // Sends the same extras as rl_thtk_all; only the type value, 1 or 2, differs.
                startActivity(new Intent(ApplyforaftersalesActivity.this, com.lc.huozhishop.ui.order.ApplyTHTKActivity.class)
                        .putExtra("type",type+"")
                        .putExtra("id",getIntent().getStringExtra("id"))
                        .putExtra("oderStatus",getIntent().getStringExtra("oderStatus"))
                        .putExtra("money",getIntent().getStringExtra("money"))
                        .putExtra("listdetail", (Serializable) listIntent)
                        .putExtra("orderNo",getIntent().getStringExtra("orderNo"))
                        .putExtra("orderGoodsId",getIntent().getStringExtra("orderGoodsId")));
                break;
            case R.id.rl_thtk_all:

                type = 2;
                startActivity(new Intent(ApplyforaftersalesActivity.this, com.lc.huozhishop.ui.order.ApplyTHTKActivity.class)
                        .putExtra("type",type+"")
                        .putExtra("id",getIntent().getStringExtra("id"))
                        .putExtra("oderStatus",getIntent().getStringExtra("oderStatus"))
                        .putExtra("money",getIntent().getStringExtra("money"))
                        .putExtra("listdetail", (Serializable) listIntent)
                        .putExtra("orderNo",getIntent().getStringExtra("orderNo"))
                        .putExtra("orderGoodsId",getIntent().getStringExtra("orderGoodsId")));

                break;
                //整单退款
            case R.id.rl_zdtk:
                // Passes on the received oderStatus with type "2", which ApplyTuiKuanActivity
                // submits through getBackMoney.
                startActivity(new Intent(ApplyforaftersalesActivity.this, ApplyTuiKuanActivity.class).putExtra("id",getIntent().getStringExtra("id"))
                        .putExtra("oderStatus",getIntent().getStringExtra("oderStatus")).putExtra("money",getIntent().getStringExtra("money"))
                        .putExtra("listdetail", (Serializable) listIntent)
                        .putExtra("orderNo",getIntent().getStringExtra("orderNo"))
                        .putExtra("orderGoodsId",getIntent().getStringExtra("orderGoodsId")).putExtra("type","2"));
                break;
            default:break;
        }
    }



}
