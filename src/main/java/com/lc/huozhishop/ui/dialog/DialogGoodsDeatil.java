/*
 * Bottom-sheet dialog for picking a goods spec and quantity, showing unit price, postage and tax,
 * and handing a one-item cart list to a listener. Callers set the goods, spec data, address,
 * status and image before showing it: onViewCreated reads goods, and onStart reads result and
 * address, builds the spec list and calls setView(0) for the first spec. Spec changes come back
 * through Item(), which finds the matching spec and calls setView again. Quantity changes come
 * through the AddMinus callback. Both paths recompute totalPriceD with CalculatePostage, which
 * reads the postage tiers and isTraffic kept in this object.
 */
package com.lc.huozhishop.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.bean.GoodsDeatilBean;
import com.lc.huozhishop.bean.GoodsDeatilDialogBean;
import com.lc.huozhishop.bean.ShopCartListBean;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.ui.adapter.GoodsDetailAdapter;
import com.lc.huozhishop.ui.adapter.GoodsGuigeAdapter;
import com.lc.huozhishop.ui.address.AddressListActivity;
import com.lc.huozhishop.utils.CalculationUtils;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.widget.AddMinus;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SelectItemListener so the spec adapter can call Item() whenever the user changes a
 * choice in one of the spec groups.
 */
