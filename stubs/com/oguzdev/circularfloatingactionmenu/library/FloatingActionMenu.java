// Stand-in for CircularFloatingActionMenu (com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu),
// written for this project's calls (HomeFragment), including the CallBack / setCallBack of the fork the
// project was built against. It uses no resources of the library.
package com.oguzdev.circularfloatingactionmenu.library;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-action views fanned on an arc around an attached view, from startAngle to endAngle (degrees,
 * 0 = right, 90 = down, 180 = left, 270 = up), in the activity's content view. A click on the
 * attached view goes to the CallBack when one is set (which then opens or closes the menu);
 * without one it toggles the menu.
 */
public class FloatingActionMenu {

    private final Activity activity;
    private final View mainActionView;
    private final int startAngle;
    private final int endAngle;
    private final int radius;
    private final List<View> subActionViews;
    private boolean open;
    private CallBack callBack;

    private FloatingActionMenu(Builder builder) {
        activity = builder.activity;
        mainActionView = builder.actionView;
        startAngle = builder.startAngle;
        endAngle = builder.endAngle;
        radius = builder.radius;
        subActionViews = builder.subActionViews;
        mainActionView.setClickable(true);
        mainActionView.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClickCallCack(isOnLeftHalf());
            } else {
                toggle(true);
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public boolean isOpen() {
        return open;
    }

    public void toggle(boolean animated) {
        if (open) {
            close(animated);
        } else {
            open(animated);
        }
    }

    public void open(boolean animated) {
        if (open) {
            return;
        }
        open = true;
        ViewGroup content = getContentView();
        int[] center = getActionViewCenter(content);
        int count = subActionViews.size();
        int divisor = Math.abs(endAngle - startAngle) >= 360 || count <= 1 ? count : count - 1;
        for (int i = 0; i < count; i++) {
            View view = subActionViews.get(i);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // A sub-action view without a positive layout width or height is placed here with
            // WRAP_CONTENT and no centering offset, so its corner rather than its center sits on
            // the arc; the library instead measures such views before placing them.
            int width = lp != null && lp.width > 0 ? lp.width : 0;
            int height = lp != null && lp.height > 0 ? lp.height : 0;
            double angle = Math.toRadians(startAngle + (divisor == 0 ? 0 : (endAngle - startAngle) * i / (double) divisor));
            int x = (int) (center[0] + radius * Math.cos(angle)) - width / 2;
            int y = (int) (center[1] + radius * Math.sin(angle)) - height / 2;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
            params.setMargins(x, y, 0, 0);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            content.addView(view, params);
            view.animate().cancel();
            if (animated) {
                view.setTranslationX(center[0] - x - width / 2f);
                view.setTranslationY(center[1] - y - height / 2f);
                view.setScaleX(0f);
                view.setScaleY(0f);
                view.setAlpha(0f);
                // The animation is fixed here at a 300 ms slide, scale and fade; the library's
                // builder takes an animation handler and can turn animations off.
                view.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).alpha(1f)
                        .setDuration(300).start();
            } else {
                view.setTranslationX(0);
                view.setTranslationY(0);
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setAlpha(1f);
            }
        }
    }

    public void close(boolean animated) {
        if (!open) {
            return;
        }
        open = false;
        ViewGroup content = getContentView();
        int[] center = getActionViewCenter(content);
        for (final View view : subActionViews) {
            view.animate().cancel();
            if (animated && view.getParent() != null) {
                float toX = center[0] - (view.getLeft() + view.getWidth() / 2f);
                float toY = center[1] - (view.getTop() + view.getHeight() / 2f);
                view.animate().translationX(toX).translationY(toY).scaleX(0f).scaleY(0f).alpha(0f)
                        .setDuration(300).withEndAction(() -> removeFromParent(view)).start();
            } else {
                removeFromParent(view);
            }
        }
    }

    private static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private ViewGroup getContentView() {
        return (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * The center of the attached view, in the content view's coordinates.
     */
    private int[] getActionViewCenter(View content) {
        int[] actionLocation = new int[2];
        int[] contentLocation = new int[2];
        mainActionView.getLocationOnScreen(actionLocation);
        content.getLocationOnScreen(contentLocation);
        return new int[]{
                actionLocation[0] - contentLocation[0] + mainActionView.getWidth() / 2,
                actionLocation[1] - contentLocation[1] + mainActionView.getHeight() / 2};
    }

    private boolean isOnLeftHalf() {
        View content = getContentView();
        return getActionViewCenter(content)[0] < content.getWidth() / 2;
    }

    /**
     * Told of each click on the attached view, in place of the menu toggling itself. isL: the
     * attached view's center lies in the left half of the screen.
     */
    public interface CallBack {
        void onClickCallCack(boolean isL);
    }

    public static class Builder {

        private final Activity activity;
        private final List<View> subActionViews = new ArrayList<>();
        private int startAngle = 180;
        private int endAngle = 270;
        private final int radius;
        private View actionView;

        public Builder(Activity activity) {
            this.activity = activity;
            // The radius is fixed at 100 dp here; the library's builder also offers setRadius to
            // change it.
            radius = (int) (100 * activity.getResources().getDisplayMetrics().density);
        }

        public Builder setStartAngle(int startAngle) {
            this.startAngle = startAngle;
            return this;
        }

        public Builder setEndAngle(int endAngle) {
            this.endAngle = endAngle;
            return this;
        }

        public Builder addSubActionView(View subActionView) {
            subActionViews.add(subActionView);
            return this;
        }

        public Builder attachTo(View actionView) {
            this.actionView = actionView;
            return this;
        }

        public FloatingActionMenu build() {
            return new FloatingActionMenu(this);
        }
    }
}
