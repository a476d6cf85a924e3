/*
 * Shows search results for a keyword passed in the intent extra "contact" and lets the user narrow
 * them with a stock-class and brand filter in a side dialog. The presenter makes the requests, and
 * results come back through two callbacks: getSearch fills the list or shows the empty text, and
 * getSX rebuilds the filter choices. The filter keeps two kinds of confirmed state. shipId and
 * brandId hold the confirmed names, which re-mark the choices when the dialog reloads, and the
 * confirmed ID fields hold the matching IDs that later keyword searches send. nameOne and
 * nameThree hold the pending, unconfirmed pick inside the dialog.
 */
package com.lc.huozhishop.ui.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.ChooseBean;
import com.lc.huozhishop.bean.SearchHomeBean;
import com.lc.huozhishop.bean.ShaiXuanBean;
import com.lc.huozhishop.ui.adapter.SXAdapter;
import com.lc.huozhishop.ui.adapter.SXThreeAdapter;
import com.lc.huozhishop.ui.adapter.SearchResultAdapter;
import com.lc.huozhishop.ui.vp.HotBean;
import com.lc.huozhishop.ui.vp.SearchHomeView;
import com.lc.huozhishop.ui.vp.SearchPresent;
import com.lc.huozhishop.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseMvpAct<SearchHomeView, SearchPresent> implements SearchHomeView  {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;

    @BindView(R.id.et_search_input)
    EditText et_search_input;

    @BindView(R.id.tv_search)
    TextView tvSubmit;

    @BindView(R.id.iv_shaixuan)
    ImageView ivShaixuan;
    private BaseDialog areaDialog;

    private List<ChooseBean> listOne;
    private List<ChooseBean> listTwo;
    private List<ChooseBean> listThree;

    private SXAdapter adapterCk;
    private SXThreeAdapter adapterPp;

    String nameOne = "";
    String nameTwo = "";
    String nameThree = "";

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private SearchResultAdapter adapter;

    private String mSearchKey = "";

    private String shipId = "";
    private String brandId = "";
    // The IDs of the confirmed choice, which the request needs.
    private String confirmedStockId = "";
    private String confirmedBrandId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initEvent() {
        // Pads the title bar down by the status bar height so its content sits below the status
        // bar.
        layoutTitle.setPadding(0, App.getStatusBarHeight(),0,0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter starts with no data; getSearch fills it when results arrive.
        adapter = new SearchResultAdapter(this,null);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        mSearchKey = getIntent().getStringExtra("contact");

        // The first search runs while shipId and brandId are still empty, so no filter is applied.
        getPresenter().getSearch(mSearchKey,shipId,brandId);

        imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Shows the search button only while the trimmed input has text, so input of only spaces
        // such as "  " keeps it hidden.
        et_search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if(!TextUtils.isEmpty(et_search_input.getText().toString().trim())){
                    tvSubmit.setVisibility(View.VISIBLE);
                }else {
                    tvSubmit.setVisibility(View.GONE);
                }

            }
        });
        // The text is set after the watcher is added, so the watcher runs once and the button's
        // visibility matches the passed-in keyword.
        et_search_input.setText(getIntent().getStringExtra("contact"));
    }

    private InputMethodManager imm;

    @OnClick({R.id.iv_back, R.id.tv_search,R.id.iv_shaixuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shaixuan:



                // The dialog is built once and reused, but each time it opens the code below
                // rebinds its views, creates both adapters again and requests the filter data
                // again.
                if (areaDialog == null) {
                    areaDialog = new BaseDialog.Builder(this).setContentRes(R.layout.dialog_search_shaixuan).setGravity(Gravity.RIGHT).setAnimationGravity(Gravity.RIGHT)
                            .setInnerMargin(DeviceUtils.dipToPX(25.0F),0,0,0)
                            .setFullScreen(true).create();
                }
                areaDialog.show();

                areaDialog.contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        areaDialog.dismiss();
                    }
                });

                RecyclerView rv_ck = areaDialog.contentView.findViewById(R.id.rv_ck);
                GridLayoutManager layoutManagerCk = new GridLayoutManager(this,3);
                // A new adapter is made on each open and stays empty until getSX answers; stock
                // classes are shown in three columns.
                rv_ck.setAdapter(adapterCk = new SXAdapter(this,null));
                rv_ck.setLayoutManager(layoutManagerCk);



                RecyclerView rv_pp = areaDialog.contentView.findViewById(R.id.rv_pp);
                GridLayoutManager layoutManagerPp = new GridLayoutManager(this,2);
                // Brands are shown in two columns.
                rv_pp.setAdapter(adapterPp = new SXThreeAdapter(this,null));
                rv_pp.setLayoutManager(layoutManagerPp);


                //获取筛选的数据
                getPresenter().getSX();
                // This is a single choice: type 2 marks the tapped entry and type 1 marks all
                // others. For pos 1 in a list of three, the types become 1, 2, 1. The name is only
                // held as a pending pick until the confirm button is pressed.
                adapterCk.setClick(new SXAdapter.click() {
                    @Override
                    public void click(int pos) {

                        for (int i=0; i<listOne.size(); i++){
                            if (i==pos){
                                listOne.get(i).setType(2);
                            }else {
                                listOne.get(i).setType(1);
                            }
                        }

                        nameOne = listOne.get(pos).getName();


                        adapterCk.notifyDataSetChanged();
                    }
                });

                // The brand grid follows the same single-choice rule and keeps its pending name in
                // nameThree.
                adapterPp.setClick(new SXThreeAdapter.click() {
                    @Override
                    public void click(int pos) {


                        for (int i=0; i<listThree.size(); i++){
                            if (i==pos){
                                listThree.get(i).setType(2);
                            }else {
                                listThree.get(i).setType(1);
                            }
                        }

                        nameThree = listThree.get(pos).getName();

                        adapterPp.notifyDataSetChanged();

                    }
                });


                // Reset clears the marks and the pending names, but it runs no search and leaves
                // the confirmed fields as they are. The null checks cover a tap that comes before
                // getSX has filled the lists.
                areaDialog.contentView.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int i=0; listOne != null && i<listOne.size(); i++){
                            listOne.get(i).setType(1);
                        }
                        nameOne = "";

                        adapterCk.notifyDataSetChanged();


                        for (int i=0; listThree != null && i<listThree.size(); i++){
                            listThree.get(i).setType(1);
                        }
                        nameThree = "";

                        adapterPp.notifyDataSetChanged();

                    }
                });
                areaDialog.contentView.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The confirmed names are kept so that getSX can mark these entries as
                        // chosen the next time the dialog opens.
                        shipId = nameOne;
                        brandId = nameThree;

                        String type1 = "";
                        // Maps the picked name back to its ID. If names repeat, the last match
                        // wins. With no pick the name is empty, so the ID normally stays empty and
                        // no class filter is sent.
                        for (ChooseBean bean : listOne != null ? listOne : new ArrayList<ChooseBean>()){
                            if (bean.getName().equals(nameOne)){
                                type1 = bean.getID();
                            }
                        }
                        
                        String brandName = "";
                        for (ChooseBean bean : listThree != null ? listThree : new ArrayList<ChooseBean>()){
                            if (bean.getName().equals(nameThree)){
                                brandName = bean.getID();
                            }
                        }
                      
                        // Saved so that a later search from the search button keeps this filter.
                        confirmedStockId = type1;
                        confirmedBrandId = brandName;
                        getPresenter().getSearch(mSearchKey,type1,brandName);
                        areaDialog.dismiss();
                    }
                });

                break;
            case R.id.tv_search:

                // Reads the new keyword and caches it through the presenter. It then searches with
                // the IDs last confirmed in the dialog, not with the pending picks.
                mSearchKey = et_search_input.getText().toString().trim();
                getPresenter().cacheSearch(mSearchKey);

                getPresenter().getSearch(mSearchKey,confirmedStockId,confirmedBrandId);

                // Hides the soft keyboard after the search is submitted.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
                break;
        }

    }

    @Override
    public SearchPresent createPresenter() {
        return new SearchPresent(this);
    }

    /**
     * The cacheSearch, querySearch and hot callbacks do nothing on this screen; only getSX and
     * getSearch act on results.
     */
    @Override
    public void cacheSearch(String searchTag) {

    }

    @Override
    public void querySearch(List<String> historical) {

    }

    @Override
    public void hot(List<HotBean> bean) {

    }

    @Override
    public void getSX(ShaiXuanBean result) {
        // Rebuilds the class list from the response and marks as chosen the entry whose name
        // equals the confirmed shipId. For example, shipId "A" with names "A" and "B" gives types
        // 2 and 1, and nameOne becomes "A". If the response has no list, the old list and pending
        // name stay as they were.
        if (result.getStockClassifyList() != null){
            listOne = new ArrayList<>();
            nameOne = "";
            for (int i=0; i<result.getStockClassifyList().size(); i++){
                ChooseBean chooseBean = new ChooseBean();
                ShaiXuanBean.FilterStockData data = result.getStockClassifyList().get(i);
                if (shipId.equals(data.stockName)){
                    nameOne = String.valueOf(data.stockName);
                    chooseBean.setType(2);
                }else {
                    chooseBean.setType(1);
                }
                chooseBean.setName(data.stockName);
                chooseBean.setID(data.stockId);
                listOne.add(chooseBean);
            }
            adapterCk.setData(listOne);
        }

        // Brands are rebuilt the same way, matched against the confirmed name in brandId.
        if (result.getBrandList() != null){
            listThree = new ArrayList<>();
            nameThree = "";
            for (int i=0; i<result.getBrandList().size(); i++){
                ChooseBean chooseBean = new ChooseBean();

                ShaiXuanBean.FilterBrandData data = result.getBrandList().get(i);

                if (brandId.equals(data.brandName)){
                    nameThree = String.valueOf(data.brandName);
                    chooseBean.setType(2);
                }else {
                    chooseBean.setType(1);
                }
                chooseBean.setName(data.brandName);
                chooseBean.setID(data.brandId);
                listThree.add(chooseBean);
            }
            adapterPp.setData(listThree);
        }

    }

    @Override
    public void getSearch(SearchHomeBean result) {
        // Null or empty data hides the list and shows the no-data text; the adapter keeps its old
        // items, but they are not visible.
        if (result.getData() != null && result.getData().size() > 0){
            adapter.setData(result.getData());
            rv.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }else {
            rv.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }


    }
}
