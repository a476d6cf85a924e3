/*
 * Hosts two child fragments in R.id.framelayout and switches between them with two title buttons.
 * The selected button is styled 20sp bold in black333 and the other 15sp normal in blackBBB.
 * initEvent either reuses children already attached to this fragment's child fragment manager or
 * creates new ones and loads them once. onViewClicked then shows one child and hides the other
 * through the mFragments array. The search button opens SearchActivity through AppManager.
 */
package com.lc.huozhishop.ui.classify;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseFragment;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.ui.search.SearchActivity;

import me.yokeyword.fragmentation.ISupportFragment;

public class ClassifyFragment extends BaseFragment {


    /**
     * Indices into mFragments: CLASS is slot 0, which loadMultipleRootFragment shows first, and
     * BRAND is slot 1.
     */
    public static final int CLASS = 0;
    public static final int BRAND = 1;

    Unbinder unbinder;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.btn_fenlei)
    TextView btnFenlei;
    @BindView(R.id.btn_pinpaiguan)
    TextView btnPinpaiguan;

    //fragment数组
    private BaseMvpFragment[] mFragments = new BaseMvpFragment[2];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the ButterKnife fields to this inflated view and keeps the returned Unbinder so
        // onDestroyView can release the bindings.
        View view = inflater.inflate(R.layout.fragment_classify, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void initEvent() {

        // A non-null ClassifyFragment1 means the children are already attached to this fragment,
        // so the existing instances are reused instead of adding a second set.
        ClassifyFragment1 classifyFragment1 = findChildFragment(ClassifyFragment1.class);
        boolean isHaving = classifyFragment1 != null  ;
        mFragments[CLASS] = isHaving ? classifyFragment1 : new ClassifyFragment1();
        // The BrandFragment slot follows the same isHaving check, so both slots come either from
        // lookups or from new instances together.
        mFragments[BRAND] = isHaving ? findChildFragment(BrandFragment.class) : new BrandFragment();


        if (!isHaving) {
            // Adds both children in one step and shows index 0, the CLASS child, while the other
            // stays hidden; skipped on reuse because they are already attached.
            loadMultipleRootFragment(R.id.framelayout, 0
                    , mFragments[0]
                    , mFragments[1]
            );
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so the view fields no longer point at the
        // destroyed view.
        unbinder.unbind();
    }


    @OnClick({R.id.btn_search, R.id.btn_fenlei, R.id.btn_pinpaiguan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                AppManager.get().startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.btn_fenlei:
                // The selected button gets 20sp, bold and black333, and the other is reset to
                // 15sp, normal and blackBBB; the BRAND case mirrors this.
                btnFenlei.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                btnFenlei.setTextColor(getActivity().getResources().getColor(R.color.black333));
                btnFenlei.setTypeface(null, Typeface.BOLD);
                btnPinpaiguan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                btnPinpaiguan.setTextColor(getActivity().getResources().getColor(R.color.blackBBB));
                btnPinpaiguan.setTypeface(null, Typeface.NORMAL);
                // Shows the first argument and hides the second.
                showHideFragment(mFragments[CLASS], mFragments[BRAND]);
                break;
            case R.id.btn_pinpaiguan:
                btnFenlei.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                btnFenlei.setTextColor(getActivity().getResources().getColor(R.color.blackBBB));
                btnFenlei.setTypeface(null, Typeface.NORMAL);
                btnPinpaiguan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                btnPinpaiguan.setTextColor(getActivity().getResources().getColor(R.color.black333));
                btnPinpaiguan.setTypeface(null, Typeface.BOLD);

                showHideFragment(mFragments[BRAND], mFragments[CLASS]);
                break;
        }
    }
}
