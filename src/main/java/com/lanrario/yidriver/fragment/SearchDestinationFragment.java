/*
 * Shows keyword search results for places and returns the tapped one as a DestinationEvent. A
 * caller drives it through search_poi, which starts an asynchronous AMap POI search. onPoiSearched
 * then replaces the list with HisDestinationData rows. A row click posts the event with the
 * current isStart and isCreate flags on the default EventBus and finishes the host activity.
 */
package com.lanrario.yidriver.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseFragment;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.bean.HisDestinationData;
import com.lanrario.yidriver.event.DestinationEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchDestinationFragment extends BaseFragment implements PoiSearch.OnPoiSearchListener {

    /**
     * Uses the rv_history id, the same id as the history fragment's list, but inside this
     * fragment's own layout.
     */
    @BindView(R.id.rv_history)
    RecyclerView mRv;
    SearchAddressAdapter mAdapter;
    boolean isCreate;

    public void setCreate(boolean create) {
        isCreate = create;
    }

    boolean isStart;

    public void setStart(boolean start) {
        isStart = start;
    }


    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reuses the history list's adapter class with the search row layout.
        mAdapter = new SearchAddressAdapter(R.layout.item_rv_address_search);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The row object is read from the adapter by position and posted as it is.
                HisDestinationData data = (HisDestinationData) adapter.getData().get(position);
                DestinationEvent destinationEvent = new DestinationEvent(isStart, data);
                destinationEvent.setCreateOrder(SearchDestinationFragment.this.isCreate);
                EventBus.getDefault().post(destinationEvent);
                getActivity().finish();
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_destination;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void toast(String message) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onError(int errCode) {

    }

    public void search_poi(String cityCode, String searchWord) {
        //构造查询条件
        PoiSearch.Query query = new PoiSearch.Query(searchWord, "", cityCode);
        // Asks the service to include sub-POIs in each result.
        query.requireSubPois(true);
        //一页20条数据
        query.setPageSize(20);
        //查询第一页
        query.setPageNum(0);
        //构造 PoiSearch 对象，并设置监听
        PoiSearch poiSearch = new PoiSearch(getContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        //异步搜索
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only code 1000, the success code, updates the list; any other code is just logged under
        // the tag han.
        if (i == 1000) {
            if (poiResult != null) {
                List<HisDestinationData> listData = new ArrayList<>();
                PoiItem poiItem;
                List<PoiItem> pois = poiResult.getPois();
                for (int j = 0; j < pois.size(); j++) {
                    poiItem = pois.get(j);
                    LatLonPoint point = poiItem.getLatLonPoint();
                    String title = poiItem.getTitle();
                    String text = poiItem.getSnippet();
                    LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());

                    listData.add(new HisDestinationData(title, text, latLng));
                }

                // setNewData replaces the rows even when the result has no POIs, which clears the
                // list.
                mAdapter.setNewData(listData);

            }

        } else {
            Log.e("han", i + "搜索code");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

}
