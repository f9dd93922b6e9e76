/*
 * Lets the user search for places by keyword and sends the chosen one back to the screen that
 * opened this page. That opener's class is read in onCreate before the base class runs. A search
 * runs from the button or the keyboard's search key and asks for one page of up to 20 places. The
 * result comes back to this activity's onPoiSearched, which refills places and placeAdapter
 * together. Tapping a row reopens the opener with the place's text and coordinates, then closes
 * this page.
 */
package com.taltadex.zzsk.baijialibrary.Activity.DaikeXiadan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.taltadex.zzsk.baijialibrary.Base.BaseActivity;
import com.taltadex.zzsk.baijialibrary.Manager.AppManager;
import com.taltadex.zzsk.baijialibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位收货地址：按关键字搜索地点（高德 POI 搜索），点中一个地点后重新打开进来之前的那个页面
 * （结算 / 提交订单），带上 Address（地点名和地址）和 Position（"纬度,经度"），原页面
 * 从 "BALANCE" 里恢复表单。两个包的结算页面共用这一个页面。
 */
public class PoiKeywordSearchActivity extends BaseActivity {
    private EditText keywordText;
    private TextView emptyView;
    private ArrayAdapter<String> placeAdapter;
    /**
     * Holds the PoiItem behind each row of placeAdapter, in the same order, so a list position
     * indexes both.
     */
    private final List<PoiItem> places = new ArrayList<>();
    /**
     * 打开本页的页面：BaseActivity.onCreate 把 AppManager.activity 换成本页之前，它还是打开者。
     */
    private Class<?> openerClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must be read before super.onCreate, which replaces AppManager.activity with this
        // page.
        Activity opener = AppManager.activity;
        // With no opener, or only this page, nothing is recorded, and pick then just closes the
        // page.
        openerClass = opener != null && opener != this ? opener.getClass() : null;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_keyword_search);
        titltimage(0);
        TextVisivle(getResources().getString(R.string.rm_poi_title));

        keywordText = (EditText) findViewById(R.id.poiKeyword);
        emptyView = (TextView) findViewById(R.id.poiEmpty);
        placeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = (ListView) findViewById(R.id.poiList);
        listView.setAdapter(placeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is valid in places because onPoiSearched adds to places and the
                // adapter together and skips the same items in both.
                pick(places.get(position));
            }
        });
        findViewById(R.id.poiSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        keywordText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action is left to the
                // default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // Because of the trim, a keyword made only of spaces counts as empty and shows the toast
        // instead of searching.
        String keyword = keywordText.getText().toString().trim();
        if (keyword.equals("")) {
            myBToast(getResources().getString(R.string.shurubunengkong));
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
        // Only this single page of up to 20 results is requested; no further pages are ever
        // fetched.
        query.setPageSize(20);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Both lists are cleared first, so a failed search leaves an empty list rather than the
        // old results.
        places.clear();
        placeAdapter.clear();
        if (rcode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPois() != null) {
            for (PoiItem item : result.getPois()) {
                // Places without coordinates are skipped, because pick needs a latitude and
                // longitude to build Position.
                if (item.getLatLonPoint() == null) {
                    continue;
                }
                places.add(item);
                placeAdapter.add(address(item));
            }
        }
        // The empty view also shows when the search failed, because places is still empty then.
        emptyView.setVisibility(places.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static String address(PoiItem item) {
        String snippet = item.getSnippet();
        // For example, title A with snippet B gives "A（B）", while a null or empty snippet gives
        // just "A".
        return snippet == null || snippet.equals("") ? item.getTitle() : item.getTitle() + "（" + snippet + "）";
    }

    private void pick(PoiItem item) {
        // Position is the latitude, then a comma, then the longitude; for example, 30.5 and 114.3
        // give "30.5,114.3".
        LatLonPoint point = item.getLatLonPoint();
        if (openerClass != null) {
            // CLEAR_TOP closes the opener still under this page, and the new one restores its form.
            startActivity(new Intent(this, openerClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("Address", address(item))
                    .putExtra("Position", point.getLatitude() + "," + point.getLongitude()));
        }
        // The page finishes whether or not an opener was started.
        finish();
    }
}
