/*
 * Keyboard helpers for activities and an InputFilter for text fields. hideSoftInput closes the
 * soft keyboard using the window token of the focused view. EmojiExcludeFilter is added to an
 * EditText's filters and checks each inserted range one char at a time.
 */
package com.lc.huozhishop.utils;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers and an input filter that drops emoji.
 */
public class InputMethodUtils {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the activity window's token,
            // which hideSoftInputFromWindow needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Removes emoji (surrogate pairs and other symbols) from typed or pasted text; other
     * characters pass unchanged.
     */
    public static class EmojiExcludeFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder();
            // Becomes true once any char is dropped; only then is a new plain String returned, and
            // that String carries no spans from source.
            boolean changed = false;
            // Only the inserted range source[start, end) is checked; text already in dest is left
            // alone.
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                int type = Character.getType(c);
                // Character.getType works per char, so a character outside the Basic Multilingual
                // Plane is seen as two SURROGATE chars and both halves are dropped. That removes
                // every such character, emoji or not. OTHER_SYMBOL catches single-char symbols.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    changed = true;
                } else {
                    builder.append(c);
                }
            }
            // null keeps the source as typed
            return changed ? builder.toString() : null;
        }
    }
}
