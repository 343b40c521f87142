/*
 * Positioned popup with two lists: one holds the current month and the two months before it, the
 * other holds day entries 1日 to 31日. The chosen month is kept in monthStr, which starts at the
 * current month. A month tap only moves the check mark and updates that field. A day tap combines
 * monthStr with the tapped day and sends a long label and a short month-day form through the
 * ItemClick listener. The popup does not close itself here.
 */
package com.lanrario.yidriver.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.PositionPopupView;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.wallet.WaterDayAdapter;
import com.lanrario.yidriver.wallet.WaterMonthAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WaterTimePop extends PositionPopupView {
    RecyclerView rv,rvMonth;
    WaterDayAdapter mAdapter;
    WaterMonthAdapter mAdapter2;
    /**
     * monthStr holds the checked month label in the form year年month月, and day holds the label of
     * the last tapped day.
     */
    String day,monthStr;
    ItemClick click;
    public WaterTimePop(Context context) {
        super(context);
    }
    public void setClick(ItemClick click){
        this.click=click;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        rv=findViewById(R.id.rv_day);
        rvMonth=findViewById(R.id.rv_month);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter=new WaterDayAdapter(R.layout.item_time_lay);
        rv.setAdapter(mAdapter);
        rvMonth.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter2=new WaterMonthAdapter(R.layout.item_month);
        rvMonth.setAdapter(mAdapter2);
        Calendar cal = Calendar.getInstance();
        int year=cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH)+1;
        List<MonthTimeBean> monthList=new ArrayList<>();
        String yearStr=year+"年"+month+"月";
        MonthTimeBean bean=new MonthTimeBean(yearStr);
        monthStr=year+"年"+month+"月";
        bean.setChecked(true);
        monthList.add(bean);
        // For January of year Y the entries become Y年1月, (Y-1)年12月 and (Y-1)年11月, with only the
        // current month checked.
        if (month-1>0){
            String month1Str=year+"年"+(month-1)+"月";
            MonthTimeBean bean2=new MonthTimeBean(month1Str);
            monthList.add(bean2);
        }else {
            // wrap around into the previous year
            String month1Str=(year-1)+"年"+(month-1+12)+"月";
            MonthTimeBean bean2=new MonthTimeBean(month1Str);
            monthList.add(bean2);
        }
        if (month-2>0){
            String month2Str=year+"年"+(month-2)+"月";
            MonthTimeBean bean3=new MonthTimeBean(month2Str);
            monthList.add(bean3);
        }else {
            String month2Str=(year-1)+"年"+(month-2+12)+"月";
            MonthTimeBean bean3=new MonthTimeBean(month2Str);
            monthList.add(bean3);
        }


        mAdapter2.setNewData(monthList);
        List<String> dayList=new ArrayList<>();
        // The list always has 31 entries, whatever the length of the selected month.
        for (int i = 0; i <31 ; i++) {
            dayList.add(i+1+"日");
        }
        mAdapter.setNewData(dayList);
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MonthTimeBean> data1 = adapter.getData();
                for (int i = 0; i <data1.size() ; i++) {
                    data1.get(i).setChecked(false);
                }
                MonthTimeBean monthTimeBean=(MonthTimeBean)adapter.getData().get(position);
                monthTimeBean.setChecked(true);
                // The stored label feeds later day taps. No callback fires on a month tap by
                // itself.
                monthStr=monthTimeBean.getName();
                adapter.notifyDataSetChanged();

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
             day=(String) adapter.getData().get(position);
             if (click!=null){
                 // Strips the year and the 月 suffix from monthStr. For monthStr "Y年3月" and day
                 // "5日" the listener gets "Y年3月5日" and "3-5", with neither part zero-padded.
                 String monthStr1 = monthStr.split("年")[1].replace("月", "");
                 String dayStr=day.replace("日","");
                 click.onClickItemTime(monthStr+day,monthStr1+"-"+dayStr);
             }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_water_time_pop;
    }
    public interface ItemClick{
        void onClickItemTime(String time,String shortTime);
    }
}
