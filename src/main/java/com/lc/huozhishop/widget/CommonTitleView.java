/*
 * Builds a title bar by inflating a layout into itself and binding its left icon, title text or
 * centre image, right text or right image, and a secondary right image. The constructor reads
 * styled attributes into fields, then initView applies them to the bound views. Later setters
 * change the content and visibility of single slots directly. Clicks on any slot go through one
 * onClick to a single registered OnTitleItemClickListener. Top padding is set to the status bar
 * height.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.annotation.SingleClick;

public class CommonTitleView extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in initView and null before then, as are the other bound views.
     */
    @BindView(R.id.iv_center)
    ImageView headCenter;

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_left)
    ImageView headLeft;
    @BindView(R.id.head_right_text)
    TextView headRightText;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;

    @BindView(R.id.head_sub_right_img)
    ImageView headSubRightImg;

    private String mTitle;
    private String mRightText;
    /**
     * Zero means the right text keeps the colour from the inflated layout; see initView.
     */
    private int mRightTextColor;
    private int themeColor;

    private boolean isShowLeft;
    private boolean isLeftTheme;

    private Drawable mTitleRightDrawable;
    private Drawable mRightTvDrawableRight;
    private Drawable mSubRightDrawable;
    private Drawable mRightDrawable;
    private Drawable mLeftDrawable;
    private Drawable mCenterDrawable;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read by raw styleable index rather than by R.styleable constants, so
        // reordering the styleable declaration changes which value lands in which field.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);

        // Title colour defaults to black; it also tints the left icon when the left-theme flag is
        // set.
        themeColor = a.getColor(9, Color.BLACK);

        mRightTextColor = a.getColor(5, 0);

        mTitle = a.getString(10);

        // The left icon is shown unless the attribute says otherwise; left tinting is off by
        // default.
        isShowLeft = a.getBoolean(7, true);
        isLeftTheme = a.getBoolean(2, false);

        mRightText = a.getString(4);

        // getIndex walks only the attributes present in XML, so each drawable field stays null
        // when its attribute is absent, which initView treats as the slot not being used.
        for (int i = 0; i < a.length(); i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    mCenterDrawable = a.getDrawable(attr);
                    break;
                case 1:
                    mLeftDrawable = a.getDrawable(attr);
                    break;
                case 3:
                    mRightDrawable = a.getDrawable(attr);
                    break;
                case 6:
                    mRightTvDrawableRight = a.getDrawable(attr);
                    break;
                case 8:
                    mSubRightDrawable = a.getDrawable(attr);
                    break;
                case 11:
                    mTitleRightDrawable = a.getDrawable(attr);
                    break;
                default:
                    break;
            }
        }
        // A background given in XML is kept; with none, the bar defaults to white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // Recycling before initView is fine because every needed value has already been copied
        // into fields.
        a.recycle();
        // Every instance gets this fixed id, replacing any id given in the layout.
        setId(R.id.title_view);
        initView();
    }

    private void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflating must come before ButterKnife.bind, otherwise the @BindView lookups find
        // nothing.
        inflate(getContext(), R.layout.layout_common_title, this);
        ButterKnife.bind(this, this);

        // A hidden left icon skips the default; a shown one falls back to the black back icon
        // resource when no drawable was given.
        if (!isShowLeft) {
            headLeft.setVisibility(GONE);
        } else {
            if (mLeftDrawable == null) {
                mLeftDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_back_black);
            }
        }

        headTitle.setTextColor(themeColor);
        if (mTitleRightDrawable != null) {
            headTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, mTitleRightDrawable, null);
        }

        if (mRightTvDrawableRight != null) {
            headRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, mRightTvDrawableRight, null);
        }

        // The colour filter stays on the ImageView, so it also tints the drawable set just below
        // and any set later.
        if (isLeftTheme) {
            headLeft.setColorFilter(themeColor);
        }

        headLeft.setImageDrawable(mLeftDrawable);

        // A centre image replaces the title text: the text view is hidden but still gets mTitle
        // below, so later setTitle calls update text that stays hidden.
        if (mCenterDrawable != null) {
            headTitle.setVisibility(GONE);
            headCenter.setImageDrawable(mCenterDrawable);
            headCenter.setVisibility(VISIBLE);
        }

        headTitle.setText(mTitle);
        if (mSubRightDrawable != null) {
            headSubRightImg.setVisibility(VISIBLE);
            headSubRightImg.setImageDrawable(mSubRightDrawable);
        }
        // Right slot precedence: an image hides the text; otherwise non-empty text hides the
        // image; with neither, the image is INVISIBLE, keeping its space, and the text is GONE.
        if (mRightDrawable != null) {
            headRightImg.setVisibility(VISIBLE);
            headRightText.setVisibility(GONE);
            headRightImg.setImageDrawable(mRightDrawable);
        } else if (!TextUtils.isEmpty(mRightText)) {
            headRightImg.setVisibility(GONE);
            headRightText.setVisibility(VISIBLE);
            headRightText.setText(mRightText);
            // Zero is the unset default from the attribute read, so a fully transparent colour
            // cannot be chosen this way.
            if (mRightTextColor != 0) {
                headRightText.setTextColor(mRightTextColor);
            }
        } else {
            headRightImg.setVisibility(INVISIBLE);
            headRightText.setVisibility(GONE);
        }

        // Replaces any XML padding: left, right and bottom become zero and top equals the status
        // bar height.
        setPadding(0, App.getStatusBarHeight(), 0, 0);
    }

    public void setTitle(int res) {
        // Resolves the string resource and keeps it in mTitle along with the shown text.
        mTitle = getContext().getResources().getString(res);
        headTitle.setText(mTitle);
    }

    public void setTitle(String title) {
        mTitle = title;
        headTitle.setText(title);
    }

    public void setRightTitleColor(@ColorInt int color) {
        // Also turns on fake bold for the right text, and it stays on afterwards.
        headRightText.getPaint().setFakeBoldText(true);
        this.headRightText.setTextColor(color);
    }

    /**
     * 设置属性右侧图标
     */
    public void setRightDrawable(Drawable right) {
        // Null only hides the image with INVISIBLE; the stored drawable and the right text's
        // visibility are left as they were.
        if (right == null) {
            headRightImg.setVisibility(View.INVISIBLE);
            return;
        }
        this.mRightDrawable = right;
        this.headRightImg.setVisibility(View.VISIBLE);
        this.headRightText.setVisibility(View.GONE);
        this.headRightImg.setImageDrawable(mRightDrawable);
    }

    public void setRightDrawableRes(@DrawableRes int right) {
        // Resource id 0 is handled like a null drawable in setRightDrawable.
        if (right == 0) {
            headRightImg.setVisibility(View.INVISIBLE);
            return;
        }
        this.mRightDrawable = ContextCompat.getDrawable(getContext(), right);
        this.headRightImg.setVisibility(View.VISIBLE);
        this.headRightText.setVisibility(View.GONE);
        this.headRightImg.setImageDrawable(mRightDrawable);
    }

    /**
     * 设置属性副右侧图标
     */
    public void setSubRightDrawable(Drawable subRight) {
        // Null hides with INVISIBLE, unlike setLeftDrawable, which uses GONE.
        if (subRight == null) {
            headSubRightImg.setVisibility(View.INVISIBLE);
            return;
        }
        this.mSubRightDrawable = subRight;
        headSubRightImg.setVisibility(View.VISIBLE);
        headSubRightImg.setImageDrawable(mSubRightDrawable);
    }

    /**
     * 设置属性左侧图标
     */
    public void setLeftDrawable(Drawable left) {
        // Null removes the left icon with GONE; a non-null drawable shows it again even if the
        // attribute had hidden it.
        if (left == null) {
            headLeft.setVisibility(View.GONE);
            return;
        }
        this.headLeft.setVisibility(View.VISIBLE);
        this.mLeftDrawable = left;
        this.headLeft.setImageDrawable(left);
    }

    @OnClick({R.id.head_left, R.id.head_right_img, R.id.head_sub_right_img, R.id.head_right_text, R.id.head_title})
    @SingleClick
    public void onClick(View view) {
        // Each slot maps to one listener callback; with no listener registered, clicks are
        // dropped.
        switch (view.getId()) {
            case R.id.head_left:
                if (listener != null) {
                    listener.onLeftClick();
                }
                break;
            case R.id.head_right_text:
            // Text and image share one callback, which receives whichever of the two views was
            // tapped.
            case R.id.head_right_img:
                if (listener != null) {
                    listener.onRightClick(view);
                }
                break;
            case R.id.head_sub_right_img:
                if (listener != null) {
                    // Passes the bound sub-right image, which is the same view that was clicked in
                    // this case.
                    listener.onSubRightClick(headSubRightImg);
                }
                break;
            case R.id.head_title:
                if (listener != null) {
                    listener.onTitleClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds one listener; each call to the setter replaces it, and null turns off all callbacks.
     */
    private OnTitleItemClickListener listener;

    public void setOnTitleItemClickListener(OnTitleItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 获取右侧View
     */
    public View getRightView() {
        // Returns the right image even when the right text is the visible slot.
        return headRightImg;
    }


    public void setRightText(int res) {
        // Unlike the String overload, this leaves the text's visibility as it is, so text set here
        // stays hidden if the view is GONE.
        this.headRightText.setText(res);
    }

    public void setRightText(String res) {
        // Empty or null text hides the right text; the right image's visibility is not touched.
        this.headRightText.setVisibility(TextUtils.isEmpty(res) ? GONE : VISIBLE);
        this.headRightText.setText(res);
    }

    public void setRightImgVisible(boolean visible) {
        // Hides with GONE, so the slot's space collapses, unlike the INVISIBLE used by the
        // drawable setters.
        this.headRightImg.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSubRightEnable(boolean enable) {
        // These checks only matter if called before initView has bound the views.
        if (headSubRightImg != null) {
            headSubRightImg.setEnabled(enable);
        }
    }

    public void setRightEnable(boolean enable) {
        if (headRightImg != null) {
            headRightImg.setEnabled(enable);
        }
    }

    public void setSubRightSelectable(boolean select) {
        if (headSubRightImg != null) {
            headSubRightImg.setSelected(select);
        }
    }

    public void setRightSelectable(boolean select) {
        if (headRightImg != null) {
            headRightImg.setSelected(select);
        }
    }

    public void setThemeColor(@ColorInt int color) {
        // Tints only the right image; the title, the left icon and the stored themeColor are
        // unchanged.
        if (headRightImg != null) {
            headRightImg.setColorFilter(color);
        }
    }

    public View getTitle() {
        return headTitle;
    }

    public void setTitleDrawableRight(@DrawableRes int res) {
        // Passing 0 removes the title's right drawable.
        headTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
    }

    public interface OnTitleItemClickListener {

        void onLeftClick();

        void onRightClick(View view);

        void onSubRightClick(View view);

        void onTitleClick();
    }

    /**
     * Empty versions of every callback, so a subclass overrides only the ones it needs.
     */
    public static class SimpleOnTitleItemClickListener implements OnTitleItemClickListener {

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick(View view) {

        }

        @Override
        public void onSubRightClick(View view) {

        }

        @Override
        public void onTitleClick() {

        }
    }
}
