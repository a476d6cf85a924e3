/*
 * Lets the user pick an address by drilling through province, city and district lists shown in one
 * RecyclerView, with three fixed TabLayout tabs deciding which level the shared list shows.
 * initData loads the province list. Tapping a row records the selection for the current tab,
 * clears the lower levels and renames the tabs. When the tapped item has children, it also selects
 * the next tab, whose listener refills the list from those children. The confirm button's text
 * colour hints whether the choice is complete, and sure() either reports the chosen names to the
 * registered listener or shows a toast.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.SelectAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义地址选择器，用省、市、区县三个标签页切换列表内容，
 * 点击确定按钮后通过回调返回所选的省、市、区县名称。
 */
public class AddressPickernNewView extends RelativeLayout implements View.OnClickListener {
  private Context mContext;
  /**
   * Rows use the selected or unselected colour, and the confirm text switches between the
   * unclickable and clickable colours. The button colour is only a visual cue, because onClick
   * calls sure() regardless and sure() checks the selection itself.
   */
  private int defaultSelectedColor = Color.parseColor("#111111");
  private int defaultUnSelectedColor = Color.parseColor("#262626");
  private int defaultSureUnClickColor = Color.parseColor("#7F7F7F");
  private int defaultSureCanClickColor = Color.parseColor("#111111");
  private int defaultTabCount = 3;
  /**
   * Placeholder tab labels, put back on lower tabs whenever a higher level is chosen again.
   */
  private String defaultProvince = "省份";
  private String defaultCity = "城市";
  private String defaultDistrict = "区县";

  private TextView mTvSure; //确定按钮
  private TabLayout mTabLayout;
  private RecyclerView mRvList;
  private AddressAdapter mAdapter;
  /**
   * Single list backing the adapter. It is cleared and refilled on every tab change, so its
   * contents belong to whichever tab is selected.
   */
  private List<SelectAddressBean.AddressItemBean> mRvData;
  private SelectAddressBean mYwpAddressBean;

  /**
   * Remembered row positions, used only to scroll back when a tab is shown again. Choosing a
   * higher level resets the lower positions to 0.
   */
  private int mSelectProvicePosition = 0;
  private SelectAddressBean.AddressItemBean mSelectProvice; //选择的省
  private int mSelectCityPosition = 0;
  private SelectAddressBean.AddressItemBean mSelectCity; //选择的市
  private int mSelectDistrictPosition = 0;
  private SelectAddressBean.AddressItemBean mSelectDistrict; //选择的区

  private OnAddressPickerSureListener mOnAddressPickerSureListener;

  public AddressPickernNewView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public AddressPickernNewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public AddressPickernNewView(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    mContext = context;
    mRvData = new ArrayList<>();
    // The three tabs must be added in this order, since positions 0, 1 and 2 mean province, city
    // and district everywhere in this class.
    View view = inflate(mContext, R.layout.address_picker_view, this);
    mTvSure = view.findViewById(R.id.tvSure);
    mTvSure.setTextColor(defaultSureUnClickColor);
    mTvSure.setOnClickListener(this);
    mTabLayout = view.findViewById(R.id.tlTabLayout);
    mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
    mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
    mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
    // Registered after the tabs are added, so the automatic selection of the first added tab does
    // not reach the listener before mRvList is assigned.
    mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    mRvList = view.findViewById(R.id.rvList);
    mRvList.setLayoutManager(new LinearLayoutManager(context));
    mAdapter = new AddressAdapter();
    mRvList.setAdapter(mAdapter);
  }

  private void initData() {

  }

  /**
   * A null argument is ignored and the previous state kept. The list is refilled directly after
   * select() because selecting an already selected tab reports a reselection, which does nothing
   * here.
   */
  public void initData(SelectAddressBean addressData) {
    if (null != addressData) {
      mSelectProvice = null;
      mSelectCity = null;
      mSelectDistrict = null;
      mTabLayout.getTabAt(0).select();
      mYwpAddressBean = addressData;
      mRvData.clear();
      mRvData.addAll(mYwpAddressBean.data);
      mAdapter.notifyDataSetChanged();
    }
  }

  TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
      // Cleared first so that a level with no data shows an empty list rather than the previous
      // level's rows.
      mRvData.clear();
      switch (tab.getPosition()) {
        case 0://省份
          if (null != mYwpAddressBean) {
            mRvData.addAll(mYwpAddressBean.data);
            mAdapter.notifyDataSetChanged();
          }
          mRvList.smoothScrollToPosition(mSelectProvicePosition);
          break;
        case 1://城市
          if (null != mSelectProvice) {
            if (null != mSelectProvice.children && mSelectProvice.children.size() > 0) {
              mRvData.addAll(mSelectProvice.children);
            }else{
              // A chosen province with an empty children list reaches this branch: the city tab
              // shows nothing and the confirm text turns clickable.
              mTvSure.setTextColor(defaultSureCanClickColor);
            }
          } else {
            Toast.makeText(mContext, "请您先选择省份", Toast.LENGTH_SHORT).show();
          }
          mAdapter.notifyDataSetChanged();
          mRvList.smoothScrollToPosition(mSelectCityPosition);
          break;
        case 2://区县
          if (null == mSelectProvice) {
            Toast.makeText(mContext, "请您先选择省份", Toast.LENGTH_SHORT).show();
          } else if (null != mSelectProvice.children && null == mSelectCity) {
            Toast.makeText(mContext, "请您先选择城市", Toast.LENGTH_SHORT).show();
          } else if (null != mSelectCity && null != mSelectCity.children && mSelectCity.children.size() > 0) {
            mRvData.addAll(mSelectCity.children);
          }else{
            mTvSure.setTextColor(defaultSureCanClickColor);
          }
          mAdapter.notifyDataSetChanged();
          mRvList.smoothScrollToPosition(mSelectDistrictPosition);
          break;
      }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
  };

  class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
      // Captured at bind time, so the row's click handler acts on the level the row was bound for.
      final int tabSelectPosition = mTabLayout.getSelectedTabPosition();
      viewHolder.mTitle.setText(mRvData.get(position).addressName);
      viewHolder.mTitle.setTextColor(defaultUnSelectedColor);
      switch (tabSelectPosition) {
        case 0://省份
          // Highlighting compares ids, not positions, so the chosen item stays marked even after
          // the list is refilled.
          if (null != mRvData.get(position) && null != mSelectProvice && mRvData.get(position).id.equals(mSelectProvice.id)) {
            viewHolder.mTitle.setTextColor(defaultSelectedColor);
          }
          break;
        case 1://城市
          if (null != mRvData.get(position) && null != mSelectCity && mRvData.get(position).id.equals(mSelectCity.id)) {
            viewHolder.mTitle.setTextColor(defaultSelectedColor);
          }
          break;
        case 2://区县
          if (null != mRvData.get(position) && null != mSelectDistrict && mRvData.get(position).id.equals(mSelectDistrict.id)) {
            viewHolder.mTitle.setTextColor(defaultSelectedColor);
          }
          break;
      }
      viewHolder.mTitle.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          switch (tabSelectPosition) {
            case 0://省份
              mSelectProvice = mRvData.get(position);
              mSelectCity = null;
              mSelectDistrict = null;
              mSelectCityPosition = 0;
              mSelectDistrictPosition = 0;
              mTabLayout.getTabAt(1).setText(defaultCity);
              mTabLayout.getTabAt(2).setText(defaultDistrict);
              mTabLayout.getTabAt(0).setText(mSelectProvice.addressName);
              // Only null children counts as a leaf here. An empty list still moves to the city
              // tab, whose listener then shows an empty list and marks confirm as clickable.
              if (null == mSelectProvice.children) {
                mTvSure.setTextColor(defaultSureCanClickColor);
              } else {
                // Selecting the city tab fires onTabSelected, which swaps the list to this
                // province's children.
                mTabLayout.getTabAt(1).select();
                mTvSure.setTextColor(defaultSureUnClickColor);
              }
              mSelectProvicePosition = position;
              break;
            case 1://城市
              mSelectCity = mRvData.get(position);
              mSelectDistrict = null;
              mSelectDistrictPosition = 0;
              mTabLayout.getTabAt(2).setText(defaultDistrict);
              mTabLayout.getTabAt(1).setText(mSelectCity.addressName);
              if (null == mSelectCity.children) {
                mTvSure.setTextColor(defaultSureCanClickColor);
              }else{
                mTabLayout.getTabAt(2).select();
                mTvSure.setTextColor(defaultSureUnClickColor);
                mSelectCityPosition = position;
              }
              break;
            case 2://区县
              mSelectDistrict = mRvData.get(position);
              mTabLayout.getTabAt(2).setText(mSelectDistrict.addressName);
              // The district level has no next tab to trigger a refill, so the adapter is
              // refreshed here to move the highlight.
              notifyDataSetChanged();
              mTvSure.setTextColor(defaultSureCanClickColor);
              mSelectDistrictPosition = position;
              break;
          }
        }
      });
    }

    @Override
    public int getItemCount() {
      return mRvData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
      TextView mTitle;

      ViewHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.itemTvTitle);
      }
    }
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.tvSure) {//确定
      sure();
    }
  }

  /**
   * 点击确定
   */
  private void sure() {
    // Branches are checked from the shortest address to the longest, so a province or city with
    // null or empty children is accepted without any lower level.
    if (null != mSelectProvice && (null == mSelectProvice.children || mSelectProvice.children.isEmpty())) {
      //只显示到省
      if (null != mOnAddressPickerSureListener) {
        mOnAddressPickerSureListener.onSureClick(mSelectProvice.addressName, "", "");
      }
    } else if (null != mSelectCity && (null == mSelectCity.children || mSelectCity.children.isEmpty())) {
      //显示到市
      if (null != mOnAddressPickerSureListener) {
        mOnAddressPickerSureListener.onSureClick(mSelectProvice.addressName, mSelectCity.addressName, "");
      }
    } else if (null != mSelectProvice && null != mSelectCity && null != mSelectDistrict) {
      //显示到区县
      if (null != mOnAddressPickerSureListener) {
          mOnAddressPickerSureListener.onSureClick(mSelectProvice.addressName, mSelectCity.addressName, mSelectDistrict.addressName);
      }
    } else {
      // Reached, for example, when a province and a city with districts are chosen but no district
      // is picked yet.
      Toast.makeText(mContext, "地址还没有选完整哦", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  /**
   * 确定地址的回调
   */
  public interface OnAddressPickerSureListener {
    /**
     * 点击了确认地址的回调
     * @param province 省名称
     * @param city 市名称，未选到市时为空字符串
     * @param town 区县名称，未选到区县时为空字符串
     */
    void onSureClick(String province, String city, String town);
  }

  /**
   * 设置确定了地址的回调
   * @param onAddressPickerSureListener 确定地址时的回调
   */
  public void setOnAddressPickerSure(final OnAddressPickerSureListener onAddressPickerSureListener) {
    // Replaces any earlier listener. Passing null stops callbacks, since every branch of sure()
    // checks for it.
    mOnAddressPickerSureListener = onAddressPickerSureListener;
  }
}
