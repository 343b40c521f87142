/*
 * Lets the user pick a start or end address. The launching intent supplies a start flag, a create
 * flag and a MapPointData location. While the input is empty, a history fragment fills the
 * container; once text is entered, a search fragment replaces it in the same container. Typing
 * schedules delayed checks, and the keyboard's search action searches at once. Both use the city
 * shown in the location label, which comes from saved preferences and can be changed through the
 * city picker (request code 1000). onPoiSearched turns code-1000 results into HisDestinationData
 * rows for mAdapter.
 */
package com.lanrario.yidriver.addr;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.bean.HisDestinationData;
import com.lanrario.yidriver.city.CitySelectActivity;
import com.lanrario.yidriver.fragment.HistoryDestinationFragment;
import com.lanrario.yidriver.fragment.SearchAddressAdapter;
import com.lanrario.yidriver.fragment.SearchDestinationFragment;
import com.lanrario.yidriver.map.entity.MapPointData;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the three POI search callbacks, only onPoiSearched has a body.
 */
public class AddressSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.location_tv)
    TextView tvCityName;

    /**
     * Both fragments are created on first use and then reused, so switching between history and
     * search keeps one instance of each.
     */
    HistoryDestinationFragment historyFragment;
    SearchDestinationFragment searchFragment;
    SearchAddressAdapter mAdapter;
    boolean isStart;
    boolean isCreateOrder;
    MapPointData mapPointData;
    /**
     * Main-thread handler that runs the delayed text checks. onDestroy clears it.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_address;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing 'isStart' extra defaults to false, so the screen then acts as the end-address
        // picker and the title reads 结束地. A missing 'location' leaves mapPointData null, and that
        // null is passed into the history fragment.
        isStart = getIntent().getBooleanExtra("isStart", false);
        isCreateOrder = getIntent().getBooleanExtra("create", false);
        mapPointData = getIntent().getParcelableExtra("location");

        // When nothing is saved under 'driver_location', the city label keeps the text from the
        // layout.
        String cityName = SPUtils.getInstance().getString("driver_location");
        if (!TextUtils.isEmpty(cityName)) {
            tvCityName.setText(cityName);
        }
        if (isStart) {
            tvTitle.setText("开始地");
        } else {
            tvTitle.setText("结束地");
        }
        // The input starts empty, so history is shown first. This matches what the delayed check
        // would choose for empty text.
        showHisDestinationFragment();
        etPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit posts its own check 300 ms later, and earlier posts are not cancelled
                // until the screen is destroyed. So every edit leads to its own fragment update,
                // using the text at the time the check runs.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String key = s.toString().trim();//获取输入的新字符串去除空白字符串
                        // The city is read when the check runs, not when the key was typed. A city
                        // picked in the meantime is therefore the one searched.
                        String cityName = tvCityName.getText().toString();
                        // Whitespace-only input counts as empty, so clearing the box or typing
                        // only spaces brings back the history list.
                        if (TextUtils.isEmpty(key)) {
                            showHisDestinationFragment();
                        } else {
                            showSearchDestinationFragment(cityName, key);
                        }
                    }
                }, 300);
            }
        });
        etPlace.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int searchBtn, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves their default handling in place.
                switch (searchBtn) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Unlike the text watcher, this path does not trim the key. A key of two
                        // spaces counts as non-empty and is searched as typed.
                        String key = etPlace.getText().toString();
                        String cityName = tvCityName.getText().toString();
                        if (!TextUtils.isEmpty(key)) {
                            KeyboardUtils.hideSoftInput(etPlace);
                            showSearchDestinationFragment(cityName, key);
                        }
                        // Returns true even for an empty key, so pressing search on an empty box
                        // is consumed and does nothing.
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void showHisDestinationFragment() {
        String fragmentName = HistoryDestinationFragment.class.getSimpleName();
        FragmentManager manager = getSupportFragmentManager();
        // The history fragment is built once, with the intent's location and start flag. Later
        // calls only put that same instance back into the container.
        if (historyFragment == null) {
            historyFragment = HistoryDestinationFragment.getInstance(mapPointData);
            historyFragment.setStart(isStart);
        }
        // replace swaps out whichever fragment is in fl_container. commitAllowingStateLoss lets a
        // delayed check commit even after the activity's state has been saved, but such a change
        // is not kept if the activity is later restored.
        manager.beginTransaction().replace(R.id.fl_container, historyFragment, fragmentName).commitAllowingStateLoss();

    }

    private void showSearchDestinationFragment(String city, String key) {
        String fragmentName = SearchDestinationFragment.class.getSimpleName();
        FragmentManager manager = getSupportFragmentManager();
        if (searchFragment == null) {
            searchFragment = new SearchDestinationFragment();
        }
        // The start flag is set again on every call here, whereas the history fragment receives it
        // only when created.
        searchFragment.setStart(isStart);
        // Both callers already pass a non-empty key, so this guard only matters for new callers.
        // The search starts before the fragment goes back into the container.
        if (!TextUtils.isEmpty(key))
            searchFragment.search_poi(city, key);
        manager.beginTransaction().replace(R.id.fl_container, searchFragment, fragmentName).commitAllowingStateLoss();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used to open CitySelectActivity. The chosen 'city' replaces the
        // label and is used by the next search. It is not written back to preferences, so it
        // applies only to this screen.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            String city = data.getStringExtra("city");
            tvCityName.setText(city);

        }
    }

    @OnClick({R.id.back_iv, R.id.ll_change_city,R.id.tv_cancel})
    public void onClick(View view) {
        // back_iv and tv_cancel share one branch. Both close the screen, and this method sets no
        // result.
        switch (view.getId()) {
            case R.id.ll_change_city:
                ActivityUtils.startActivityForResult(AddressSearchActivity.this, CitySelectActivity.class, 1000);
                break;
            case R.id.back_iv:
            case R.id.tv_cancel://取消搜索
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops text checks that are still waiting, so none of them swaps fragments after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int key) {
        // Only key 1000 is handled. A null result with that key is ignored, and any other key is
        // only logged.
        if (key == 1000) {
            if (poiResult != null) {
                List<HisDestinationData> poiItems = new ArrayList<>();
                List<PoiItem> list = poiResult.getPois();
                // Each POI becomes a HisDestinationData holding its title, its snippet and a
                // LatLng built from its LatLonPoint, in the order the results arrived.
                for (int i = 0; i < list.size(); i++) {
                    PoiItem item = list.get(i);
                    LatLonPoint latLonPoint = item.getLatLonPoint();
                    String title = item.getTitle();
                    String snippet = item.getSnippet();
                    LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                    poiItems.add(new HisDestinationData(title, snippet, latLng));
                }
                mAdapter.setNewData(poiItems);
            }
        } else {
            Log.e("han", key + "搜素code");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onError(int errorId) {

    }
}
