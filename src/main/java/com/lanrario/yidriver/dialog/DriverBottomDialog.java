/*
 * Bottom popup that lists the numbers 1 to 5 and reports the one tapped. The caller sets the
 * preselected number with setNum and the callback with setClick before the popup is created.
 * onCreate builds the rows and marks the row whose value equals num. The item click clears all
 * marks, marks the tapped row and sends its number.
 */
package com.lanrario.yidriver.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lanrario.yidriver.R;

import java.util.ArrayList;
import java.util.List;

public class DriverBottomDialog extends BottomPopupView {
    NumClick click;
    ImageView ivClose;
    RecyclerView mRv;
    TimeAdapter mAdapter;
    /**
     * Preselected value; 0 or anything outside 1 to 5 leaves every row unmarked.
     */
    int num;

    public void setNum(int num) {
        this.num = num;
    }

    public void setClick(NumClick click) {
        this.click = click;
    }

    public DriverBottomDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mRv = findViewById(R.id.rv_driver);
        initRv();
        List<TimeBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            TimeBean timeBean = new TimeBean();
            // Row i holds i + 1, so a num of 3 marks the third row.
            if (num == i + 1) {
                timeBean.isSelect = true;
            }
            timeBean.time = (i + 1) + "";
            list.add(timeBean);
        }
        mAdapter.setNewData(list);
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TimeAdapter(R.layout.item_rv_driver);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TimeBean> data = adapter.getData();
                // Clearing every flag before setting one keeps at most one row selected.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isSelect = false;
                }
                data.get(position).isSelect = true;
                String time = data.get(position).time;
                if (click != null) {
                    // The time text is always one of the digits built in onCreate, so parsing it
                    // back yields 1 to 5.
                    click.onClickNum(Integer.valueOf(time));
                    dismiss();
                }
            }
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_driver;
    }

    public interface NumClick {
        void onClickNum(int value);
    }
}
