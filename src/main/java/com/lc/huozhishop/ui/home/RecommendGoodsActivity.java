/*
 * initEvent does all the work once. It reads the record and fills the header views, turns on
 * JavaScript and loads the url extra in the web view through MyWebViewClient, then hands the
 * record's recommendGoodsList to the goods list. A HomePresenter is created, but initEvent makes
 * no presenter call.
 */
package com.lc.huozhishop.ui.home;

import android.text.Html;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.RecommendGoodsListBean;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.MyWebViewClient;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

/**
 * One recommended-goods article: the record passed as the "bean" extra gives the HTML title,
 * cover, intro and the goods list (each goods opens its detail screen); the page at the "url"
 * extra shows the article body.
 */
public class RecommendGoodsActivity extends BaseMvpAct<HomeView, HomePresenter> {
    @BindView(R.id.tv_title)
    PingFangScMediumTextView tvTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_intro)
    PingFangScRegularTextView tvIntro;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecommendGoodsDeatilDialogAdapter goodsAdapter;

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_goods;
    }

    @Override
    protected void initEvent() {
        getTitleView().setTitle(R.string.recommend_goods_title);
        RecommendGoodsListBean.RecordsBean bean =
                (RecommendGoodsListBean.RecordsBean) getIntent().getSerializableExtra("bean");
        // title holds HTML, so its tags become styled text here instead of showing as literal
        // markup.
        tvTitle.setText(Html.fromHtml(bean.title));
        GlideUtils.setUpDefaultImage(ivCover, bean.coverImg);
        tvIntro.setText(bean.intro);

        WebSettings webSettings = wv.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
        // Set before loadUrl, so the first page load already goes through MyWebViewClient.
        wv.setWebViewClient(new MyWebViewClient(wv, this));
        wv.loadUrl(getIntent().getStringExtra("url"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turns off nested scrolling, so scroll gestures on the goods list are not passed on to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        goodsAdapter = new RecommendGoodsDeatilDialogAdapter(this);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setList(bean.recommendGoodsList);
        // The adapter is attached before its list is set, so this refresh is what draws the goods.
        goodsAdapter.notifyDataSetChanged();
    }
}
