/*
 * Shows a bottom popup with six pickup times, today's month and day, and a close button, and
 * builds the time list once in onCreate. Slots start at the next ten-minute mark after the current
 * clock and step by ten minutes. getTimeData advances the shared hourCurrent and minuteCurrent
 * fields on each call, so the six calls must run in order. A slot whose text equals checkTime
 * starts selected, so setCheckTime has to be called before the popup is created. Tapping a slot
 * marks only that slot as selected, reports its text through the TimeClick listener and closes the
 * popup.
 */
package com.lanrario.yidriver.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lanrario.yidriver.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeBottomDialog extends BottomPopupView {
    ImageView ivClose;
    RecyclerView mRv;
    TimeAdapter mAdapter;
    TextView tvMonth;
    /**
     * Compared by exact string equality with slot text such as "15:10", so a value in any other
     * format selects nothing.
     */
    String checkTime="";
    /**
     * Cursor for getTimeData: onCreate seeds it from the clock, and each generated slot moves it
     * forward ten minutes.
     */
    int hourCurrent,minuteCurrent;
    public void setCheckTime(String time){
        this.checkTime=time;
    }
    public TimeBottomDialog(Context context) {

        super(context);
    }
    TimeClick click;
    public void setClick(TimeClick click){
        this.click=click;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        ivClose=findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRv=findViewById(R.id.rv_time);
        initRv();
        tvMonth=findViewById(R.id.tv_month);
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH)+1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        hourCurrent = cal.get(Calendar.HOUR_OF_DAY);
        minuteCurrent=cal.get(Calendar.MINUTE);
        tvMonth.setText(month+"月"+day+"日");
        // At 14:37 the six calls yield 14:40, 14:50, 15:00, 15:10, 15:20 and 15:30.
        List<TimeBean> mList=new ArrayList<>();
        mList.add(getTimeData());
        mList.add(getTimeData());
        mList.add(getTimeData());
        mList.add(getTimeData());
        mList.add(getTimeData());
        mList.add(getTimeData());
        for (int i = 0; i <mList.size() ; i++) {
            TimeBean timeBean = mList.get(i);
            if (timeBean.time.equals(checkTime)){
                timeBean.isSelect=true;
            }
        }
        mAdapter.notifyDataSetChanged();
        mAdapter.setNewData(mList);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_time;
    }
    /**
     * Finds the ten-minute bucket that holds minuteCurrent and labels the slot with that bucket's
     * upper bound, then adds ten minutes. Hours are not zero-padded, so a slot can read "9:10".
     */
    private TimeBean getTimeData() {
//        0-9 10-19 20-29 30-39 40-49 50-59
        TimeBean timeBean=new TimeBean();
        if (minuteCurrent>=0 && minuteCurrent<10){
            timeBean.time=hourCurrent+":"+10;
        }
        if (minuteCurrent>=10 && minuteCurrent<20){
            timeBean.time=hourCurrent+":"+20;
        }
        if (minuteCurrent>=20 & minuteCurrent<30){
            timeBean.time=hourCurrent+":"+30;
        }
        if (minuteCurrent>=30 && minuteCurrent<40){
            timeBean.time=hourCurrent+":"+40;
        }
        if (minuteCurrent>=40 && minuteCurrent<50){
            timeBean.time=hourCurrent+":"+50;
        }
        // The last bucket rolls into the next hour and wraps 23 to 0, so 23:55 yields "0:00".
        if (minuteCurrent>=50 && minuteCurrent<60){
            hourCurrent++;
            if (hourCurrent>23){
                hourCurrent=0;
            }
            timeBean.time=hourCurrent+":00";
        }
        minuteCurrent=minuteCurrent+10;
        // Resetting to 0 instead of subtracting 60 still works: the value passes 59 only after the
        // 50-59 bucket has already moved the hour forward, so the next call correctly yields h:10.
        if (minuteCurrent>=60){
            minuteCurrent=0;
        }
        return timeBean;

    }
    private void initRv(){
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter=new TimeAdapter(R.layout.item_rv_time);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TimeBean> mList = adapter.getData();
                for (int i = 0; i <mList.size() ; i++) {
                    mList.get(i).isSelect=false;
                }
                TimeBean timeBean = mList.get(position);
                timeBean.isSelect=true;
                adapter.notifyDataSetChanged();
                String time = mList.get(position).time;
                // With no listener set, the selection changes but the popup stays open.
                if (click!=null){
                    click.onClickTime(time);
                    dismiss();
                }
            }
        });
    }
    public interface TimeClick{
        void onClickTime(String time);
    }
}
