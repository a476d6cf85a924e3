/*
 * Exercises help and customer service, help search, and the complaint and suggestion forms opened
 * from the Mine tab. pickFirst taps a form row until its choice sheet is showing, chooses the
 * first option and returns that option's text. submit clears the picker library's toast throttle
 * before each tap on 提交, so every validation toast can be read. lastFeedback returns the newest
 * record in the server's "complaints" array. The tests then check that the toasts come in the
 * form's validation order and that the stored fields match what was picked.
 */
package com.lc.huozhishop.help;

import static com.lc.huozhishop.wallet.Screens.click;
import static com.lc.huozhishop.wallet.Screens.db;
import static com.lc.huozhishop.wallet.Screens.laidOut;
import static com.lc.huozhishop.wallet.Screens.mine;
import static com.lc.huozhishop.wallet.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.BaseWebActivity;
import com.lc.huozhishop.ui.mine.HelpAndkefuActivity;
import com.lc.huozhishop.ui.mine.SearchHelpActivity;
import com.lc.huozhishop.ui.suggest.InputComplaintActivity;
import com.lc.huozhishop.ui.suggest.ResultComplaintActivity;
import com.lc.huozhishop.ui.suggest.SuggestActivity;
import com.lc.huozhishop.wallet.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** M1 to M5: help and customer service, complaints and suggestions from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Before
    public void fresh() {
        Shop.guest();
    }

    /** Picks the first entry of the choice sheet that a tap on the row opened. */
    private static String pickFirst(Activity a, int row) {
        // The row's sheet opens once its options have come.
        Shop.waitFor(() -> {
            // The tap sits inside the wait, so it is repeated until the sheet is showing.
            click(a.findViewById(row));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = laidOut(sheet.findViewById(R.id.tv_dialog_content));
        // The text is read before the tap so it can be compared with the stored record.
        String text = Shop.texts(options.getChildAt(0));
        click(options.getChildAt(0));
        return text;
    }

    /**
     * A tap on 提交 a while after the last one: the picker library's toasts keep quiet for 1.5 s
     * after one was shown, by the wall clock.
     */
    private static void submit(Activity form) {
        try {
            // Sets the library's static lastToastTime to 0, so its quiet window counts as passed.
            // If the field cannot be found or set, the test fails with an AssertionError.
            java.lang.reflect.Field last = com.luck.picture.lib.tools.ToastUtils.class.getDeclaredField("lastToastTime");
            last.setAccessible(true);
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(form.findViewById(R.id.tv_submit));
    }

    private static JsonObject lastFeedback() {
        synchronized (Shop.server()) {
            JsonArray all = db().getAsJsonArray("complaints");
            // The newest record is the last element; the array must hold at least one.
            return all.get(all.size() - 1).getAsJsonObject();
        }
    }

    @Test
    public void faqHotlineChatAndSearch() throws Exception {
        Shop.login("13800170011");
        HelpAndkefuActivity help = Shop.follow(mine(R.id.tv_bangzhu));
        RecyclerView groups = help.findViewById(R.id.rv_help);
        Shop.waitFor(() -> Shop.texts(laidOut(groups)).contains("下单后多久发货？"));
        assertTrue(Shop.texts(help.getWindow().getDecorView()).contains("工作日 9:00-18:00"));
        // Taps the parent of the first question title in the grouped list.
        click((View) laidOut(groups).findViewById(R.id.tv).getParent());
        BaseWebActivity page = Shop.follow(help);
        assertTrue(page.getIntent().getStringExtra("url").endsWith("question.html?id=101"));
        // The page the WebView loads, as the stand-in serves it: the question and its answer.
        String html = Shop.loadedPage(page.findViewById(R.id.wv));
        assertTrue(html, html.contains("下单后多久发货？") && html.contains("国内仓商品付款后48小时内发货"));

        click(help.findViewById(R.id.ll_photo));
        Intent dial = shadowOf(help).getNextStartedActivity();
        // The hotline opens the dialer with the number rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6385", dial.getDataString());
        click(help.findViewById(R.id.ll_online_kefu));
        assertEquals("在线客服暂不可用", toast());

        click(help.findViewById(R.id.ll_search_bar));
        SearchHelpActivity search = Shop.follow(help);
        EditText input = search.findViewById(R.id.et_search_input);
        input.setText("退款");
        // The Enter key press runs the search on the typed text.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = search.findViewById(R.id.rv);
        Shop.waitFor(() -> laidOut(found).getChildCount() == 1);
        assertTrue(Shop.texts(found).contains("退款多久到账？"));
        click(found.getChildAt(0));
        BaseWebActivity answer = Shop.follow(search);
        assertTrue(answer.getIntent().getStringExtra("url").endsWith("question.html?id=201"));
    }

    @Test
    public void complaintWithImageThenReviewIt() throws Exception {
        JsonObject user = Shop.login("13800170012");
        SuggestActivity suggest = Shop.follow(mine(R.id.tv_tousu));
        click(suggest.findViewById(R.id.tv_complaint));
        InputComplaintActivity form = Shop.follow(suggest);
        submit(form);
        // Submitting shows, in turn, a missing reason, a missing person and a missing text.
        assertEquals("请选择投诉原因", toast());
        String reason = pickFirst(form, R.id.kvv_complaint_reason);
        submit(form);
        assertEquals("请选择被投诉人", toast());
        String person = pickFirst(form, R.id.kvv_complaint_customer);
        submit(form);
        assertEquals("请输入投诉原因", toast());

        // one image: the picker opens, and hands back what the user chose
        RecyclerView pics = laidOut(form.findViewById(R.id.rv_complaint_pic));
        click(pics.getChildAt(0).findViewById(R.id.iv_picker_cover));
        // Shop.pickPhoto returns the chosen image to the form, and the picture list grows from one
        // child to two.
        Shop.pickPhoto();
        Shop.waitFor(() -> laidOut(pics).getChildCount() == 2);

        ((EditText) form.findViewById(R.id.et_context)).setText("客服回复太慢");
        // The counter shows the text's length out of 200; "客服回复太慢" is 6 characters.
        assertTrue(Shop.texts(form.getWindow().getDecorView()).contains("6/200"));
        submit(form);
        Shop.waitFor(form::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject c = lastFeedback();
        assertEquals(user.get("id").getAsString(), c.get("userId").getAsString());
        // The picked option's text, as Shop.texts returns it, equals the stored value followed by
        // " | ".
        assertEquals(reason, c.get("reason").getAsString() + " | ");
        assertEquals(person, c.get("complaint").getAsString() + " | ");
        assertEquals("客服回复太慢", c.get("info").getAsString());
        // The image is stored as a URL string beginning with "http".
        assertTrue(c.get("imgs").getAsString().startsWith("http"));

        // M5: the list reloads when the form is back; the entry opens read-only, its image previews
        shadowOf(suggest).receiveResult(form.getIntent(),
                Activity.RESULT_CANCELED, null);
        RecyclerView list = suggest.findViewById(R.id.rv_suggest);
        Shop.waitFor(() -> laidOut(list).getChildCount() == 1);
        assertTrue(Shop.texts(list).contains("投诉"));
        click(list.getChildAt(0));
        ResultComplaintActivity result = Shop.follow(suggest);
        Shop.waitFor(() -> Shop.texts(result.getWindow().getDecorView()).contains("客服回复太慢"));
        String shown = Shop.texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains(person) && shown.contains("未处理"));
        RecyclerView images = laidOut(result.findViewById(R.id.rv_complaint_pic));
        Shop.waitFor(() -> laidOut(images).getChildCount() >= 1);
        click(images.getChildAt(0).findViewById(R.id.iv_picker_cover));
        // Tapping the image starts an activity whose class name contains "PhotoPreview".
        assertTrue(shadowOf(result).getNextStartedActivity().getComponent().getClassName().contains("PhotoPreview"));
    }

    @Test
    public void suggestionNeedsTypeAndText() {
        Shop.login("13800170013");
        SuggestActivity suggest = Shop.follow(mine(R.id.tv_tousu));
        click(suggest.findViewById(R.id.tv_propose));
        InputComplaintActivity form = Shop.follow(suggest);
        submit(form);
        assertEquals("请选择反馈问题类型", toast());
        String type = pickFirst(form, R.id.kvv_complaint_reason);
        submit(form);
        assertEquals("请输入您的建议", toast());
        ((EditText) form.findViewById(R.id.et_context)).setText("希望增加夜间模式");
        submit(form);
        Shop.waitFor(form::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject s = lastFeedback();
        // A suggestion stores the string resource option as its type.
        assertEquals(form.getString(R.string.option), s.get("type").getAsString());
        assertEquals(type, s.get("reason").getAsString() + " | ");
        assertEquals("希望增加夜间模式", s.get("info").getAsString());
    }
}
