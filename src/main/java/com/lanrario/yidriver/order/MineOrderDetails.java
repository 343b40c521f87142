/*
 * Order evaluation screen. It shows six fixed praise tags in a three-column grid, and a tap flips
 * each tag's selection. The rating bar, prompt text and submit button switch between an editable
 * state and a thank-you state according to isHavePingJia. Buttons go back, open a complaint screen
 * for this order id, or open customer service.
 */
package com.lanrario.yidriver.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.contact.ComplaintActivity;
import com.lanrario.yidriver.kefu.CustomerCenterActivity;
import com.lanrario.yidriver.order.adapter.PublishAdapter;
import com.lanrario.yidriver.order.bean.PublishBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw BaseActivity with no presenter, so mPresenter is never available here.
 */
public class MineOrderDetails extends BaseActivity {

    @BindView(R.id.pj_rv1)
    RecyclerView mRvNo;

    @BindView(R.id.rating1)
    SimpleRatingBar ratingBar1;

    @BindView(R.id.tv_driver_pinjia)
    TextView tvDriverPingJia;

    @BindView(R.id.btn_commit)
    TextView tvCommit;

    PublishAdapter mNoAdapter;

    /**
     * Array order is grid order. Six entries in three columns give two rows.
     */
    public static final String[] titles = {"开车平稳安全","路线熟悉","态度亲切友好","服务专业","就位迅速及时","着装整洁得体"};
    int orderId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_details;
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

    }

    /**
     * Read only once in initViews, so changing it later does not update the rating views.
     */
    boolean isHavePingJia;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The order id arrives in the "id" extra and defaults to 0 when absent. It is only
        // forwarded to the complaint screen.
        orderId = getIntent().getIntExtra("id", 0);
        initRv();
        if (isHavePingJia){
            ratingBar1.setEnabled(false);
            tvDriverPingJia.setText("感谢您的评价");
            tvCommit.setVisibility(View.GONE);
        }else {
            ratingBar1.setEnabled(true);
            tvDriverPingJia.setText("对司机还满意吗？");
            tvCommit.setVisibility(View.VISIBLE);
        }
    }

    private void initRv() {
        GridLayoutManager manager = new GridLayoutManager(this,3);
        mRvNo.setLayoutManager(manager);
        // Nested scrolling is turned off so the grid does not scroll on its own inside the
        // enclosing scroll container.
        mRvNo.setNestedScrollingEnabled(false);
        mNoAdapter = new PublishAdapter(R.layout.item_publish_lay);
        mRvNo.setAdapter(mNoAdapter);

        List<PublishBean> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            PublishBean bean =new PublishBean();
            bean.name = titles[i];
            list.add(bean);
        }
        mNoAdapter.setNewData(list);

        // Tags toggle on their own, so any number can be selected at once. The whole grid is
        // redrawn so PublishAdapter can show each tag's isSelect state.
        mNoAdapter.setOnItemClickListener((adapter, view1, position) -> {
            PublishBean bean = (PublishBean) adapter.getData().get(position);
            if (bean.isSelect) {
                bean.isSelect = false;
            } else {
                bean.isSelect = true;
            }
            adapter.notifyDataSetChanged();
        });
    }


    @OnClick({R.id.back_iv, R.id.fl_tousu, R.id.fl_kefu, R.id.ll_price_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv: {
                finish();
            }
            break;
            case R.id.fl_tousu: {
                Bundle bundle = new Bundle();
                // The complaint screen gets the same "id" key this screen was started with.
                bundle.putInt("id",orderId);
                ActivityUtils.startActivity(bundle,
                        ComplaintActivity.class);
            }
            break;
            case R.id.fl_kefu: {
                ActivityUtils.startActivity(CustomerCenterActivity.class);
            }
            break;
            case R.id.ll_price_details: {

            }
            break;
        }
    }
}
