/*
 * Shows a dialog inside the Activity's own window instead of a separate one. It adds a full-size,
 * tinted WindowInsetsFrameLayout that holds a content view to the android.R.id.content container.
 * Builder gathers the content view, layout params, margins, color, cancel flags and click
 * listener, and create() passes them to BaseDialog(Builder). initParams then wires the views and
 * chooses the in and out animations. show() attaches and animates the dialog, dismiss() plays the
 * out animation and then detaches it, and isShowing simply checks whether rootView has a parent.
 */
package com.lc.huozhishop.base;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.lc.huozhishop.R;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.utils.InputMethodUtils;
import com.lc.huozhishop.widget.WindowInsetsFrameLayout;

public class BaseDialog {

    /**
     * Governs dismissal both by an outside tap and by the back key. It is copied from
     * Builder.isOutSideCancelable in initParams.
     */
    public boolean      isCancelable;
    /**
     * When false, the back key is left unconsumed, so the Activity handles it.
     */
    public boolean      backCancelable;
    public View         contentView;
    protected Builder builder;
    /**
     * The Activity's android.R.id.content container; rootView is added to it and removed from it.
     */
    protected ViewGroup decorView;
    protected Animation dialogInAnim;
    protected Animation dialogOutAnim;
    /**
     * The full-size wrapper that carries the tinted background and holds contentView.
     */
    private WindowInsetsFrameLayout rootView;

    private OnClickListener onClickListener;
    private Context         context;
    //是否可以消失
    private boolean         isRootCanClick;
    private OnDialogDismissListener listener;

    /**
     * True only while the out animation plays, so dismiss and toggle ignore repeated calls until
     * the removal has run.
     */
    private boolean isDismissing;

    /**
     * Sets only the context. builder, rootView and decorView stay null, yet show, dismiss and
     * setContentView all read them.
     */
    public BaseDialog( Context context ) {
        this.context = context;
    }

    public BaseDialog( Builder builder ) {
        this.builder = builder;
        this.context = builder.getContext();
        initBuilderDialog();
    }

