/*
 * Lets the user pick a city from a lettered list loaded from an XML resource, with the first row
 * standing for the current location. onCreate runs four steps in order: set up state and start the
 * location client, wire the views, add a letter overlay window, then load the list and build the
 * letter index. The first location fix renames the first row to the detected city. Tapping a row
 * returns its name as "area" with result code 130. Touching a letter in the side bar jumps to the
 * first row of that letter and briefly shows the letter in the overlay.
 */
package com.meldevo.trunk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.adapter.AddressChangeAdapter;
import com.meldevo.trunk.bean.CityListBean;
import com.meldevo.trunk.util.CityPullParse;
import com.meldevo.trunk.widget.MyLetterListView;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AddressChangeActivity extends BaseActivity implements View.OnClickListener {
    private AddressChangeAdapter adapter;
    /**
     * Maps each section letter ("#" or "A" to "Z") to the index of the row where that section
     * starts. loadData fills it, and the side-bar listener reads it.
     */
    private HashMap<String, Integer> alphaIndexer;
    private Handler handler;
    /**
     * True until the first location fix arrives. Only that first fix may rename the location row.
     */
    private boolean isNeedFresh;
    private MyLetterListView letterListView;
    private List<CityListBean> list;
    private RelativeLayout mBtnBack;
    private LocationClient mLocationClient;
    private MyLocationListener mMyLocationListener;
    private TextView mTitle;
    private TextView overlay;
    private OverlayThread overlayThread;
    private StickyListHeadersListView stickyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address);
        // init must run first: initView sets adapter and handler-backed listeners that init
        // creates, and loadData fills that adapter.
        init();
        initView();
        initOverlay();
        loadData();
    }

    private void init() {
        this.adapter = new AddressChangeAdapter(this);
        this.alphaIndexer = new HashMap<>();
        this.overlayThread = new OverlayThread();
        this.handler = new Handler();
        this.isNeedFresh = true;
        this.mLocationClient = new LocationClient(getApplicationContext());
        this.mMyLocationListener = new MyLocationListener();
        this.mLocationClient.registerLocationListener(this.mMyLocationListener);
        // Options are applied before start so the first request already uses them.
        InitLocation();
        this.mLocationClient.start();
    }

    private void initView() {
        this.mBtnBack = (RelativeLayout) findViewById(R.id.topbar_rela_back);
        this.mTitle = (TextView) findViewById(R.id.topbar_title);
        this.stickyList = (StickyListHeadersListView) findViewById(R.id.lv);
        this.letterListView = (MyLetterListView) findViewById(R.id.letter);
        this.letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        this.mBtnBack.setOnClickListener(this);
        this.stickyList.setAdapter(this.adapter);
        this.stickyList.setVerticalScrollBarEnabled(false);
        this.stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String area = AddressChangeActivity.this.adapter.getItemList().get(position).getCityName();
                // While the first row still shows the placeholder text, the location is not known
                // yet. The tap shows a wait message and returns no result.
                if (!area.equals("正在定位···")) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("area", area);
                    // The caller receives the chosen city under "area" with result code 130.
                    AddressChangeActivity.this.setResult(130, mIntent);
                    AddressChangeActivity.this.finish();
                    return;
                }
                AppHelper.showToast("正在定位，请稍后！");
            }
        });
        this.mTitle.setText("城市选择");
    }

    private void loadData() {
        XmlResourceParser mParser = getResources().getXml(R.xml.citylist);
        this.list = CityPullParse.ParseXml(mParser);
        CityListBean cityListBean = new CityListBean();
        cityListBean.setCityName("正在定位···");
        cityListBean.setHeadName("定位");
        cityListBean.setHeadId(0);
        // The first parsed row is replaced, not shifted down, by the location row. Its header is
        // not a Latin letter, so it falls in the "#" section.
        this.list.set(0, cityListBean);
        this.adapter.setItems(this.list);
        // Records a row index only where its letter differs from the previous row's letter. For
        // headers (location, A, A, B) this gives "#"→0, "A"→1 and "B"→3. If a letter shows up
        // again after another section, its later start overwrites the earlier entry.
        for (int i = 0; i < this.list.size(); i++) {
            String currentStr = getAlpha(this.list.get(i).getHeadName());
            String previewStr = i - 1 >= 0 ? getAlpha(this.list.get(i - 1).getHeadName()) : "";
            if (!previewStr.equals(currentStr)) {
                String name = getAlpha(this.list.get(i).getHeadName());
                this.alphaIndexer.put(name, i);
            }
        }
    }

    private void initOverlay() {
        // Inflated with no parent because it is added as its own window below, not into this
        // activity's layout.
        this.overlay = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
        this.overlay.setVisibility(View.INVISIBLE);
        // The overlay window cannot be touched or focused, so touches pass through to the list and
        // side bar beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(this.overlay, lp);
    }

    private void InitLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setAddrType("all");
        option.setProdName("通过GPS定位我当前的位置");
        option.disableCache(true);
        this.mLocationClient.setLocOption(option);
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the client stopped before super.onDestroy, so no fix
        // arrives for a finished activity.
        this.mLocationClient.unRegisterLocationListener(this.mMyLocationListener);
        this.mLocationClient.stop();
        super.onDestroy();
    }

    /**
     * Returns the section key for a header name. A null or blank name gives "#". Otherwise the key
     * is the first non-space character, uppercased if it is a Latin letter, so " beijing" gives
     * "B". Any other first character also gives "#".
     */
    private String getAlpha(String str) {
        String sortKey;
        if (str == null) {
            return "#";
        }
        if (str.trim().length() == 0) {
            return "#";
        }
        char c = str.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(String.valueOf(c)).matches()) {
            sortKey = String.valueOf(c).toUpperCase();
        } else {
            sortKey = "#";
        }
        return sortKey;
    }

    public class MyLocationListener implements BDLocationListener {
        public MyLocationListener() {
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("info", "city = " + location.getCity());
            // The flag is cleared before the city is checked. If the first fix has no city, the
            // placeholder stays, and later fixes do not change it.
            if (AddressChangeActivity.this.isNeedFresh) {
                AddressChangeActivity.this.isNeedFresh = false;
                if (location.getCity() != null) {
                    // The location row is always at index 0 because loadData put it there.
                    CityListBean bean = AddressChangeActivity.this.adapter.getItemList().get(0);
                    bean.setCityName(location.getCity());
                    AddressChangeActivity.this.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topbar_rela_back:
                finish();
                return;
            default:
                return;
        }
    }

    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            // Only letters that have an index entry move the list and show the overlay.
            if (AddressChangeActivity.this.alphaIndexer.get(s) != null) {
                int position = AddressChangeActivity.this.alphaIndexer.get(s);
                AddressChangeActivity.this.stickyList.setSelection(position);
                AddressChangeActivity.this.overlay.setText(s);
                AddressChangeActivity.this.overlay.setVisibility(View.VISIBLE);
                // Removing the pending hide before posting a new one restarts the 1.5-second
                // timer. Quick letter changes keep the overlay visible until 1.5 seconds after the
                // last one.
                AddressChangeActivity.this.handler.removeCallbacks(AddressChangeActivity.this.overlayThread);
                AddressChangeActivity.this.handler.postDelayed(AddressChangeActivity.this.overlayThread, 1500L);
                return;
            }
            // Letters with no rows send the list back to the top.
            AddressChangeActivity.this.stickyList.setSelection(0);
        }
    }

    /**
     * Runs on the main handler to hide the letter overlay once the delay posted by the side-bar
     * listener has passed.
     */
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            AddressChangeActivity.this.overlay.setVisibility(View.GONE);
        }
    }
}
