/*
 * Shows the driver's own orders in a paged list with pull-to-refresh and load-more. Each request
 * goes through the presenter's onQueryOrderList, and the result comes back in onOrderSuccess. The
 * pageNum and isRefresh fields are set before every request and read in that callback, which
 * decides whether the page replaces the rows or is appended to them. Tapping a row opens a detail
 * screen for cancelled or completed orders and the sending screen for any other status.
 */
package com.lanrario.yidriver.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.order.bean.DjOrderBean;
import com.lanrario.yidriver.order.bean.DjOrderSystemBean;
import com.lanrario.yidriver.order.bean.OrderListBean;
import com.lanrario.yidriver.order.send.IMineOrder;
import com.lanrario.yidriver.order.send.MineOrderPresenterImpl;

import java.util.List;

public class MineOrderActivity extends BaseActivity<MineOrderPresenterImpl> implements IMineOrder.MineOrderView {


    @BindView(R.id.rv_order)
    RecyclerView mRv;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;

    MineOrderAdapter mAdapter;

    /**
     * Shared between the request paths and onOrderSuccess. isRefresh is true for page-1 requests
     * (first load and pull-to-refresh) and false for load-more requests, so the callback chooses
     * setNewData or addData.
     */
    int pageNum = 1;
    boolean isRefresh = true;
    int userId;
    /**
     * Server row total from the last successful response. It is compared against the number of
     * loaded rows to stop paging.
     */
    int allTotal;

    @Override
    protected MineOrderPresenterImpl createPresenter() {
        return new MineOrderPresenterImpl(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_order;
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
        initRv();
        // The driver id is read once here and reused for every page request.
        userId = SPUtils.getInstance().getInt("driver_id");
        pageNum = 1;
        isRefresh = true;
        // The first page is requested before the refresh listener is attached, so this initial
        // load never shows the refresh header.
        mPresenter.onQueryOrderList(userId,pageNum);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets paging to page 1 and marks the coming response as a
                // replacement of the list.
                pageNum = 1;
                isRefresh =true;
                mPresenter.onQueryOrderList(userId,pageNum);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter =new MineOrderAdapter(R.layout.item_rv_mine_order);
        mRv.setAdapter(mAdapter);
        // The empty view from the base class shows while the adapter holds no rows, for example
        // after a page-1 response with no rows.
        mAdapter.setEmptyView(getEmptyView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DjOrderSystemBean entity = (DjOrderSystemBean) adapter.getData().get(position);
                DjOrderBean djOrder = entity.getDjOrder();
                // A row whose nested order is null ignores the tap.
                if (djOrder==null){
                    return;
                }
                int orderStatus = djOrder.getOrderStatus();
                // The sending screen receives startIp and endIp, not the startAddr and endAddr the
                // list shows.
                String startAddr = djOrder.getStartIp();
                String endAddr = djOrder.getEndIp();
                // For example, status 5 opens DriverOrderDetailsActivity with only the id, while
                // status 1 falls through to SendOrderActivity with the id, start and end.
                if (orderStatus==-1||orderStatus==5){
                    Bundle bundle =new Bundle();
                    bundle.putInt("id",djOrder.getId());
                    ActivityUtils.startActivity(bundle, DriverOrderDetailsActivity.class);
                    return;
                }
                Bundle bundle =new Bundle();
                bundle.putInt("id",djOrder.getId());
                bundle.putString("start",startAddr);
                bundle.putString("end",endAddr);
                ActivityUtils.startActivity(bundle, SendOrderActivity.class);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging ends when the loaded row count reaches the server total. For example, 20
                // rows loaded with allTotal 20 calls loadMoreEnd, and 10 of 20 requests the next
                // page.
                if (mAdapter.getData().size()>=allTotal){
                    mAdapter.loadMoreEnd();
                }else {
                    // The flag is cleared before the request so that onOrderSuccess appends this
                    // page instead of replacing the list.
                    isRefresh= false;
                    pageNum++;
                    mPresenter.onQueryOrderList(userId,pageNum);
                }
            }
        },mRv);
    }

    @Override
    public void onCancelOrderSuccess(BaseBean o) {

    }

    @OnClick({R.id.back_iv})
    public void onClick() {
        finish();
    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onOrderSuccess(OrderListBean o) {
        // Only a non-null response with code 0 updates the list. Any other result still stops both
        // the refresh header and the load-more footer, so neither stays spinning.
        if (o!=null&&o.getCode()==0){
            allTotal = o.getTotal();
            List<DjOrderSystemBean> rows = o.getRows();
            if (isRefresh){
                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                }
                // The load-more footer is also reset on a refresh, because its state survives a
                // replacement of the data.
                mAdapter.loadMoreComplete();
                mAdapter.setNewData(rows);
            }else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(rows);
            }
            // This is checked after every successful page. With allTotal 25 and pages of 10, 10
            // and 5 rows, the list reaches 25 rows after the third page and no further page is
            // requested.
            if (mAdapter.getData().size()>=allTotal){
                mAdapter.loadMoreEnd();
            }
        }else {
            if (refreshLayout!=null){
                refreshLayout.finishRefresh();
            }
            mAdapter.loadMoreComplete();
        }
    }
}
