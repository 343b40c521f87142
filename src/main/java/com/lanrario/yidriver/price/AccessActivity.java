/*
 * Collects a star rating and a set of tag selections for one order, and sends them through the
 * presenter. The order id arrives in the "id" intent extra. initRv fills a three-column grid with
 * one toggleable cell per entry of titles and records each rating change in ratStart. On commit, a
 * nonzero rating is required; the selected tag names are joined into one string and passed with
 * the rating to accessOrder. onAccessSuccess closes the screen when the reply code is 0.
 */
package com.lanrario.yidriver.price;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.BaseBean;
import com.lanrario.yidriver.order.adapter.PublishAdapter;
import com.lanrario.yidriver.order.bean.PublishBean;

import java.util.ArrayList;
import java.util.List;

public class AccessActivity extends BaseActivity<AccessPresenterIml> implements IAccessController.IAccessView {
    /**
     * Tag labels, one grid cell each, in this display order; a label's text is also what is sent
     * when its cell is selected.
     */
    public static final String[] titles={"开车平稳安全","路线熟悉","态度亲切友好","服务专业","就位迅速及时","着装整洁得体"};
    @BindView(R.id.rating1)
    SimpleRatingBar ratingBar1;
    @BindView(R.id.pj_rv1)
    RecyclerView mRvNo;
    PublishAdapter mNoAdapter;
    /**
     * Last rating reported by the bar; it stays 0 until the user rates, which the commit check
     * relies on.
     */
    float ratStart;
    /**
     * Read from the "id" extra; 0 when the extra is absent.
     */
    int orderId;

    @Override
    protected AccessPresenterIml createPresenter() {
        return new AccessPresenterIml(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        orderId=getIntent().getIntExtra("id",0);
        initRv();
    }


    private void initRv() {
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        mRvNo.setLayoutManager(gridLayoutManager);
        mRvNo.setNestedScrollingEnabled(false);
        mNoAdapter=new PublishAdapter(R.layout.item_publish_lay);
        mRvNo.setAdapter(mNoAdapter);
        List<PublishBean> list=new ArrayList<>();
        // A fresh bean per title keeps each cell's selection state in these objects, which onClick
        // later reads back through the adapter's data.
        for (int i = 0; i <titles.length ; i++) {
            PublishBean publishBean=new PublishBean();
            publishBean.name=titles[i];
            list.add(publishBean);
        }
        mNoAdapter.setNewData(list);
        mNoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PublishBean bean= (PublishBean) adapter.getData().get(position);
                // Flips the selection of the tapped cell and redraws the whole list so every
                // cell's look follows its isSelect.
                if(bean.isSelect){
                    bean.isSelect=false;
                }else {
                    bean.isSelect=true;
                }
                adapter.notifyDataSetChanged();
            }
        });
        ratingBar1.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                ratStart = rating;
            }
        });
    }

    @OnClick({R.id.back_iv,R.id.btn_commit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.btn_commit:
                // A rating of 0 means no rating has been given yet, so the submit is blocked with
                // a prompt instead.
                if(ratStart==0.0f){
                    ToastUtils.showShort("请为司机打分");
                }else {
                    //拼接内容
                    StringBuffer buffer=new StringBuffer();
                    List<PublishBean> data=mNoAdapter.getData();
                    // Each selected name is appended with a trailing comma, in grid order.
                    // Selecting the first and third cells gives "开车平稳安全,态度亲切友好,"; with nothing
                    // selected the content is an empty string.
                    for (int i = 0; i < data.size(); i++) {
                        PublishBean bean=data.get(i);
                        if(bean.isSelect){
                            buffer.append(bean.name+",");
                        }
                    }
                    String conText=buffer.toString();
                    // The rating is sent as text, so 4.0f becomes "4.0".
                    mPresenter.accessOrder(orderId,ratStart+"",conText);
                }
                break;
        }
    }

    @Override
    public void onAccessSuccess(BaseBean bean) {
        // Only a reply with code 0 shows the success toast and closes the screen; a null bean or
        // any other code leaves it open.
        if(bean!=null&&bean.getCode()==0){
            ToastUtils.showShort("评价成功");
            finish();
        }
    }

    @Override
    public void onError(int code) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_one_access;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

}
