/*
 * One page of help questions in the customer centre. initViews reads the page index from the
 * arguments and adds two fixed questions for that index to data. onLoadData then builds the
 * RecyclerView and hands it whatever data holds at that moment. Tapping a row starts
 * ProblemDetailsActivity with that row's bean.
 */
package com.lanrario.yidriver.kefu.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseLazyFragment;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.kefu.CustomWenTiBean;
import com.lanrario.yidriver.kefu.ProblemDetailsActivity;
import com.lanrario.yidriver.kefu.adapter.ProblemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProblemFragment extends BaseLazyFragment {

    @BindView(R.id.pro_rv)
    RecyclerView mRv;
    ProblemAdapter mAdapter;
    int pos;
    List<CustomWenTiBean> data = new ArrayList<>();

    /**
     * The index goes into the arguments Bundle, so it survives the system recreating the fragment.
     * Values 0 to 3 match the positions in CustomerCenterActivity.titles.
     */
    public static final ProblemFragment getInstance(int pos) {
        ProblemFragment fragment = new ProblemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_problem;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onLoadData() {
        initRv();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Any index outside 0 to 3 matches no case, so data stays empty and the page shows an
        // empty list.
        pos = getArguments().getInt("pos");
        switch (pos) {
            case 0:
                CustomWenTiBean bean1 = new CustomWenTiBean();
                // Each bean's type equals the page index; for example, page 2 gives both of its
                // beans type 2.
                bean1.setType(0);
                bean1.setTitle("1.收不到验证码？");
                bean1.setDetails("如网络信号不好，建议您稍后尝试，或者移动到信号流畅的区域");
                data.add(bean1);
                CustomWenTiBean bean2 = new CustomWenTiBean();
                bean2.setType(0);
                bean2.setTitle("2.忘记登录密码");
                bean2.setDetails("如果忘记密码，我们可以采取快捷登录的方式登录，或者通过找回密码来找回账号密码");
                data.add(bean2);
                break;
            case 1:
                CustomWenTiBean bean3 = new CustomWenTiBean();
                bean3.setType(1);
                bean3.setTitle("1.收不到验证码？");
                bean3.setDetails("如网络信号不好，建议您稍后尝试，或者移动到信号流畅的区域");
                data.add(bean3);
                CustomWenTiBean bean4 = new CustomWenTiBean();
                bean4.setType(1);
                bean4.setTitle("2.登录密码设置？");
                bean4.setDetails("密码必须为6-12位，必须包含数字，字母，符号中至少2种元素");
                data.add(bean4);
                break;
            case 2:
                CustomWenTiBean bean5 = new CustomWenTiBean();
                bean5.setType(2);
                bean5.setTitle("1.能否同时叫多名代驾司机？");
                bean5.setDetails("可以的，可以通过用户端选择多名司机");
                data.add(bean5);
                CustomWenTiBean bean6 = new CustomWenTiBean();
                bean6.setType(2);
                bean6.setTitle("2.与代驾司机产生误解，矛盾？");
                bean6.setDetails("如果产生矛盾，可以联系客服来解决您的问题。如果有必要，也可以直接联系报警电话110");
                data.add(bean6);
                break;
            case 3:
                CustomWenTiBean bean7 = new CustomWenTiBean();
                bean7.setType(3);
                bean7.setTitle("1.我已经支付了，但是订单没有结束？");
                // The two string parts are joined into one details text.
                bean7.setDetails("如果您已经结束了本次代驾服务，可以与代驾师傅联系，终止服务。" +
                        "如果代驾司机不好联系，您也可以联系客服");
                data.add(bean7);
                CustomWenTiBean bean8 = new CustomWenTiBean();
                bean8.setType(3);
                bean8.setTitle("2.优惠券不能使用？");
                bean8.setDetails("优惠券仅在线上支付中可以使用，请仔细阅读优惠券可用说明。如果仍不能正常使用，请联系客服");
                data.add(bean8);
                break;
        }

    }

    private void initRv() {
        // This uses a vertical linear layout, one question per row.
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ProblemAdapter(R.layout.item_problem_lay);
        mRv.setAdapter(mAdapter);
        // Rows appear in the order they were added, so the number prefixes such as "1." and "2."
        // match the row order.
        mAdapter.setNewData(data);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The bean is read from the adapter's own data at the clicked position, so it is
               // the row the user tapped.
               CustomWenTiBean bean = (CustomWenTiBean) adapter.getData().get(position);
               Bundle bundle = new Bundle();
               bundle.putSerializable("bean", bean);
               // ActivityUtils puts the bundle into the intent as extras, so the key "bean" is the
               // one ProblemDetailsActivity reads.
               ActivityUtils.startActivity(bundle, ProblemDetailsActivity.class);
            }
        });
    }

}
