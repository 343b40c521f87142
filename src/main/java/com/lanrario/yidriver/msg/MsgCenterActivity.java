/*
 * Shows the driver's messages with pull-to-refresh, paged load-more, tap-to-open, and an edit mode
 * for marking messages read or deleting checked ones. initViews reads the driver id from
 * SharedPreferences and requests page 1. The shared fields pageNum and isRefresh decide whether
 * the next onMessageListSuccess replaces or appends rows, and allTotal from the server decides
 * when paging ends. Read and delete send comma-joined ids through the presenter. A successful
 * result leaves edit mode and reloads page 1, and a DataEvent of type 2 also reloads page 1.
 */
package com.lanrario.yidriver.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.event.DataEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgCenterActivity extends BaseActivity<MessagePresenter> implements IMessageController.IMessageView {


    @BindView(R.id.msg_rv)
    RecyclerView mRv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edit_tv)
    TextView tvEdit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * pageNum is the last page requested and starts at 1; allTotal is the server's total row count
     * from the latest successful list response and stays 0 until one arrives.
     */
    int pageNum = 1, allTotal;
    /**
     * Set before every list request: true means the response replaces the adapter data, false
     * means it is appended as the next page.
     */
    boolean isRefresh = true;

    MsgListAdapter mAdapter;
    int userId;

    /**
     * True while edit mode is on; item taps then check rows instead of opening details.
     */
    boolean isDelete;

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initRv();
        // The id is read before the first request, and the refresh, load-more and event handlers
        // reuse this field.
        userId = SPUtils.getInstance().getInt("driver_id");
        mPresenter.getMessageList(userId, pageNum);
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MsgListAdapter(R.layout.item_msg_lay);
        mRv.setAdapter(mAdapter);
        mAdapter.setEmptyView(getEmptyView());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNum = 1;
                mPresenter.getMessageList(userId, pageNum);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging stops when the loaded row count equals the server total; for example,
                // with allTotal 25 and 25 rows loaded, the footer ends and no request is sent.
                if (mAdapter.getData().size() == allTotal) {
                    mAdapter.loadMoreEnd();
                } else {
                    isRefresh = false;
                    // pageNum is increased before the request, so it already names the page being
                    // fetched when the response arrives.
                    pageNum++;
                    mPresenter.getMessageList(userId, pageNum);
                }
            }
        }, mRv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MsgEntity.MsgItemBean bean = (MsgEntity.MsgItemBean) adapter.getData().get(position);
                // Outside edit mode a tap opens MsgDetailsActivity with the message id under the
                // key "id". In edit mode a tap only sets the check and never clears it, while the
                // check view toggles it.
                if (!isDelete) {
                    int id = bean.getId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    ActivityUtils.startActivity(bundle, MsgDetailsActivity.class);
                } else {
                    bean.setDeleteCheck(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the check view toggle the row's delete check; taps on other child
                // views are ignored.
                if (view.getId() == R.id.item_check_v) {
                    MsgEntity.MsgItemBean bean = (MsgEntity.MsgItemBean) adapter.getData().get(position);
                    if (bean.isDeleteCheck) {
                        bean.setDeleteCheck(false);
                    } else {
                        bean.setDeleteCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Left empty, so error codes passed to the view show nothing on this screen.
     */
    @Override
    public void onError(int errorCode) {

    }

    /**
     * Single click handler for the back, edit, read and delete views.
     */
    @OnClick({R.id.back_iv, R.id.edit_tv, R.id.read_tv, R.id.delete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.edit_tv:
                // The edit button toggles edit mode, changing the label text, the bottom bar with
                // read and delete, and every row's showDelete flag together.
                if (isDelete) {
                    isDelete = false;
                    tvEdit.setText("编辑");
                    llBottom.setVisibility(View.GONE);
                    hideAdapterDelete();
                } else {
                    isDelete = true;
                    tvEdit.setText("完成");
                    llBottom.setVisibility(View.VISIBLE);
                    showAdapterListDelete();
                }
                break;
            case R.id.read_tv:
                // marks every loaded message as read
                List<MsgEntity.MsgItemBean> data = mAdapter.getData();
                StringBuffer buffer = new StringBuffer();
                // Ids are joined with a trailing comma: for rows 3, 7 and 9 this builds "3,7,9,",
                // and the substring below drops the last comma to send "3,7,9". With no rows, no
                // request is sent.
                for (int i = 0; i < data.size(); i++) {
                    buffer.append(data.get(i).getId() + ",");
                }
                String read = buffer.toString();
                if (buffer.length() > 0) {
                    read = read.substring(0, read.length() - 1);
                    mPresenter.readMessages(read);
                }
                break;
            case R.id.delete_tv:
                List<MsgEntity.MsgItemBean> datas = mAdapter.getData();
                StringBuffer buffers = new StringBuffer();
                for (int i = 0; i < datas.size(); i++) {
                    MsgEntity.MsgItemBean bean = datas.get(i);
                    // Only checked rows are collected, in list order.
                    if (bean.isDeleteCheck) {
                        buffers.append(bean.getId() + ",");
                    }
                }
                // With no checked row a toast is shown and no request is made.
                if (buffers.toString().length() == 0) {
                    ToastUtils.showShort("请勾选要相关的信息");
                    return;
                }
                String delete = buffers.toString();
                if (delete.length() > 0) {
                    delete = delete.substring(0, delete.length() - 1);
                    mPresenter.deleteMessages(delete);
                }
                break;
        }
    }

    /**
     * Clears showDelete on each loaded row and redraws, the reverse of showAdapterListDelete.
     */
    private void hideAdapterDelete() {
        List<MsgEntity.MsgItemBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MsgEntity.MsgItemBean msgItemBean = data.get(i);
            msgItemBean.setShowDelete(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showAdapterListDelete() {
        List<MsgEntity.MsgItemBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MsgEntity.MsgItemBean msgItemBean = data.get(i);
            msgItemBean.setShowDelete(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageListSuccess(MsgEntity msgEntity) {
        if (msgEntity != null) {
            if (msgEntity.getCode() == 0) {
                // allTotal is taken from every successful response, so later end checks compare
                // against the newest total.
                allTotal = msgEntity.getTotal();
                List<MsgEntity.MsgItemBean> rows = msgEntity.getRows();
                // A refresh first ends the pull-to-refresh animation and then replaces the rows,
                // while a load-more appends them; loadMoreComplete runs in both paths so the
                // footer can trigger again.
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
                // This is the same end test as onLoadMoreRequested, so a list that fits in one
                // response shows the end footer at once.
                if (mAdapter.getData().size() == allTotal) {
                    mAdapter.loadMoreEnd();
                }
            } else {
                // On a nonzero code the list stays unchanged; the refresh or load-more ends, and a
                // failed load-more page is asked for again on the next load-more.
                ToastUtils.showShort("服务器:code " + msgEntity.getCode());
                if (isRefresh) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                }
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onMessageDeleteOrReadSuccess(BaseBean baseBean) {
        // A null bean is ignored, and a nonzero code shows the server message and leaves edit mode
        // on.
        if (baseBean != null) {
            if (baseBean.getCode() == 0) {
                ToastUtils.showShort("操作成功");
                // Success hides the bottom bar, leaves edit mode and reloads page 1, whose rows
                // replace the current ones.
                llBottom.setVisibility(View.GONE);
                isDelete = false;
                isRefresh = true;
                pageNum = 1;
                mPresenter.getMessageList(userId, pageNum);
                tvEdit.setText("编辑");
            } else {
                ToastUtils.showShort(baseBean.getMsg());
            }
        }
    }

    @Override
    public void onMessageDetails(MessageDetailsEntity msgEntity) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DataEvent dateEvent) {
        // Only type 2 events act here; they reload page 1 the same way a pull-to-refresh does, but
        // without its animation.
        if (dateEvent.getType() == 2) {
            isRefresh = true;
            pageNum = 1;
            mPresenter.getMessageList(userId, pageNum);
        }
    }
}
