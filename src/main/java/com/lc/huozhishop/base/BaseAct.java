/*
 * An abstract Activity base built on BaseMvpAct that supplies a plain MvpBasePresenter and an
 * empty initEvent, and handles title bar clicks through the superclass. It also offers a helper
 * that closes the soft keyboard for a given view.
 */
package com.lc.huozhishop.base;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.lc.huozhishop.widget.CommonTitleView;

public abstract class BaseAct
        extends BaseMvpAct
        implements CommonTitleView.OnTitleItemClickListener
{
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
    }

    public void hideSoftInputFromWindow( View v ) {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
        mInputMethodManager.showSoftInput( v, 2 );
        // Hides the keyboard tied to v's window token, passing no flags.
        mInputMethodManager
                .hideSoftInputFromWindow( v.getWindowToken(), 0 );
    }
}
