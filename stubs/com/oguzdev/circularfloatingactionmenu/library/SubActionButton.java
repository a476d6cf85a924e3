// Stand-in for CircularFloatingActionMenu (com.oguzdev.circularfloatingactionmenu.library.SubActionButton),
// written for this project's calls (HomeFragment). It uses no resources of the library.
package com.oguzdev.circularfloatingactionmenu.library;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A round white button around a content view (an icon), to be placed by a FloatingActionMenu.
 */
public class SubActionButton extends FrameLayout {

    SubActionButton(Activity activity, View contentView) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        int margin = (int) (8 * density);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xFFFFFFFF);
        background.setStroke((int) density, 0xFFDDDDDD);
        setBackground(background);
        setClickable(true);
        // The size and the oval background are fixed here; the library's builder also offers
        // setLayoutParams, setBackgroundDrawable and setTheme to change them.
        setLayoutParams(new FrameLayout.LayoutParams(size, size));
        if (contentView != null) {
            if (contentView.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) contentView.getParent()).removeView(contentView);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.setMargins(margin, margin, margin, margin);
            contentView.setClickable(false);
            addView(contentView, params);
        }
    }

    public static class Builder {

        private final Activity activity;
        private View contentView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public SubActionButton build() {
            return new SubActionButton(activity, contentView);
        }
    }
}
