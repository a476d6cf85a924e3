/*
 * Keeps a search screen's history in a local SQLite table and fetches hot terms, filter data and
 * search results from the Retrofit service. cacheSearch stores a tag once, querySearch reads
 * stored tags newest first by the time column, and clearSearch empties the table. Each history
 * method opens its own database from the shared helper. Network results go to the matching
 * SearchHomeView callback. querySearch, cacheSearch and getHot call the view without a null check,
 * so a view must be attached when they report.
 */
package com.lc.huozhishop.ui.vp;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.lc.huozhishop.App;
import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.SearchHomeBean;
import com.lc.huozhishop.bean.ShaiXuanBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.widget.banner.DatabaseHelper;
import com.lc.huozhishop.widget.banner.SearchSchema.Table;

import java.util.ArrayList;
import java.util.List;

public class SearchPresent extends LifePresenter<SearchHomeView> {

    /**
     * Built on the app context, and used by all three history methods to open their databases.
     */
    private SQLiteOpenHelper mDBHelper = new DatabaseHelper(App.getAppContext());

    /**
     * The view argument is not stored; the view is always reached through getView().
     */
    public SearchPresent(SearchHomeView view) {
    }

    public void cacheSearch(String tag) {
        // A null or empty tag writes nothing and never reaches the view.
        if (TextUtils.isEmpty(tag)) {
            if (!isViewAttached())
                return;
        } else {
            SQLiteDatabase db = mDBHelper.getWritableDatabase();
            // Only the count of rows already holding this tag matters here; the time ordering does
            // not change it.
            Cursor cursor = db.query(Table.NAME, new String[]{Table.Column.TAG}, Table.Column.TAG + " = ?", new String[]{tag}, null, null, Table.Column.TIME + " desc");
            if (cursor != null) {
                // A repeated tag is deleted before the insert, so searching "shoes" twice still
                // leaves one "shoes" row.
                if (cursor.getCount() > 0) {
                    db.delete(Table.NAME, Table.Column.TAG + " = ?", new String[]{tag});
                }
                ContentValues values = new ContentValues();
                values.put("tag", tag);
                db.insert(Table.NAME, null, values);
                cursor.close();
            }
            db.close();
            // The view is told even when the cursor was null and nothing was stored.
            getView().cacheSearch(tag);
        }
    }

    /**
     * A limit below 1 returns every stored tag, while any other value returns at most ten,
     * whatever number is passed. For example, limit 5 still yields up to ten tags.
     */
    public void querySearch(int limit) {
        List<String> historical = new ArrayList<>();
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor;

        if (limit<1){
            cursor = db.query( Table.NAME, new String[]{Table.Column.TAG}, null, null, null, null,Table.Column.TIME+" desc");
        }else {
            cursor = db.query( Table.NAME, new String[]{Table.Column.TAG}, null, null, null, null,Table.Column.TIME+" desc","10");
        }

        if (cursor != null) {
            // Column 0 is TAG, the only column requested, and rows come newest first by time.
            while (cursor.moveToNext()) {
                historical.add(cursor.getString(0));
            }
            cursor.close();
            db.close();
        }
        ((SearchHomeView)getView()).querySearch(historical);
    }

    /**
     * Deletes every history row; the view is not notified of the change.
     */
    public void clearSearch(){
        SQLiteDatabase db = mDBHelper.getWritableDatabase();

        db.delete(Table.NAME, null, null);

        db.close();
    }

    /**
     * Hot terms arrive as a List<HotBean> unwrapped by ResponseBoxSubscriber and go straight to
     * hot() with no view check.
     */
    public void getHot(){
        RetrofitUtils.getInstance().getservice().getHotSearch()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<List<HotBean>>() {
                    @Override
                    public void onSuccess(List<HotBean> results) {
                        ((SearchHomeView)getView()).hot(results);
                    }
                });
    }

    /**
     * 获取筛选数据
     */
    public void getSX(){
        RetrofitUtils.getInstance().getservice().getSX()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<ShaiXuanBean>() {
                    @Override
                    public void onSuccess(ShaiXuanBean results) {
                        SearchHomeView homeView = getView();
                        // Drops filter data that arrives after the view has detached.
                        if (homeView == null) {
                            return;
                        }
                        homeView.getSX(results);
                    }
                });
    }

    public void getSearch(String param,String shipAddress,String brandName){
        RetrofitUtils.getInstance().getservice().getSearchHome(param,shipAddress,brandName)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<SearchHomeBean>() {
                    @Override
                    public void onSuccess(SearchHomeBean results) {
                        SearchHomeView homeView = getView();
                        // A result landing after the view leaves is discarded here.
                        if (homeView == null) {
                            return;
                        }
                        homeView.getSearch(results);
                    }
                });
    }

    /**
     * Same flow as getSearch, through getSearchHomeTwo with stockName first, and it reports
     * through the same getSearch callback, so the view cannot tell the two apart.
     */
    public void getSearchTwo(String stockName,String shipAddress,String brandName){
        RetrofitUtils.getInstance().getservice().getSearchHomeTwo(stockName,shipAddress,brandName)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<SearchHomeBean>() {
                    @Override
                    public void onSuccess(SearchHomeBean results) {
                        SearchHomeView homeView = getView();
                        if (homeView == null) {
                            return;
                        }
                        homeView.getSearch(results);
                    }
                });
    }
}
