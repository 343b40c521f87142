/*
 * Wallet screen that works with three presenters. WalletPresenterImpl pages the money log,
 * UserPresenter fetches the balance, and TiXianPresenter sends withdrawals, each answering through
 * one of this activity's view interfaces. The driver id is read once from SPUtils under
 * "driver_id" and used for all three. The paging state is pageNum and allTotal: reload resets to
 * page 1, load-more advances the page, and onSuccess chooses between replacing and appending.
 */
package com.lanrario.yidriver.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.bean.UpFileBean;
import com.lanrario.yidriver.bean.UserData;
import com.lanrario.yidriver.user.IUserController;
import com.lanrario.yidriver.user.UserPresenter;
import com.lanrario.yidriver.wallet.bean.MingXiEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包: the balance (from api/driver/info) and the money log page by page; 充值 opens the top-up
 * screen, 提现 sends the typed amount. Both are reloaded each time the screen comes back or a
 * withdrawal is accepted, so a paid top-up or a withdrawal shows.
 */
public class MineWalletActivity extends BaseActivity<WalletPresenterImpl> implements IWalletController.IWalletView,
        IUserController.IUserInfoView, ITiXianController.ITiXianView {

    TextView tvMoney;
    EditText etMoney;
    TiXianPresenter tiXianPresenter;
    MingXiAdapter mAdapter;
    UserPresenter userPresenter;
    int userId;
    /**
     * Page of the money log most recently requested, starting at 1.
     */
    int pageNum = 1;
    /**
     * Row count over all pages from the latest reply. Paging ends when the adapter holds this many
     * rows.
     */
    int allTotal;

    @Override
    protected WalletPresenterImpl createPresenter() {
        return new WalletPresenterImpl(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_wallet;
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
        // Read once. SPUtils returns -1 when the key is missing, so an unset id reaches the server
        // as "-1".
        userId = SPUtils.getInstance().getInt("driver_id");
        userPresenter = new UserPresenter(this);
        tiXianPresenter = new TiXianPresenter(this);
        tvMoney = findViewById(R.id.wallet_money_tv);
        etMoney = findViewById(R.id.et_input);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.wallet_chongzhi_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ChongZhiActivity.class);
            }
        });
        findViewById(R.id.wallet_tixian_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = etMoney.getText().toString();
                // Only emptiness is checked here. The text goes out unchanged as money, with no
                // range or format check on this side.
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("userId", "" + userId);
                map.put("money", money);
                tiXianPresenter.onStartTiXian(map);
            }
        });
        RecyclerView rv = findViewById(R.id.rv_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MingXiAdapter(R.layout.item_rv_mingxi_lay);
        rv.setAdapter(mAdapter);
        mAdapter.setEmptyView(getEmptyView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once the list holds allTotal rows, no request is sent. For example, a total of
                // 45 with 20 per page ends after page 3 (20 + 20 + 5).
                if (mAdapter.getData().size() == allTotal) {
                    mAdapter.loadMoreEnd();
                } else {
                    // The page is advanced before the request, so queryMingXi sends the next page
                    // number.
                    pageNum++;
                    queryMingXi();
                }
            }
        }, rv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, for example after the top-up
        // screen closes.
        reload();
    }

    private void reload() {
        userPresenter.getUserInfo(userId);
        // Reset before the query so that onSuccess treats the reply as page 1 and replaces the
        // list instead of appending to it.
        pageNum = 1;
        queryMingXi();
    }

    private void queryMingXi() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + userId);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "20");
        mPresenter.onQueryMx(map);
    }

    /**
     * Page 1 replaces the list, later pages are appended; paging ends when all rows are shown.
     */
    @Override
    public void onSuccess(MingXiEntity entity) {
        // A null entity or a non-zero code is ignored. The list and the load-more footer then stay
        // as they were.
        if (entity != null && entity.getCode() == 0) {
            allTotal = entity.getTotal();
            // Clears the loading footer before the new rows are added.
            mAdapter.loadMoreComplete();
            if (pageNum == 1) {
                mAdapter.setNewData(entity.getRows());
            } else {
                mAdapter.addData(entity.getRows());
            }
            // Checked after adding, so the footer ends as soon as the last page arrives, with no
            // extra empty request.
            if (mAdapter.getData().size() == allTotal) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onTiXIanSuccess(BaseBean bean) {
        ToastUtils.showShort(bean.getMsg());
        // The server's message is toasted in every case. Only code 0 clears the input and
        // refreshes the balance and the log.
        if (bean.getCode() == 0) {
            etMoney.setText("");
            reload();
        }
    }

    @Override
    public void getUserInfoSuccess(UserData user) {
        // Two decimals in the default locale; for example, 12.5 shows as 12.50.
        tvMoney.setText(String.format("%.2f", user.getData().getUserMoney()));
    }

    /**
     * Empty because this screen only asks for user info and never uploads a file.
     */
    @Override
    public void upFileSuccess(UpFileBean upFile) {

    }

    @Override
    public void upInfoSuccess(BaseBean bean) {

    }

    /**
     * Empty, so a reported error leaves the shown balance and list as they were.
     */
    @Override
    public void onError(int code) {

    }
}