    protected void initBuilderDialog() {
        // The cast is unchecked, so the builder's context must be an Activity whose window
        // supplies the decor view.
        Activity activity = (Activity) builder.getContext();
        onClickListener = builder.getOnClickListener();
        isRootCanClick = builder.isRootCanClick();
        backCancelable = builder.isBackCancelable();
        decorView = activity.getWindow().getDecorView().findViewById( android.R.id.content);
        contentView = builder.getContentView();
        rootView = new WindowInsetsFrameLayout(context);
        rootView.setLayoutParams(builder.getRootLayoutParams());
        //遮罩到title bar
        final View titleView = decorView.findViewById(R.id.title_view);
        // If a title_view exists and the dialog is not full screen, the root's top margin becomes
        // the title's bottom, so the tint starts below it.
        if (titleView != null && !builder.isFullScreen()) {
            // A bottom of 0 means the title has not been laid out yet, so setup waits for the next
            // global layout. Until then, contentView is not inside rootView and both animations
            // stay null.
            if (titleView.getBottom() == 0) {
                titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes this run only once; adding contentView
                        // a second time would throw, because it would already have a parent.
                        titleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        builder.setOutMarginTop(titleView.getBottom());
                        initParams();
                    }
                });
            } else {
                builder.setOutMarginTop(titleView.getBottom());
                initParams();
            }
        } else {
            initParams();
        }
    }

    private void initParams() {
        // Set again because getRootLayoutParams builds fresh params from outMostMargin. This picks
        // up a top margin taken from the title bar after the constructor's first call.
        rootView.setLayoutParams(builder.getRootLayoutParams());
        // getBackGroundColor turns the builder's color resource id into a color value.
        rootView.setBackgroundColor(builder.getBackGroundColor());
        rootView.setId(R.id.dialog_root);
        // Focus lets contentView receive the key events that keyListener handles, including the
        // back key.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        isCancelable = builder.isOutSideCancelable();
        contentView.setOnKeyListener(keyListener);
        if (isRootCanClick) {
            rootView.setOnClickListener(rootOnClick);
        }
        contentView.setLayoutParams(builder.getContentLayoutParams());
        rootView.addView(contentView);
        contentView.requestFocus();
        // A clickable content view consumes its own taps, so touches inside it never reach
        // rootView's outside-tap listener.
        contentView.setClickable(true);
        // For example, with animationGravity left at its default of 0, no branch matches 0, so the
        // final else loads the center pair.
        if (Gravity.BOTTOM == builder.getAnimationGravity()) {
            dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_bottom_in);
            dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_bottom_out);
        } else if (Gravity.TOP == builder.getAnimationGravity()) {
            dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_top_in);
            dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_top_out);
        } else if (Gravity.CENTER == builder.getAnimationGravity()) {
            dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_center_in);
            dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_center_out);
        } else if (Gravity.RIGHT == builder.getAnimationGravity() ||
                Gravity.END == builder.getAnimationGravity()) {
            dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.right_in);
            dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.right_out);
        } else {
            dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_center_in);
            dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_center_out);
        }
    }

    private View.OnClickListener rootOnClick = new View.OnClickListener() {
        @Override
        public void onClick( View v ) {
            if (isCancelable) {
                dismiss();
            }
        }
    };

    public Context getContext() {
        return context;
    }

    /**
     * Changes only the clickability of an existing rootView. rootOnClick is attached in
     * initParams, and only when the builder enabled root clicks.
     */
    public void setRootCanClick( boolean rootCanClick ) {
        isRootCanClick = rootCanClick;
        if (rootView != null) {
            rootView.setClickable(isRootCanClick);
        }
    }

    /**
     * Applies the builder's content params, but does not add the new view to rootView.
     */
    public void setContentView( View contentView ) {
        this.contentView = contentView;
        this.contentView.setLayoutParams(builder.getContentLayoutParams());
    }

    /**
     * Inflated without a parent, so the layout attributes on the XML root are not turned into
     * layout params.
     */
    public void setContentViewRes( int contentViewRes ) {
        contentView = View.inflate(context, contentViewRes, null);
    }

    /**
     * Walks the tree depth first, visiting children from last to first and then the view itself.
     * It does nothing when there is no listener.
     */
    private void assignClickListenerRecursively( View assignedView ) {
        if (onClickListener == null || assignedView == null)
            return;
        if (assignedView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) assignedView;
            int childCount = viewGroup.getChildCount();
            for ( int index = childCount - 1; index >= 0; index-- ) {
                View child = viewGroup.getChildAt(index);
                assignClickListenerRecursively(child);
            }
        }
        setClickListener(assignedView);
    }


    private void setClickListener( View view ) {
        // only the content view and views with an id get the listener
        if (view != contentView && view.getId() == View.NO_ID) return;
        // AdapterView throws if setOnClickListener is called on it, so such views are skipped.
        if (view instanceof AdapterView)
            return;

        // Without force, views that are already clickable keep their own handling. For example, a
        // Button, which is clickable by default, gets the dialog listener only when force is true.
        if (builder.isForce() || !view.isClickable()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    if (onClickListener == null) return;
                    onClickListener.onClick(BaseDialog.this, view);
                }
            });
        }
    }

    /**
     * Returns early if the dialog is already attached; otherwise it attaches through onAttached
     * and then hides the soft keyboard.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        onAttached(rootView);
        // A failure in the Activity cast or the keyboard call is only logged, and the dialog stays
        // shown.
        try {
            InputMethodUtils.hideSoftInput((Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }


    /**
     * Posts the removal without playing an animation and without checking isShowing. It clears
     * isDismissing and notifies the listener once the post runs.
     */
    public void dismissNoAnimation() {
        decorView.post(new Runnable() {
            @Override
            public void run() {
                decorView.removeView(rootView);
                isDismissing = false;
                if (listener != null)
                    listener.onDismiss();
            }
        });
    }

    /**
     * Ignored while an out animation runs or when the dialog is not attached. With an out
     * animation, removal waits for the animation to end; otherwise it happens at once.
     */
    public void dismiss() {
        if (isDismissing || !isShowing())
            return;
        if (dialogOutAnim != null) {
            contentView.clearAnimation();
            dialogOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart( Animation animation ) {

                }
                @Override
                public void onAnimationEnd( Animation animation ) {
                    // Removal is posted to run after this callback returns. isDismissing is
                    // cleared only then, so calls made in between are still ignored.
                    decorView.post(() -> {
                        decorView.removeView(rootView);
                        isDismissing = false;
                        if (listener != null)
                            listener.onDismiss();
                    });
                }
                @Override public void onAnimationRepeat( Animation animation ) {

                }
            });
            // Set before the animation starts, so a second dismiss during it returns early.
            isDismissing = true;
            contentView.startAnimation(dialogOutAnim);
        } else {
            decorView.removeView(rootView);
            isDismissing = false;
            if (listener != null)
                listener.onDismiss();
        }
    }

    /**
     * Runs on every show. It re-attaches the click listener across the content tree and reports
     * onShow after the in animation starts.
     */
    protected void onAttached( View v ) {
        decorView.addView(v);
        if (dialogInAnim != null)
            contentView.startAnimation(dialogInAnim);
        assignClickListenerRecursively(contentView);
        contentView.requestFocus();
        if (listener != null)
            listener.onShow();
    }

    /**
     * Does nothing while dismissing, so a tap during the out animation does not re-show a dialog
     * that is about to be removed.
     */
    public void toggle() {
        if (isDismissing)
            return;
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * Acts only on ACTION_UP of the back key. If backCancelable is false, the event is left alone;
     * if both backCancelable and isCancelable are true, the dialog dismisses and the event is
     * consumed; otherwise the handler returns false.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey( View view, int keyCode, KeyEvent event ) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!backCancelable) {
                        return false;
                    } else if (isCancelable) {
                        dismiss();
                        return true;
                    }
                }
            }
            return false;
        }
    };


    public BaseDialog setOnDialogDismissListener( OnDialogDismissListener listener ) {
        this.listener = listener;
        return this;
    }

    /**
     * Works as a toggle: if the dialog is shown, it dismisses instead. Otherwise the root's top
     * margin is set to the anchor's bottom on screen; for example, screen y 200 plus height 48
     * gives 248.
     */
    public void showAsDropDown( View anchor ) {
        if (isShowing()) {
            dismiss();
            return;
        }
        int[] position = new int[2];
        anchor.getLocationOnScreen(position);
        // The cast holds because rootView's params come from getRootLayoutParams, which builds
        // FrameLayout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        params.topMargin = position[1] + anchor.getHeight();
        rootView.setLayoutParams(params);
        show();
    }

    public void showAsDropDown( View anchor, int offsetY ) {
        if (isShowing()) {
            dismiss();
            return;
        }
        int[] position = new int[2];
        anchor.getLocationOnScreen(position);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // The top edge is lifted by offsetY dp converted to pixels. For example, y 200, height 48
        // and an offset that converts to 20 px give 228.
        params.topMargin = position[1] + anchor.getHeight() - DeviceUtils.dipToPX(offsetY);
        rootView.setLayoutParams(params);
        show();
    }

    @SuppressWarnings( "unchecked" )
    public <T extends View> T getView( int id ) {
        // The cast is unchecked, so a wrong target type fails where the result is assigned. An
        // unknown id yields null.
        return (T) contentView.findViewById(id);
    }

    public interface OnClickListener {
        void onClick( BaseDialog dialog, View view );
    }

    public interface OnDialogDismissListener {
        void onDismiss();
        void onShow();
    }

    /**
     * Holds the settings that BaseDialog(Builder) reads while it is being constructed, and each
     * setter returns this for chaining. By default, outside taps may cancel but root clicks are
     * off, and the back key does not cancel.
     */
    public static class Builder {
        /**
         * Declared before params, so the params initializer below sees CENTER.
         */
        private int gravity = Gravity.CENTER;
        private boolean force;

        public Context getContext() {
            return context;
        }

        protected Context context;

        public boolean isOutSideCancelable() {
            return outSideCancelable;
        }

        public Builder setOutSideCancelable( boolean outSideCancelable ) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder setBackCancelable( boolean backCancelable ) {
            this.backCancelable = backCancelable;
            return this;
        }

        private boolean outSideCancelable = true;
        private boolean backCancelable = false;

        /**
         * A color resource id, not a color value; getBackGroundColor resolves it against the
         * context.
         */
        protected int backGroundColor = R.color.color_black_60;

        /**
         * Root margins in pixels, in the order left, top, right, bottom. Index 1 is also written
         * by setOutMarginTop and setFullScreen.
         */
        private final int[] outMostMargin = new int[]{0, 0, 0, 0};

        protected View contentView;

        /**
         * Layout params for the content view. The setters change this one object, while setParams
         * replaces it.
         */
        private FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                gravity);

        private boolean rootCanClick = false;


        public Builder( Context context ) {
            this.context = context;
        }

        public int getGravity() {
            return gravity;
        }

        /**
         * The stored gravity is also what getAnimationGravity falls back to when animationGravity
         * is -1.
         */
        public Builder setGravity( int gravity ) {
            this.gravity = gravity;
            params.gravity = gravity;
            return this;
        }

        public Builder setHeight( int height ) {
            params.height = height;
            return this;
        }

        public View getContentView() {
            return contentView;
        }

        public Builder setContentView( View contentView ) {
            this.contentView = contentView;
            return this;
        }

        public FrameLayout.LayoutParams getRootLayoutParams() {
            // A new object is returned on each call, so margin changes take effect only when the
            // dialog calls this again.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(outMostMargin[0], outMostMargin[1], outMostMargin[2], outMostMargin[3]);
            return lp;
        }

        public FrameLayout.LayoutParams getContentLayoutParams() {
            return params;
        }

        public Builder setOutMargin( int left, int top, int right, int bottom ) {
            outMostMargin[0] = left;
            outMostMargin[1] = top;
            outMostMargin[2] = right;
            outMostMargin[3] = bottom;
            return this;
        }

        public Builder setOutMarginTop( int top ) {
            outMostMargin[1] = top;
            return this;
        }

        public Builder setInnerMargin( int left, int top, int right, int bottom ) {
            // Takes dp values and converts each side to pixels; setInnerMarginPx takes pixels
            // directly.
            int l = DeviceUtils.dipToPX(left);
            int t = DeviceUtils.dipToPX(top);
            int r = DeviceUtils.dipToPX(right);
            int b = DeviceUtils.dipToPX(bottom);
            params.setMargins(l, t, r, b);
            return this;
        }

        public Builder setInnerMarginPx( int left, int top, int right, int bottom ) {
            params.setMargins(left, top, right, bottom);
            return this;
        }

        public Builder setContentRes( int contentViewRes ) {
            contentView = View.inflate(getContext(), contentViewRes, null);
            return this;
        }

        public Builder setParams( FrameLayout.LayoutParams params ) {
            this.params = params;
            return this;
        }

        public int getBackGroundColor() {
            return ContextCompat.getColor(getContext(), backGroundColor);
        }

        public Builder setBackGroundColor( int backGroundColor ) {
            this.backGroundColor = backGroundColor;
            return this;
        }

        public OnClickListener getOnClickListener() {
            return listener;
        }

        public Builder setOnClickListener( OnClickListener listener ) {
            this.listener = listener;
            return this;
        }

        private OnClickListener listener;

        public BaseDialog create() {
            return new BaseDialog(this);
        }

        public boolean isRootCanClick() {
            return rootCanClick;
        }

        public Builder setRootCanClick( boolean rootCancelClick ) {
            rootCanClick = rootCancelClick;
            return this;
        }

        private boolean isFullScreen;

        public Builder setAnimationGravity( int gravity ) {
            this.animationGravity = gravity;
            return this;
        }

        /**
         * Starts at 0; only -1 makes getAnimationGravity fall back to getGravity.
         */
        private int animationGravity;

        public int getAnimationGravity() {
            if (this.animationGravity == -1)
                return getGravity();
            return animationGravity;
        }

        public boolean isBackCancelable() {
            return backCancelable;
        }

        public boolean isFullScreen() {
            return isFullScreen;
        }

        public Builder setMatchParent() {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            return this;
        }

        /**
         * Turning this on zeroes the top outer margin and makes initBuilderDialog skip the
         * title-bar offset.
         */
        public Builder setFullScreen( boolean fullScreen ) {
            isFullScreen = fullScreen;
            if (isFullScreen) {
                outMostMargin[1] = 0;
            }
            return this;
        }

        /**
         * 强制给内部所有view设置点击事件
         */
        public Builder setOnClickListener(OnClickListener listener, boolean force) {
            // Unlike the one-argument setter, this also sets force, which makes setClickListener
            // wire views even when they are already clickable.
            this.listener = listener;
            this.force = force;
            return this;
        }

        public boolean isForce() {
            return force;
        }

        public Builder setContentMatch() {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            return this;
        }
    }

}
