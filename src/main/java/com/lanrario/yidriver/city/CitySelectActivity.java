/*
 * Lets the user pick a city and returns its name to the caller in the "city" extra with RESULT_OK.
 * initViews first builds the list in initRv, which hands one grouped city list to the adapter, the
 * sticky group headers and the side index bar. It then fills the located-city button from the last
 * known location. Typing filters the list, and all three views switch to the filtered list
 * together; tapping a row or the located-city button sets the result and finishes.
 */
package com.lanrario.yidriver.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.city.bean.CityModel;
import com.lanrario.yidriver.city.decoration.SuspensionDecoration;
import com.lanrario.yidriver.city.helper.GaoDeCityIndexBarDataHelper;
import com.lanrario.yidriver.city.util.CityUtil;
import com.lanrario.yidriver.city.view.IndexBar;
import com.lanrario.yidriver.map.util.AMapLocationHelper;

import java.util.ArrayList;

/**
 * 选择地区:中国的城市
 */
public class CitySelectActivity extends BaseActivity {

    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.city_rv)
    RecyclerView recyclerView;
    @BindView(R.id.et_city)
    EditText etInput;
    /**
     * Its data is replaced on each search, so click positions refer to the list shown at that
     * moment.
     */
    CityAdapter mAdapter;

    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;//HintTextView
    @BindView(R.id.tv_choose_city)
    TextView tv_choose_city;//定位城市按钮
    /**
     * Kept on the same list as the adapter so that each header lines up with its rows.
     */
    SuspensionDecoration suspensionDecoration;

    ArrayList<CityModel> groupedCityList;//城市列表
    /**
     * Reused for every search: it is cleared and refilled, never replaced.
     */
    ArrayList<CityModel> searchCityList = new ArrayList<>();//搜索结果关键词

    /**
     * Stays null when no located city could be resolved.
     */
    private CityModel currentLocationCityModel;
    @Override
    public void onError(int code) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_city_select;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // initRv must run first because it loads groupedCityList, which resetData reads on every
        // edit.
        initRv();
        initLocationCityData();
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                resetData(str);
            }
        });
    }

    /**
     * Each call filters the full list again, so deleting characters widens the result. A name is
     * kept if it contains str anywhere, and an empty str matches every city, so clearing the box
     * brings back the whole list.
     */
    private void resetData(String str) {
        //搜索过滤
        searchCityList.clear();
        for (int i = 0; i < groupedCityList.size(); i++) {
            CityModel cityModel = groupedCityList.get(i);
            if (cityModel.getCity().contains(str)) {
                searchCityList.add(cityModel);
            }
        }

        // The index bar, headers and adapter are switched together so their positions refer to the
        // same list.
        indexBar.setmSourceDatas(searchCityList).invalidate();
        suspensionDecoration.setmDatas(searchCityList);
        mAdapter.setNewData(searchCityList);
    }

    /**
     * Resolves the city from the last known location, then its city code, then the matching
     * CityModel. If any step gives null it returns and leaves the button text unchanged.
     */
    private void initLocationCityData() {
        AMapLocation lastKnownLocation = AMapLocationHelper.getLastKnownLocation(this);
        if (lastKnownLocation == null) {
            return;//拿不到定位城市
        }
        String locationCity = lastKnownLocation.getCityCode();
        if (locationCity == null) {//拿不到定位城市
            return;
        }
        currentLocationCityModel = CityUtil.getLocationCityModel(this, locationCity);
        if (currentLocationCityModel == null) {//拿不到定位城市
            return;
        }
        // The click handler strips this exact prefix again, so the two strings must stay
        // identical.
        tv_choose_city.setText("定位城市:" + currentLocationCityModel.getCity());
    }

    private void initRv() {
        // The index bar is given this same manager below.
        final LinearLayoutManager mManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mManager);

        mAdapter = new CityAdapter(R.layout.adapter_city_choose);
        recyclerView.setAdapter(mAdapter);

        //加载悬停的分组标题
        suspensionDecoration = new SuspensionDecoration(this, groupedCityList);
        //如果add两个，那么按照先后顺序，依次渲染。
        recyclerView.addItemDecoration(suspensionDecoration);

        //使用indexBar
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setDataHelper(new GaoDeCityIndexBarDataHelper())
                .setNeedRealIndex(true)//索引是否由真实的的首字母
                .setSourceDatasAlreadySorted(true)//数据源是否已经由首字母排序
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        CityUtil.setHotCities(null);
        // The decoration above was built while this list was still null, and setmDatas below gives
        // it the loaded list.
        groupedCityList = CityUtil.getGroupCityList(this);
        indexBar.setmSourceDatas(groupedCityList).invalidate();
        mAdapter.setNewData(groupedCityList);
        //三个数据源赋值，保证数据源的统一性
        suspensionDecoration.setmDatas(groupedCityList);

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_divider));
        recyclerView.addItemDecoration(divider);

        //初始化RV
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData is the list currently set on the adapter, so after a search the position
                // indexes searchCityList.
                CityModel cityModel = (CityModel) adapter.getData().get(position);
                String cityName = cityModel.getCity();
                Intent intent = new Intent();
                intent.putExtra("city",cityName);
                CitySelectActivity.this.setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        tv_choose_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strips the prefix added by initLocationCityData to get the bare name; an empty
                // remainder returns without setting a result.
                String cityName = tv_choose_city.getText().toString().replaceAll("定位城市:", "");
                if (TextUtils.isEmpty(cityName)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("city",cityName);
                CitySelectActivity.this.setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Finishing without setResult leaves the caller with RESULT_CANCELED.
     */
    @OnClick(R.id.tv_cancel)
    public void onClick() {
        finish();
    }
}
