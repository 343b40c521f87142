/*
 * Shows the driver's coupons with status 0 as a paged list with pull-to-refresh and load-more.
 * Opening the screen reads the driver id from shared preferences and asks the presenter for page
 * 1. Refresh resets to page 1 and load-more advances the page. Results come back through
 * onCouponSuccess, which replaces or appends rows depending on isRefresh. Failures come back
 * through onError, which rolls the page back. pageNum, isRefresh and allTotal are shared by these
 * listeners and callbacks.
 */
package com.lanrario.yidriver.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;

import java.util.List;

public class MineCouponActivity extends BaseActivity<CouponPresenterImpl> implements ICouponController.ICouponView {

    @BindView(R.id.rv_rv)
    RecyclerView mRv;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    CouponAdapter mAdapter;
    /**
     * Set true by pull-to-refresh and false by load-more. It starts false, so the first page asked
     * for in initViews is appended to the empty adapter rather than set as new data.
     */
    boolean isRefresh;
    boolean isCompleteOrder;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_coupon;
    }

    @Override
    protected CouponPresenterImpl createPresenter() {
        return new CouponPresenterImpl(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        isCompleteOrder = getIntent().getBooleanExtra("orderFrom", false);
        userId = SPUtils.getInstance().getInt("driver_id");
        initRv();
        mPresenter.onMineCoupon(userId, 0, pageNum);
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CouponAdapter(R.layout.item_coupon_lay);
        mRv.setAdapter(mAdapter);
        mAdapter.setEmptyView(getEmptyView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops paging once the shown rows equal the server total; for example, a total of
                // 23 with 10 per page stops after the third page of 3 rows.
                if (mAdapter.getData().size() == allTotal) {
                    mAdapter.loadMoreEnd();
                } else {
                    // Clearing isRefresh makes the answer append to the list rather than replace
                    // it.
                    isRefresh = false;
                    pageNum++;
                    mPresenter.onMineCoupon(userId, 0, pageNum);
                }
            }
        }, mRv);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 together with isRefresh lets onCouponSuccess replace the
                // whole list with the fresh first page.
                pageNum = 1;
                isRefresh = true;
                mPresenter.onMineCoupon(userId, 0, pageNum);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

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
    public void onError(int errorCode) {
        // A failed page ends the refresh or the load-more; a failed load-more page is asked for
        // again on the next load-more.
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else if (pageNum > 1) {
            // Rolls back the increment made by load-more, so a failed page 3 leaves pageNum at 2
            // and the next load-more asks for 3 again.
            pageNum--;
        }
        // Called on every failure, refresh or not, so the adapter leaves its loading-more state.
        mAdapter.loadMoreComplete();
    }

    int pageNum = 1;
    int userId;
    /**
     * Server-reported total row count from the latest successful page; it is compared against the
     * adapter's size to detect the last page.
     */
    int allTotal;

    @Override
    public void onCouponSuccess(CouponListEntity result) {
        if (result != null) {
            // The presenter only calls this method for code 0, so this check repeats its filter.
            if (result.getCode() == 0) {
                List<CouponListEntity.RowsBean> rows = result.getRows();
                allTotal = result.getTotal();
                if (isRefresh) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    mAdapter.loadMoreComplete();
                    mAdapter.setNewData(rows);
                } else {
                    mAdapter.loadMoreComplete();
                    mAdapter.addData(rows);
                }
                // Checked after both replace and append, so a refresh that returns everything,
                // such as 7 rows of a total of 7, ends paging at once.
                if (mAdapter.getData().size() == allTotal) {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
    }

    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }

}
