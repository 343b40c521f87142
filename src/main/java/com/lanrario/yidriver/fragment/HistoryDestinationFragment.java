/*
 * Lists places near a given map point and hands the tapped one back as a DestinationEvent.
 * getInstance stores the MapPointData in the arguments, and initViews reads it, sets up the list
 * and, if a point is present, starts an asynchronous nearby POI search. onPoiSearched turns
 * matching results into HisDestinationData rows for SearchAddressAdapter. A row click posts a
 * DestinationEvent carrying isStart and isCreate on the default EventBus, then finishes the host
 * activity.
 */
package com.lanrario.yidriver.fragment;

import android.os.Bundle;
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
import com.lanrario.yidriver.map.entity.MapPointData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryDestinationFragment extends BaseFragment implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;
    SearchAddressAdapter mAdapterHistory;
    /**
     * Kept so that onPoiSearched can ignore results belonging to any other query.
     */
    private PoiSearch poiSearch;
    private PoiSearch.Query query;

    MapPointData mapPointData;

    /**
     * Copied into each posted event's create-order flag; it stays false unless setCreate is
     * called.
     */
    boolean isCreate;

    public void setCreate(boolean create) {
        isCreate = create;
    }

    boolean isStart;

    public void setStart(boolean start) {
        isStart = start;
    }

    public static HistoryDestinationFragment getInstance(MapPointData mapPointData) {
        HistoryDestinationFragment fragment = new HistoryDestinationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("location", mapPointData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mapPointData = getArguments().getParcelable("location");
        // The list is set up before the null check, so it exists, empty, even when no point was
        // passed.
        initHisRv();
        if (mapPointData == null) {
            return;
        }
        doSearchQuery(mapPointData.getText(), mapPointData.getLatLng().latitude, mapPointData.getLatLng().longitude);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_history_destination;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    private void initHisRv() {
        mRvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapterHistory = new SearchAddressAdapter(R.layout.item_rv_address_history);

        mRvHistory.setAdapter(mAdapterHistory);
        mAdapterHistory.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                HisDestinationData data = (HisDestinationData) adapter.getData().get(position);
                DestinationEvent destinationEvent = new DestinationEvent(isStart, data);
                destinationEvent.setCreateOrder(HistoryDestinationFragment.this.isCreate);
                EventBus.getDefault().post(destinationEvent);
                // The host activity is finished right after posting, so picking a place closes the
                // screen.
                getActivity().finish();

            }
        });

    }

    // 搜索给定坐标周边 2000 米内的 POI
    private void doSearchQuery(String keyword, double latitude, double longitude) {
        // Leaves the keyword empty and gives a pipe-separated list of POI type names, so the
        // search returns places of those types; the keyword argument fills the third, city, slot.
        query = new PoiSearch.Query("", "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", keyword);
        // One page of 20 items at page 0, so at most 20 places are ever listed, with no paging.
        query.setPageSize(20);// 设置每页返回多少条数据
        query.setPageNum(0);

        poiSearch = new PoiSearch(getContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        // Bounds the search to a 2000 m circle around the point; the true flag asks for the
        // results to be sorted by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 2000, true));
        poiSearch.searchPOIAsyn();

    }


    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // 1000 is the AMap success code; any other code, or a result for a different query, leaves
        // the list unchanged.
        if (i == 1000) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(query)) {
                    List<PoiItem> poiItems = result.getPois();
                    List<HisDestinationData> list = new ArrayList<>();
                    // An empty result set also keeps the previous rows, because setNewData is only
                    // reached inside this check.
                    if (poiItems != null && poiItems.size() > 0) {
                        for (int j = 0; j < poiItems.size(); j++) {
                            PoiItem poiItem = poiItems.get(j);
                            String title = poiItem.getTitle();
                            String text = poiItem.getSnippet();
                            LatLonPoint point = poiItem.getLatLonPoint();
                            // Converts the search service's LatLonPoint into the map LatLng that
                            // the row data holds.
                            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                            list.add(new HisDestinationData(title, text, latLng));
                        }
                        mAdapterHistory.setNewData(list);
                    }

                }
            }

        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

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
}