public class DialogGoodsDeatil extends DialogFragment implements GoodsGuigeAdapter.SelectItemListener {
    Unbinder unbinder;
    @BindView(R.id.id_flowlayout1)
    TagFlowLayout idFlowlayout1;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_child_cover)
    ImageView ivShop;
    @BindView(R.id.tv_child_name)
    PingFangScMediumTextView tvGoodsname;
    @BindView(R.id.layout_huozhi)
    LinearLayout layoutHuozhi;
    @BindView(R.id.tv_huozhi)
    PingFangScRegularTextView tv_huozhi;
    @BindView(R.id.tv_goodsprice)
    PingFangBoldTextView tvGoodsprice;
    @BindView(R.id.tv_goodsyuanprice)
    PingFangScRegularTextView tvGoodsyuanprice;
    @BindView(R.id.addminus)
    AddMinus addminus;
    @BindView(R.id.tv_goodsnum)
    PingFangScRegularTextView tvGoodsnum;
    @BindView(R.id.tv_sum)
    PingFangBoldTextView tvSum;
    @BindView(R.id.layout_sum)
    LinearLayout layoutSum;
    @BindView(R.id.tv_yunfei)
    PingFangScRegularTextView tvYunfei;
    @BindView(R.id.tv_buy_now)
    Button btnGobuy;
    @BindView(R.id.tv_address)
    PingFangScRegularTextView tvAddress;
    @BindView(R.id.rcv_guige)
    RecyclerView rcv_guige;
    @BindView(R.id.rv_label)
    RecyclerView rvLable;
    private List<String> list1;
    private TagAdapter<String> adapter1;
    /**
     * Index of the selected tag in idFlowlayout1; it starts at 0 so the only tag, the stock name,
     * is selected when the dialog opens.
     */
    private int tagadapteritemposition1 = 0;
    /**
     * 1 labels the button for adding to the cart and any other value for buying now; it is passed
     * unchanged to the listener on the buy click.
     */
    private int goStatus=0;
    private GoodsDeatilBean  goods;
    private GoodsDeatilDialogBean result;
    private UserAddressListBean address;
    /**
     * Spec currently shown; null until onStart or setView picks one, and both the quantity
     * callback and the buy click stop early while it is null.
     */
    private GoodsDeatilDialogBean.GsListBean gsListBean;
    /**
     * Unit price of the shown spec, copied in setView and multiplied by the quantity whenever the
     * total is rebuilt.
     */
    private double truePrice;
    /**
     * Chosen quantity; setView pushes it into addminus, and onDismiss puts it back to 1.
     */
    private int goodsNum = 1;
    private String gsListId;
    private String imgGoods;
    /**
     * Postage tiers taken from the address: the first item, each of items 2 to 4, and each item
     * past 4; they stay "0.00" when the address leaves them empty.
     */
    private String firstAmount = "0.00";
    private String replenishAmount = "0.00";
    private String overAmount = "0.00";
    /**
     * Last string returned by CalculatePostage, so it includes tax when the shown spec has one.
     */
    private String totalYunfei="0.00";
    // 0: postage is charged, otherwise free shipping
    private int  isTraffic;
    /**
     * Goods price plus postage and tax, as last computed by setView or a quantity change; this is
     * what goes into the checkout bean.
     */
    private double totalPriceD;

    /**
     * Image copied into the cart bean on the buy click; the dialog itself shows the spec's
     * standardImg instead.
     */
    public void setImgGoods(String imgGoods) {
        this.imgGoods = imgGoods;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_goodsdeatil, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A single tag holding the stock name of the goods, so setGoods must be called before the
        // view is created.
        list1 = new ArrayList<>();
        list1.add(goods.stockClassifyDto.stockName);
        adapter1 = new TagAdapter<String>(list1) {
            private TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                tv = (TextView) getLayoutInflater().inflate(R.layout.layout_popshaixuan_flowlayout_item,
                        idFlowlayout1,
                        false);
                tv.setText(o);
                return tv;
            }
        };
        idFlowlayout1.setAdapter(adapter1);
        adapter1.setSelectedList(tagadapteritemposition1);
        // Tapping the tag that is already selected applies the selection again and returns false;
        // tapping another tag records its index and returns true.
        idFlowlayout1.setOnTagClickListener((view1, position, parent) -> {
            if (tagadapteritemposition1 == position) {
                adapter1.setSelectedList(position);
                return false;
            } else {
                tagadapteritemposition1 = position;
                return true;
            }
        });
        addminus.setAddminusCallback(new AddMinus.AddminusCallback() {
            @Override
            public void addCallback(int num) {
                // Ignored until a spec is loaded, because the unit price and the tax come from it.
                if (gsListBean == null) {
                    return;
                }
                // Both the field and the spec's goodsnum are updated, since the buy click reads
                // the count from the spec.
                goodsNum = num;
                gsListBean.goodsnum = num;
                CalculatePostage(num);
                BigDecimal goodsPrice = CalculationUtils.priceCalculationBig(String.valueOf(truePrice), num);
                BigDecimal yunfei = new BigDecimal(CalculatePostage(num));
                // Example, taking priceCalculationBig as price times count: unit 12.50 for 3 items
                // with postage plus tax 14.00 gives 37.50 + 14.00 = 51.50.
                double totalPrice = CalculationUtils.addPriceCalculation(goodsPrice, yunfei).doubleValue();
                totalPriceD = totalPrice;
                tvSum.setText("¥" + CalculationUtils.priceFormat(totalPrice));
                tvGoodsnum.setText("共" + goodsNum + "件宝贝");
            }

        });
        tvGoodsname.setText(goods.goodsName);
        // Only the button label depends on goStatus; the click path is the same for both labels.
        if(goStatus==1){
            btnGobuy.setText("加入购物车");
        }else {
            btnGobuy.setText("立即购买");
        }
    }

    /**
     * Spec data; it must be set before onStart, which reads gisList and gsList from it without a
     * null check.
     */
    public void setGoodsDeatilBean(GoodsDeatilDialogBean result) {
        this.result = result;
    }

    public void setGoods(GoodsDeatilBean goods) {
        this.goods = goods;
    }

    /**
     * May be null; then the address line keeps its layout text, postage stays at 0.00 and the buy
     * click is refused.
     */
    public void setAddress(UserAddressListBean address) {
        this.address = address;
    }

    public void setGoStatus(int status) {
        this.goStatus = status;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the views are not kept after the fragment's view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        // Window attributes are set before super.onStart so the dialog opens full width at the
        // bottom with the bottom-up animation, sized to the screen height less 40dp.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.dialog_bottom_top;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setLayout(DeviceUtils.getScreenWidth(), DeviceUtils.getScreenHeight() - DeviceUtils.dipToPX(40));
        super.onStart();
        rcv_guige.setLayoutManager(new LinearLayoutManager(getActivity()));
        GoodsGuigeAdapter goodsGuigeAdapter = new GoodsGuigeAdapter(getActivity());
        goodsGuigeAdapter.setSelectItemListener(this);
        // At most the first two spec groups are listed.
        if (result.gisList != null && result.gisList.size() > 2) {
            goodsGuigeAdapter.setList(result.gisList.subList(0, 2));
        } else {
            goodsGuigeAdapter.setList(result.gisList);
        }
        rcv_guige.setAdapter(goodsGuigeAdapter);
        // Postage tiers load only for an address with a province; empty tiers fall back to "0.00".
        if (address!=null&&!TextUtils.isEmpty(address.addressProvince)) {
            String addressProvince = address.addressProvince;
            String addressCity = address.addressCity;
            String addressArea = address.addressArea;
            String addressDetail = address.addressDetail;
            tvAddress.setText(addressProvince + addressCity + addressArea + addressDetail);
            this.firstAmount = TextUtils.isEmpty(address.firstAmount) ? "0.00" : address.firstAmount;
            this.replenishAmount = TextUtils.isEmpty(address.replenishAmount) ? "0.00" : address.replenishAmount;
            this.overAmount = TextUtils.isEmpty(address.overAmount) ? "0.00" : address.overAmount;
            if (result.gsList != null && result.gsList.size() > 0) {
                gsListBean = result.gsList.get(0);
                isTraffic=gsListBean.isTraffic;
                totalYunfei=CalculatePostage(goodsNum);
            }
        }
        // Shows the first spec, which sets the price, quantity limit and total even when no
        // address was given.
        if (result.gsList != null && result.gsList.size() > 0) {
            setView(0);
        }
        // Labels of the goods are listed in one horizontal row.
        GoodsDetailAdapter adapter = new GoodsDetailAdapter(getContext(), goods.labelList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLable.setAdapter(adapter);
        rvLable.setLayoutManager(manager);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Shows the spec at the given position and rebuilds all price state from it; the position must
     * be valid for result.gsList.
     */
    private void setView(int position) {
        gsListBean = result.gsList.get(position);
        GlideUtils.setUpDefaultImage(ivShop, gsListBean.standardImg);
        addminus.setNum(goodsNum);
        // Two decimals, so 12.5 shows as 12.50.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String truePrice = decimalFormat.format(gsListBean.truePrice);
        tvGoodsprice.setText("￥" + truePrice);
        String offcialPrice = decimalFormat.format(gsListBean.offcialPrice);
        tvGoodsyuanprice.setText("¥" + offcialPrice);
        // The original price is struck through next to the selling price.
        tvGoodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_huozhi.setText(gsListBean.goodsScore);
        isTraffic=gsListBean.isTraffic;
        // Caps the quantity picker at the spec's stock.
        addminus.setMaxnum(gsListBean.stock);
        this.truePrice = gsListBean.truePrice;
        BigDecimal goodsPrice = CalculationUtils.priceCalculationBig(String.valueOf(this.truePrice), goodsNum);
        // totalYunfei is recomputed here for the current spec and goodsNum. Without an address
        // the postage tiers stay "0.00".
        totalYunfei = CalculatePostage(goodsNum);
        BigDecimal yunfei = new BigDecimal(totalYunfei);
        BigDecimal totalPrice = CalculationUtils.addPriceCalculation(goodsPrice, yunfei);
        totalPriceD = totalPrice.doubleValue();
        tvSum.setText("¥" + CalculationUtils.priceFormat(totalPriceD));
        // The spec keeps the current quantity, and the buy click copies it into the cart bean.
        gsListBean.goodsnum = goodsNum;
        gsListId = "" + gsListBean.id;
    }

    /**
     * Returns postage for num items, plus tax when the spec has tax, as a two-decimal string, and
     * also writes the postage and tax line into tvYunfei. With first 10.00, extra 2.00 and over
     * 1.00, taking priceCalculationBig as amount times count: 1 item gives 10.00, 3 items give 10
     * + 2×2 = 14.00, and 6 items give 10 + 2×3 + 1×2 = 18.00. When isTraffic is not 0 the postage
     * is 0.00.
     */
    private String CalculatePostage(int num) {
        String cc = "0.00";
        if (isTraffic == 0) {
            if (num == 1) {
                cc = firstAmount;
            } else if (num > 4) {
                // 首重 + 续重3 +(续费n)
                BigDecimal d4 = new BigDecimal(firstAmount);
                BigDecimal d5 = CalculationUtils.priceCalculationBig(replenishAmount, 3);
                BigDecimal d = CalculationUtils.addPriceCalculation(d4, d5);
                BigDecimal d6 = CalculationUtils.priceCalculationBig(overAmount, (num - 4));
                BigDecimal total = CalculationUtils.addPriceCalculation(d, d6);
                cc = CalculationUtils.priceFormat(total.doubleValue());
            } else {
                // 首重 + 续重n
                BigDecimal d1 = new BigDecimal(firstAmount);
                BigDecimal d2 = CalculationUtils.priceCalculationBig(replenishAmount, (num - 1));
                BigDecimal total = CalculationUtils.addPriceCalculation(d1, d2);
                cc = CalculationUtils.priceFormat(total.doubleValue());
            }
        }
        // Before a spec is chosen, no tax is known, so the line shows a tax of 0.00.
        if (gsListBean == null) {
            tvYunfei.setText("含运费" + "¥" + cc + "，" + "税费" + "¥0.00");
        } else {
            if (gsListBean.goodsTax == 0) {
                tvYunfei.setText("含运费" + "¥" + cc + "，" + "税费" + "¥0.00");
            } else {
                // Tax is goodsTax per item times num and is added to the returned value, while the
                // text lists postage and tax apart; for example, postage 14.00 and tax 1.50 on 3
                // items shows tax 4.50 and returns 18.50.
                BigDecimal sufei = CalculationUtils.priceCalculationBig(String.valueOf(gsListBean.goodsTax), num);
                tvYunfei.setText("含运费" + "¥" + cc + "，" + "税费" + "¥" + CalculationUtils.priceFormat(sufei.doubleValue()));
                BigDecimal total = CalculationUtils.addPriceCalculation(new BigDecimal(cc), sufei);
                cc = CalculationUtils.priceFormat(total.doubleValue());
            }
        }
        return cc;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The next opening starts again at one item.
        goodsNum = 1;
        super.onDismiss(dialog);
    }

    @OnClick({R.id.iv_close, R.id.tv_address, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_address:
                // Opens the address list so the user can pick or add an address.
                AppManager.get().startActivity(AddressListActivity.class);
                break;
            case R.id.tv_buy_now:
                // Without an address that has a province, the toast repeats the address line text
                // and nothing is sent to the listener.
                if(address==null||TextUtils.isEmpty(address.addressProvince)){
                    RxToast.centerMessage(tvAddress.getText().toString());
                    return;
                }
                List<ShopCartListBean.PageBean.ShopCartBean> list = new ArrayList<>();
                ShopCartListBean.PageBean.ShopCartBean bean = new ShopCartListBean.PageBean.ShopCartBean();
                if (gsListBean == null) {
                    RxToast.centerMessage("数据加载失败");
                    return;
                }
                bean.id =  gsListBean.id;
                bean.goodsId =  gsListBean.goodsId;
                bean.num = gsListBean.goodsnum;
                bean.goodsImg = imgGoods;
                bean.goodsName =  this.goods.goodsName;
                bean.price =  gsListBean.truePrice;
                bean.goodsTax = "" +  gsListBean.goodsTax;
                bean.offcialPrice =  gsListBean.offcialPrice;
                bean.goodsScore =  gsListBean.goodsScore;
                bean.defaultTrafficCost =  gsListBean.defaultTrafficCost;
                bean.stockId = "2";
                // totalPriceD follows setView and later quantity changes.
                bean.totalPrice = totalPriceD;
                bean.isTraffic = gsListBean.isTraffic;
                list.add(bean);
                // The listener must be set before the buy button is tapped.
                listener.goStatus(goStatus, gsListId, goodsNum, list);
                break;
        }
    }


    @Override
    public void Item() {
        String selectName = "";
        for (int i = 0; i < result.gisList.size(); i++) {
            if (i == result.gisList.size() - 1) {
                selectName += result.gisList.get(i).selectName;
            } else {
                selectName += result.gisList.get(i).selectName + ",";
            }
        }
        Log.v("Ok", selectName);
        for (int i = 0; i < result.gsList.size(); i++) {
            if (result.gsList.get(i).goodsStandardNames.equals(selectName)) {
                setView(i);
                break;
            }
        }
    }
    /**
     * Receives the status, the id of the shown spec as text, the quantity and the one-item list
     * for the cart or checkout.
     */
    public interface DialogGoodsDeatilListener {
        void goStatus(int goStatus, String gsListId, int goodsNum, List<ShopCartListBean.PageBean.ShopCartBean> list);
    }

    private DialogGoodsDeatilListener listener;

    public void setListener(DialogGoodsDeatilListener listener) {
        this.listener = listener;
    }
}
