/*
 * Collects a reason for cancelling an order. Five preset reasons are listed and toggled by tap,
 * and a free-text field adds more. Confirm joins the selected reasons and the typed text into one
 * string and sends it with the order id through the presenter's onOrderCancel.
 * onCancelOrderSuccess then opens MainActivity on code 0 or shows the server message.
 */
package com.lanrario.yidriver.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.yidriver.MainActivity;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.order.adapter.PublishAdapter;
import com.lanrario.yidriver.order.bean.OrderListBean;
import com.lanrario.yidriver.order.bean.PublishBean;
import com.lanrario.yidriver.order.send.IMineOrder;
import com.lanrario.yidriver.order.send.MineOrderPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelActivity extends BaseActivity<MineOrderPresenterImpl> implements IMineOrder.MineOrderView {

    @BindView(R.id.rv_rv)
    RecyclerView mRv;

    @BindView(R.id.et_input)
    EditText etInput;

    PublishAdapter mNoAdapter;

    /**
     * List order is also the order in which selected reasons are joined into the sent string.
     */
    public static final String[] titles = {"暂时不需要代驾服务", "找到其他代驾了", "联系不上司机", "距离太远，选择其他方式了", "代驾收费太高"};
    int orderId;

    @Override
    protected MineOrderPresenterImpl createPresenter() {
        return new MineOrderPresenterImpl(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_cancel;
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

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The order id defaults to 0 when the "id" extra is missing, and that 0 would be sent on
        // confirm.
        orderId = getIntent().getIntExtra("id",0);
        initRv();
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setNestedScrollingEnabled(false);
        mNoAdapter = new PublishAdapter(R.layout.item_order_cancel_lay);
        mRv.setAdapter(mNoAdapter);

        List<PublishBean> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            PublishBean bean =new PublishBean();
            bean.name = titles[i];
            list.add(bean);
        }
        mNoAdapter.setNewData(list);

        // Reasons toggle on their own, so several can be selected. The whole list is redrawn to
        // show the new state.
        mNoAdapter.setOnItemClickListener((adapter, view, position) -> {
            PublishBean bean = (PublishBean) adapter.getData().get(position);
            if (bean.isSelect) {
                bean.isSelect = false;
            } else {
                bean.isSelect = true;
            }
            adapter.notifyDataSetChanged();
        });
    }


    @OnClick({R.id.back_iv, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back and cancel both close the screen without sending anything.
            case R.id.back_iv:
            case R.id.tv_cancel:{
                finish();
            }break;
            case R.id.tv_confirm:{
                // 确认
                StringBuffer sb = new StringBuffer();
                String input = etInput.getText().toString();
                // Selected reasons are joined in list order, each followed by a comma, and then
                // the typed text is added. For example, reasons A and C with input "late" give
                // "A,C,late", and with empty input they give "A,C," with the trailing comma kept.
                for (int i = 0; i < mNoAdapter.getData().size(); i++) {
                    PublishBean bean = mNoAdapter.getData().get(i);
                    if (bean.isSelect){
                        sb.append(bean.name+",");
                    }
                }
                sb.append(input);
                String reason = sb.toString();
                // The string is empty only when no reason is selected and the input is empty. One
                // selected reason is enough to pass.
                if (TextUtils.isEmpty(reason)){
                    ToastUtils.showShort("请选择取消代驾原因");
                    return;
                }
                mPresenter.onOrderCancel(orderId,reason);
            }break;
        }
    }

    @Override
    public void onOrderSuccess(OrderListBean o) {

    }

    @Override
    public void onCancelOrderSuccess(BaseBean o) {
        // A null response does nothing. A non-zero code shows the server's message and leaves the
        // screen open.
        if (o!=null){
            if (o.getCode()==0){
                // MainActivity is started on success, and this activity is not finished here.
                ActivityUtils.startActivity(MainActivity.class);
            }else {
                ToastUtils.showShort(o.getMsg());
            }
        }
    }
}
