/*
 * Drives the search screens end to end under Robolectric, starting each test as a guest. It checks
 * both what the lists show and what lands in the app's own search-history table. Each test builds
 * an activity and clicks views found by id or by their text. It waits for the adapters that fill
 * later, then follows into the next started screen. The private helpers read and seed the history
 * table through DatabaseHelper. rows, laidOut, clickText and find read or operate the view tree.
 */
package com.lc.huozhishop.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.search.SearchActivity;
import com.lc.huozhishop.ui.search.SearchResultActivity;
import com.lc.huozhishop.widget.banner.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs D1-D4: search from the home bar, hot words, the history, the warehouse and brand filter. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class SearchTest {

    @Before
    public void setUp() {
        // Every test begins from the same guest state, whatever ran before it.
        Shop.guest();
    }

    /** D1 + D4: the home search bar, a keyword, the results, then the filter narrows them. */
    @Test
    public void searchFromHomeBarThenFilter() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tapping the home bar must open SearchActivity, the type Shop.follow is given here.
        home.findViewById(R.id.layout_search).performClick();
        SearchActivity search = Shop.follow(home);

        ((EditText) search.findViewById(R.id.et_search_input)).setText("维生素");
        search.findViewById(R.id.tv_search).performClick();
        // History is written on the tap itself, before the result screen is followed, so the row
        // is already in the table here.
        assertEquals(List.of("维生素"), history());
        SearchResultActivity result = Shop.follow(search);
        RecyclerView rv = result.findViewById(R.id.rv);
        // The adapter exists before its data does, so the wait is on the item count rather than on
        // the adapter.
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // rows binds every item, not only those laid out, so goods beyond the visible area are
        // checked too.
        String shown = rows(rv);
        assertTrue(shown, shown.contains("复合维生素片") && shown.contains("维生素C泡腾片") && shown.contains("¥99.00"));

        // the filter: warehouse 保税仓, then 确定
        result.findViewById(R.id.iv_shaixuan).performClick();
        RecyclerView stocks = result.findViewById(R.id.rv_ck);
        // Both filter lists must be loaded before a warehouse can be picked: two warehouses and
        // three brands. A click any earlier would find no row.
        Shop.waitFor(() -> stocks.getAdapter().getItemCount() == 2
                && ((RecyclerView) result.findViewById(R.id.rv_pp)).getAdapter().getItemCount() == 3);
        // Runs the posted main-looper work so the warehouse rows and their click listeners exist
        // before clickText searches them.
        idle();
        clickText(stocks, "保税仓");
        result.findViewById(R.id.tv_yes).performClick();
        // The filter applies only once tv_yes confirms it, narrowing two goods to one.
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        shown = rows(rv);
        assertTrue(shown, shown.contains("维生素C泡腾片") && !shown.contains("复合维生素片"));

        // searching again in the results keeps the confirmed warehouse and writes history
        ((EditText) result.findViewById(R.id.et_search_input)).setText("蛋白");
        result.findViewById(R.id.tv_search).performClick();
        // The new keyword keeps the confirmed warehouse, so 乳清蛋白粉, which also contains 蛋白, stays
        // out.
        Shop.waitFor(() -> rows(rv).contains("植物蛋白饮"));
        assertFalse(rows(rv).contains("乳清蛋白粉"));
        // history() orders newest first, so the second keyword heads the list.
        assertEquals(List.of("蛋白", "维生素"), history());
    }

    /** D2: a hot word from the stand-in fills the box and searches it (brand names match too); the rows of new searches. */
    @Test
    public void hotWordSearches() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView hot = search.findViewById(R.id.rv_hot);
        // The hot-word adapter may be set late, hence the null check before counting its four
        // words.
        Shop.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 4);
        idle();
        // 清颜 matches by brand, so both goods come back though neither name contains the word.
        clickText(hot, "清颜");
        SearchResultActivity result = Shop.follow(search);
        RecyclerView rv = result.findViewById(R.id.rv);
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        String shown = rows(rv);
        assertTrue(shown, shown.contains("保湿面霜") && shown.contains("美白牙膏"));
        assertEquals(List.of("清颜"), history());

        // New searches bind the shown rows again: a row that hid its labels shows the next goods' ones.
        laidOut(rv);
        ((EditText) result.findViewById(R.id.et_search_input)).setText("美白");
        result.findViewById(R.id.tv_search).performClick();
        // laidOut runs on every poll, so the child count reflects a fresh layout. One laid-out row
        // means the 美白 result replaced the two rows.
        Shop.waitFor(() -> laidOut(rv).getChildCount() == 1);
        ((EditText) result.findViewById(R.id.et_search_input)).setText("清颜");
        result.findViewById(R.id.tv_search).performClick();
        Shop.waitFor(() -> laidOut(rv).getChildCount() == 2);
        // Reads the on-screen child rather than rows(), because only a reused, laid-out row shows
        // whether rebinding happened.
        String first = Shop.texts(rv.getChildAt(0));
        assertTrue(first, first.contains("保湿面霜") && first.contains("新品") && first.contains("包邮"));
    }

    /** D3: the history shows newest first, a tag searches again, the trash clears it. */
    @Test
    public void historyReusedAndCleared() {
        // Times are text in yyyy-MM-dd HH:mm:ss form, which sorts chronologically, so the second
        // call is the newest.
        remember("面霜", "2024-01-01 10:00:00");
        remember("牙膏", "2024-01-02 10:00:00");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup tags = search.findViewById(R.id.rv_search_historical);
        // Newest first, each tag followed by the separator Shop.texts writes.
        assertEquals("牙膏 | 面霜 | ", Shop.texts(tags));

        clickText(tags, "面霜");
        SearchResultActivity result = Shop.follow(search);
        RecyclerView rv = result.findViewById(R.id.rv);
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // After searching the older tag again, it is first in the history.
        assertEquals("面霜", history().get(0));

        // The trash icon asks for confirmation and btn_commit confirms. After that the table is
        // empty and the history block is gone.
        search.findViewById(R.id.iv_delete).performClick();
        search.findViewById(R.id.btn_commit).performClick();
        assertEquals(List.of(), history());
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
    }

    /** A keyword nothing matches shows the no-data text; an empty one opens no results. */
    @Test
    public void noMatchAndEmptyKeyword() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.tv_search).performClick();
        // Runs any posted work so a start that was queued would be recorded before the check.
        idle();
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(List.of(), history());

        ((EditText) search.findViewById(R.id.et_search_input)).setText("不存在的东西");
        search.findViewById(R.id.tv_search).performClick();
        SearchResultActivity result = Shop.follow(search);
        // For a keyword with no match, the no-data text replaces the list.
        Shop.waitFor(() -> result.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, result.findViewById(R.id.rv).getVisibility());
    }

    // ---- the app's own history table ----

    private static List<String> history() {
        // Reads tags straight from the app's table, latest time first. Equal times fall back to
        // the higher id, that is, the later insert. Each call opens and closes its own helper.
        List<String> tags = new ArrayList<>();
        SQLiteDatabase db = new DatabaseHelper(App.getAppContext()).getReadableDatabase();
        try (Cursor c = db.rawQuery("select tag from search order by time desc, id desc", null)) {
            while (c.moveToNext()) {
                tags.add(c.getString(0));
            }
        }
        db.close();
        return tags;
    }

    /**
     * Seeds a history row with a chosen time, without going through the screen, so the order can
     * be set exactly.
     */
    private static void remember(String tag, String time) {
        SQLiteDatabase db = new DatabaseHelper(App.getAppContext()).getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("tag", tag);
        v.put("time", time);
        db.insert("search", null, v);
        db.close();
    }

    /** The texts of every row of a list, each bound as the list binds it when scrolled to. */
    static String rows(RecyclerView rv) {
        // The unchecked cast lets createViewHolder and bindViewHolder take the adapter's own
        // holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.getItemCount(); i++) {
            // Each position gets a fresh holder created with its own view type, so rows of any
            // type bind without going through the list's recycling.
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            sb.append(Shop.texts(h.itemView));
        }
        return sb.toString();
    }

    /** The list laid out as on a screen, its rows bound. */
    private static RecyclerView laidOut(RecyclerView rv) {
        // The width is exactly 1080 px and the height at most 3000 px. layout then attaches and
        // binds the rows that fit, reusing holders as the list does on screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static void idle() {
        // Runs every task already queued on the main looper without moving the clock.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the view that handles taps on the item showing this text. */
    static void clickText(View root, String text) {
        // The text may sit deep inside a row whose ancestor holds the listener, so the loop climbs
        // parents until a view with a listener is found.
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + Shop.texts(root));
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View v, String text) {
        // contentEquals compares the whole text as a CharSequence, so styled text matches, but a
        // substring does not.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Depth-first in child order, first match wins: of two views with the same text, the
        // earlier one is returned.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
