/*
 * Builds and shows Android toasts through static helpers that reuse three shared Toast objects:
 * centerToast for the centered custom-layout messages, mToast for the plain text toast, and
 * currentToast for the styled toasts. The typed helpers (normal, warning, info, success, error)
 * choose an icon and a frame tint and all end in the eight-argument custom. That method inflates
 * toast_layout, sets the frame, icon, text colour and typeface, and returns the shared
 * currentToast without showing it. The String-only helpers call show themselves and take their
 * context from RootUtils.getContext(), while the Context overloads leave show to the caller.
 */
package com.lc.huozhishop.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.huozhishop.R;

public class RxToast {

    /**
     * Created once by showToast with makeText; later calls only replace its text.
     */
    private static Toast mToast;

    /** 中央位置的toast */
    public static  void centerMessage(String message, Context context) {
        // Both centerMessage overloads share this instance, which is built from the first caller's
        // context and reused afterwards.
        if (centerToast == null) {
            centerToast = new Toast(context);
        }
        // A new view is inflated on every call and swapped into the shared toast, so the newest
        // message replaces the content of the previous one.
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.center_toast, null);
        TextView tv = (TextView) view.findViewById(R.id.toast_text); // 自定义显示内容
        tv.setText(message);
        // Offsets the toast 12 px right and 20 px down from the exact centre; the other overload
        // uses 0, 0.
        centerToast.setGravity(Gravity.CENTER, 12, 20); // 设置位置
        centerToast.setDuration(Toast.LENGTH_SHORT);
        centerToast.setView(view);
        centerToast.show();
    }

    /** 中央位置的toast */
    public static  void centerMessage(String message){
        if (centerToast == null) {
            centerToast = new Toast(RootUtils.getContext());
        }
        View view = ((LayoutInflater) RootUtils.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.toast_layout1, null);
        TextView tv = (TextView) view.findViewById(R.id.toast_text); // 自定义显示内容
        tv.setText(message);
        centerToast.setGravity(Gravity.CENTER, 0, 0); // 设置位置
        centerToast.setDuration(Toast.LENGTH_SHORT);
        centerToast.setView(view);
        centerToast.show();
    }

    /**
     * Uses the standard makeText layout rather than an inflated view, and re-centres the toast on
     * every call.
     */
    public static void showToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(RootUtils.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            // setText works here because this toast was built by makeText and keeps its standard
            // text view.
            mToast.setText(msg);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * Parsed once when the class loads; every typed toast uses white text, and only the frame tint
     * differs between types.
     */
    private static final int DEFAULT_TEXT_COLOR 	= Color.parseColor("#FFFFFF");
    private static final int ERROR_COLOR 			= Color.parseColor("#FD4C5B");
    private static final int INFO_COLOR 			= Color.parseColor("#3F51B5");
    private static final int SUCCESS_COLOR 			= Color.parseColor("#388E3C");
    private static final int WARNING_COLOR 			= Color.parseColor("#FFA900");

    /**
     * Family name passed to Typeface.create in custom on each build.
     */
    private static final String TOAST_TYPEFACE = "sans-serif-condensed";

    /**
     * Every custom call returns this same object, so a Toast held by a caller changes when another
     * toast is built.
     */
    private static Toast currentToast;
    private static Toast centerToast;

    /**
     * Toast Types (Normal, Error, Info, Success, Warning)
     */
    public static void normal(String message) {
        // Builds the toast without an icon and at short duration, then shows it at once.
        normal(RootUtils.getContext(), message, Toast.LENGTH_SHORT, null, false).show();
    }

    public static void normal(String message, Drawable icon) {
        // withIcon is true here, so a null icon makes custom throw IllegalArgumentException.
        normal(RootUtils.getContext(), message, Toast.LENGTH_SHORT, icon, true).show();
    }

    public static void normal(String message, int duration) {
        normal(RootUtils.getContext(), message, duration, null, false).show();
    }

    public static void normal(String message, int duration, Drawable icon) {
        normal(RootUtils.getContext(), message, duration, icon, true).show();
    }

    /**
     * Returns the toast without showing it. It goes through the six-argument custom, so the frame
     * stays untinted.
     */
    public static Toast normal(String message, int duration, Drawable icon, boolean withIcon) {
        return custom(RootUtils.getContext(), message, icon, DEFAULT_TEXT_COLOR, duration, withIcon);
    }

    public static void warning(String message) {
        warning(RootUtils.getContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    public static void warning(String message, int duration) {
        warning(RootUtils.getContext(), message, duration, true).show();
    }

    public static Toast warning(String message, int duration, boolean withIcon) {
        // Warning style: error-outline icon, with the frame tinted WARNING_COLOR.
        return custom(RootUtils.getContext(), message, getDrawable(RootUtils.getContext(), R.drawable.ic_error_outline_white_48dp), DEFAULT_TEXT_COLOR, WARNING_COLOR,
                duration, withIcon, true);
    }

    public static void info(String message) {
        info(RootUtils.getContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    public static void info(String message, int duration) {
        info(RootUtils.getContext(), message, duration, true).show();
    }

    public static Toast info(String message, int duration, boolean withIcon) {
        // Info style: info-outline icon, with the frame tinted INFO_COLOR.
        return custom(RootUtils.getContext(), message, getDrawable(RootUtils.getContext(), R.drawable.ic_info_outline_white_48dp), DEFAULT_TEXT_COLOR, INFO_COLOR,
                duration, withIcon, true);
    }

    public static void success(String message) {
        success(RootUtils.getContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    public static void success(String message, int duration) {
        success(RootUtils.getContext(), message, duration, true).show();
    }

    public static Toast success(String message, int duration, boolean withIcon) {
        // Success style: check icon, with the frame tinted SUCCESS_COLOR.
        return custom(RootUtils.getContext(), message, getDrawable(RootUtils.getContext(), R.drawable.ic_check_white_48dp),
                DEFAULT_TEXT_COLOR, SUCCESS_COLOR, duration, withIcon, true);
    }

    public static void error(String message) {
        error(RootUtils.getContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    public static void error(String message, int duration) {
        error(RootUtils.getContext(), message, duration, true).show();
    }

    public static Toast error(String message, int duration, boolean withIcon) {
        // Error style: clear icon, with the frame tinted ERROR_COLOR.
        return custom(RootUtils.getContext(), message, getDrawable(RootUtils.getContext(), R.drawable.ic_clear_white_48dp),
                DEFAULT_TEXT_COLOR, ERROR_COLOR, duration, withIcon, true);
    }

    /**
     * Toast Types (Normal, Error, Info, Success, Warning)
     *
     * With Context Specified
     */
    public static Toast normal(Context context, String message) {
        // The Context overloads return the toast unshown; the caller must call show().
        return normal(context, message, Toast.LENGTH_SHORT, null, false);
    }

    public static Toast normal(Context context, String message, Drawable icon) {
        return normal(context, message, Toast.LENGTH_SHORT, icon, true);
    }

    public static Toast normal(Context context, String message, int duration) {
        return normal(context, message, duration, null, false);
    }

    public static Toast normal(Context context, String message, int duration, Drawable icon) {
        return normal(context, message, duration, icon, true);
    }

    public static Toast normal(Context context, String message, int duration, Drawable icon, boolean withIcon) {
        return custom(context, message, icon, DEFAULT_TEXT_COLOR, duration, withIcon);
    }

    public static Toast warning(Context context, String message) {
        return warning(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast warning(Context context, String message, int duration) {
        return warning(context, message, duration, true);
    }

    public static Toast warning(Context context, String message, int duration, boolean withIcon) {
        return custom(context, message, getDrawable(context, R.drawable.ic_error_outline_white_48dp), DEFAULT_TEXT_COLOR, WARNING_COLOR,
                duration, withIcon, true);
    }

    public static Toast info(Context context, String message) {
        return info(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast info(Context context, String message, int duration) {
        return info(context, message, duration, true);
    }

    public static Toast info(Context context, String message, int duration, boolean withIcon) {
        return custom(context, message, getDrawable(context, R.drawable.ic_info_outline_white_48dp), DEFAULT_TEXT_COLOR, INFO_COLOR,
                duration, withIcon, true);
    }

    public static Toast success(Context context, String message) {
        return success(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast success(Context context, String message, int duration) {
        return success(context, message, duration, true);
    }

    public static Toast success(Context context, String message, int duration, boolean withIcon) {
        return custom(context, message, getDrawable(context, R.drawable.ic_check_white_48dp),
                DEFAULT_TEXT_COLOR, SUCCESS_COLOR, duration, withIcon, true);
    }

    public static Toast error(Context context, String message) {
        return error(context, message, Toast.LENGTH_SHORT, true);
    }

    public static Toast error(Context context, String message, int duration) {
        return error(context, message, duration, true);
    }

    public static Toast error(Context context, String message, int duration, boolean withIcon) {
        return custom(context, message, getDrawable(context, R.drawable.ic_clear_white_48dp),
                DEFAULT_TEXT_COLOR, ERROR_COLOR, duration, withIcon, true);
    }

    /**
     * Base for Toast Types (Normal, Error, Info, Success, Warning)
     *
     * With Drawable Icon
     */
    public static Toast custom(Context context, String message, Drawable icon, int textColor, int duration, boolean withIcon) {
        // The -1 tint is never applied because shouldTint is false, so the plain toast_frame
        // drawable is used.
        return custom(context, message, icon, textColor, -1, duration, withIcon, false);
    }

    public static Toast custom(Context context, String message, int iconRes, int textColor, int tintColor, int duration, boolean withIcon, boolean shouldTint) {
        // Resolves the resource id to a Drawable before delegating to the Drawable overload.
        return custom(context, message, getDrawable(context, iconRes), textColor, tintColor, duration, withIcon, shouldTint);
    }

    /**
     * Base for Toast Types (Normal, Error, Info, Success, Warning)
     *
     * With Drawable Icon
     */
    public static Toast custom(Context context, String message, Drawable icon, int textColor, int tintColor, int duration, boolean withIcon, boolean shouldTint) {

        // Built lazily from the first context passed in, then reused for every later styled toast.
        if(currentToast == null) {
            currentToast = new Toast(context);
        }

        // A fresh layout on each call means no icon visibility or colour carries over from the
        // previous toast.
        final View toastLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_layout, null);
        final ImageView toastIcon = (ImageView) toastLayout.findViewById(R.id.toast_icon);
        final TextView toastTextView = (TextView) toastLayout.findViewById(R.id.toast_text);

        Drawable drawableFrame;

        // Tinted path: the nine-patch frame is recoloured to tintColor; otherwise the frame keeps
        // its own colours.
        if (shouldTint) {
            drawableFrame = tint9PatchDrawableFrame(context, tintColor);
        } else {
            drawableFrame = getDrawable(context, R.drawable.toast_frame);
        }
        setBackground(toastLayout, drawableFrame);

        if (withIcon) {
            // The null check applies only when withIcon is true. With withIcon false the icon
            // argument is ignored and the view is set to GONE, so it takes no space.
            if (icon == null)
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            // The icon is set as the ImageView's background, so it fills the view's bounds.
            setBackground(toastIcon, icon);
        } else {
            toastIcon.setVisibility(View.GONE);
        }

        toastTextView.setTextColor(textColor);
        toastTextView.setText(message);
        toastTextView.setTypeface(Typeface.create(TOAST_TYPEFACE, Typeface.NORMAL));

        currentToast.setView(toastLayout);
        // The duration is passed through unchecked; callers pass Toast.LENGTH_SHORT or
        // LENGTH_LONG.
        currentToast.setDuration(duration);

        return currentToast;
    }

    public static final Drawable tint9PatchDrawableFrame(Context context, int tintColor) {
        // The cast requires toast_frame to resolve to a NinePatchDrawable, otherwise it throws
        // ClassCastException. SRC_IN keeps the frame's alpha shape and fills it with tintColor.
        final NinePatchDrawable toastDrawable = (NinePatchDrawable) getDrawable(context, R.drawable.toast_frame);
        toastDrawable.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        return toastDrawable;
    }

    @SuppressWarnings("deprecation")
    public static final void setBackground(View view, Drawable drawable) {
        // View.setBackground exists from API 16; older devices fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    @SuppressWarnings("deprecation")
    public static final Drawable getDrawable(Context context, int id) {
        // Context.getDrawable exists from API 21; below that, the deprecated Resources.getDrawable
        // is used, hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(id);
        } else {
            return context.getResources().getDrawable(id);
        }
    }

}
