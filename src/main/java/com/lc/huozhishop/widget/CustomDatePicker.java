/*
 * Builds a bottom-anchored dialog in code, with cancel and confirm over five NumberPickers. The
 * chosen time lives in one Calendar, mSelected: each wheel change goes through onPicked, which
 * sets one field and calls refresh, and refresh clamps mSelected to start and end, then rewrites
 * every picker's range and value from it. Confirm formats mSelected back to text; show sets the
 * selection before the dialog opens.
 */
package com.lc.huozhishop.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog for picking a date (and, if shown, a time) between a start and an end. Times go
 * in and out as "yyyy-MM-dd HH:mm"; the confirmed one is handed to the ResultHandler.
 */
public class CustomDatePicker {

    /**
     * One format parses the start, end and shown time and formats the result; text that does not
     * match makes parse throw IllegalArgumentException.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final ResultHandler mHandler;
    /**
     * The calendars use the default time zone; start and end are fixed in the constructor, so a
     * different range needs a new picker.
     */
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    private final Dialog mDialog;
    private final NumberPicker mYearPicker;
    private final NumberPicker mMonthPicker;
    private final NumberPicker mDayPicker;
    private final NumberPicker mHourPicker;
    private final NumberPicker mMinutePicker;
    private final View mHourLabel;
    private final View mMinuteLabel;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        mHandler = handler;
        mStart.setTime(parse(startDate));
        mEnd.setTime(parse(endDate));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createText(context, "取消", 0xFF999999);
        TextView confirm = createText(context, "确定", 0xFF333333);
        int padding = dp(context, 15);
        cancel.setPadding(padding, padding, padding, padding);
        confirm.setPadding(padding, padding, padding, padding);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        // Pickers are added in the same order as the arrays in refresh, each followed by its unit
        // label.
        mYearPicker = addPicker(pickers, Calendar.YEAR);
        pickers.addView(createText(context, "年", 0xFF333333));
        mMonthPicker = addPicker(pickers, Calendar.MONTH);
        pickers.addView(createText(context, "月", 0xFF333333));
        mDayPicker = addPicker(pickers, Calendar.DAY_OF_MONTH);
        pickers.addView(createText(context, "日", 0xFF333333));
        mHourPicker = addPicker(pickers, Calendar.HOUR_OF_DAY);
        mHourLabel = createText(context, "时", 0xFF333333);
        pickers.addView(mHourLabel);
        mMinutePicker = addPicker(pickers, Calendar.MINUTE);
        mMinuteLabel = createText(context, "分", 0xFF333333);
        pickers.addView(mMinuteLabel);
        root.addView(pickers);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Cancel dismisses without calling the handler.
        cancel.setOnClickListener(v -> mDialog.dismiss());
        confirm.setOnClickListener(v -> {
            // Hour and minute are formatted even while their pickers are hidden; they keep the
            // values from the time given to show, clamped to the range.
            mHandler.handle(mFormat.format(mSelected.getTime()));
            mDialog.dismiss();
        });
    }

    private Date parse(String time) {
        try {
            return mFormat.parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private NumberPicker addPicker(LinearLayout parent, final int field) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        // Blocking descendant focus keeps the number text from being edited, so values change only
        // by scrolling.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The month picker shows 1 to 12; Calendar counts months from 0.
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onPicked(field, field == Calendar.MONTH ? newVal - 1 : newVal));
        parent.addView(picker);
        return picker;
    }

    private TextView createText(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return textView;
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Sets one field. A day that the new month lacks becomes that month's last day.
     */
    private void onPicked(int field, int value) {
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        // Moving to day 1 first stops the lenient Calendar from rolling over: from Jan 31,
        // choosing February would give March 3 in a non-leap year; here it gives Feb 1, then the
        // day becomes min(31, 28) = 28.
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        mSelected.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    /**
     * Keeps the selection between start and end and gives each picker the range that is left.
     */
    private void refresh() {
        if (mSelected.before(mStart)) {
            // Clamping copies the whole bound, so a selection past the end takes all of the end's
            // fields at once.
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        // A flag stays true only while every larger field equals the bound's; only then does that
        // bound limit the next field, otherwise the field gets its full calendar range. E.g. start
        // 2020-03-15 10:30 and selected 2020-03-20 14:00 give year from 2020, month from 3, day
        // from 15, but hours 0 to 23, since day 20 differs from 15.
        boolean atStart = true;
        boolean atEnd = true;
        NumberPicker[] pickers = {mYearPicker, mMonthPicker, mDayPicker, mHourPicker, mMinutePicker};
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            int value = mSelected.get(field);
            int min = atStart ? mStart.get(field) : mSelected.getActualMinimum(field);
            int max = atEnd ? mEnd.get(field) : mSelected.getActualMaximum(field);
            int shift = field == Calendar.MONTH ? 1 : 0;
            // The range is set before the value so the value fits; setValue does not fire the
            // change listener, so refresh does not re-enter onPicked.
            pickers[i].setMinValue(min + shift);
            pickers[i].setMaxValue(max + shift);
            pickers[i].setValue(value + shift);
            atStart = atStart && value == mStart.get(field);
            atEnd = atEnd && value == mEnd.get(field);
        }
    }

    /**
     * Opens the dialog with the given time selected.
     */
    public void show(String time) {
        // Each show resets the selection; a time outside the range is moved to the nearer bound by
        // refresh.
        mSelected.setTime(parse(time));
        refresh();
        mDialog.show();
    }

    /**
     * Shows or hides the hour and minute pickers.
     */
    public void showSpecificTime(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mHourPicker.setVisibility(visibility);
        mHourLabel.setVisibility(visibility);
        mMinutePicker.setVisibility(visibility);
        mMinuteLabel.setVisibility(visibility);
    }

    /**
     * Whether the pickers wrap around from their last value to their first.
     */
    public void setIsLoop(boolean isLoop) {
        mYearPicker.setWrapSelectorWheel(isLoop);
        mMonthPicker.setWrapSelectorWheel(isLoop);
        mDayPicker.setWrapSelectorWheel(isLoop);
        mHourPicker.setWrapSelectorWheel(isLoop);
        mMinutePicker.setWrapSelectorWheel(isLoop);
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
