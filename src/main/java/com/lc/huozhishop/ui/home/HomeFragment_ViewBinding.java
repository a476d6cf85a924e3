/*
 * Connects HomeFragment's view fields to the inflated layout by id. It routes clicks on four views
 * (the search bar, the recommended-goods block, the notice icon and the header) to the fragment's
 * onViewClicked. unbind undoes every field and listener and may run only once; after it, the
 * fragment's view references bound here are null.
 */
package com.lc.huozhishop.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.banner.LMBanners;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpFragment_ViewBinding;
import com.lc.huozhishop.widget.AttachButton;
import com.lc.huozhishop.widget.CircleImageView;
import com.lc.huozhishop.widget.banner.CustomBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private HomeFragment target;

  /**
   * The four click-source views are kept only so that unbind can detach their listeners.
   */
  private View layoutSearchView;

  private View layout_recommendgoodsView;

  private View ivNoticeView;

  private View layoutHeaderView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The base binding is built first, and unbind mirrors this by calling super.unbind last.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    // layout_search is both stored as a field and used as a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    // The debouncing listener swallows rapid repeat taps, so one gesture does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the tapped view, so onViewClicked can tell the sources apart by
        // that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_recommendgoods, "field 'layout_recommendgoods' and method 'onViewClicked'");
    target.layout_recommendgoods = Utils.castView(view, R.id.layout_recommendgoods, "field 'layout_recommendgoods'", RelativeLayout.class);
    layout_recommendgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.classifyRv = Utils.findRequiredViewAsType(source, R.id.rcv_classify, "field 'classifyRv'", RecyclerView.class);
    target.rcv1 = Utils.findRequiredViewAsType(source, R.id.rcv_1, "field 'rcv1'", RecyclerView.class);
    target.rcvBrand = Utils.findRequiredViewAsType(source, R.id.rcv_brand, "field 'rcvBrand'", RecyclerView.class);
    target.rcvGuessyoulike = Utils.findRequiredViewAsType(source, R.id.rcv_guessyoulike, "field 'rcvGuessyoulike'", RecyclerView.class);
    target.attachbtn = Utils.findRequiredViewAsType(source, R.id.attachbtn, "field 'attachbtn'", AttachButton.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_swipe_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_memberName, "field 'tvMemberName'", TextView.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", LMBanners.class);
    target.home_top_banner = Utils.findRequiredViewAsType(source, R.id.home_top_banner, "field 'home_top_banner'", CustomBanner.class);
    // iv_notice and layout_header are bound for clicks only, and the fragment gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onViewClicked'");
    ivNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_header, "method 'onViewClicked'");
    layoutHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment.
    this.target = null;

    target.scrollView = null;
    target.titleLayout = null;
    target.layoutSearch = null;
    target.layout_recommendgoods = null;
    target.iv_search = null;
    target.iv_1 = null;
    target.classifyRv = null;
    target.rcv1 = null;
    target.rcvBrand = null;
    target.rcvGuessyoulike = null;
    target.attachbtn = null;
    target.smartRefreshLayout = null;
    target.ivHeader = null;
    target.tvMemberName = null;
    target.home_banner = null;
    target.home_top_banner = null;

    // Detaching the listeners drops the references to the fragment that these views held through
    // them.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    layout_recommendgoodsView.setOnClickListener(null);
    layout_recommendgoodsView = null;
    ivNoticeView.setOnClickListener(null);
    ivNoticeView = null;
    layoutHeaderView.setOnClickListener(null);
    layoutHeaderView = null;

    super.unbind();
  }
}
