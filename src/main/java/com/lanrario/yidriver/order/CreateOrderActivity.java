/*
 * Lets a driver create an order by collecting a start time, a phone number, a sex choice and start
 * and end places, then handing a form map to CreateOrderPresenterImpl. Places are picked on
 * AddressSearchActivity and come back as DestinationEvent posts, which onAddress stores in
 * startHis or endHis. The presenter answers through onCreateSuccess, which on code 0 posts a
 * DataEvent and moves to SendOrderActivity with the new order id, closing this screen.
 */
package com.lanrario.yidriver.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.addr.AddressSearchActivity;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.bean.HisDestinationData;
import com.lanrario.yidriver.dialog.SexDialog;
import com.lanrario.yidriver.event.DataEvent;
import com.lanrario.yidriver.event.DestinationEvent;
import com.lanrario.yidriver.map.entity.MapPointData;
import com.lanrario.yidriver.order.bean.OrderDetailsEntity;
import com.lanrario.yidriver.order.bean.OrderStatusBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateOrderActivity extends BaseActivity<CreateOrderPresenterImpl> implements ICreateOrder.ICreateView {


    @BindView(R.id.et_person_phone)
    EditText etPhone;
    @BindView(R.id.tv_order_start)
    TextView tvStartTime;
    @BindView(R.id.person_sex)
    TextView tvSex;
    @BindView(R.id.tv_start_place)
    TextView tvStart;
    @BindView(R.id.tv_end_place)
    TextView tvEnd;

    TimePickerView timePicker;
    /**
     * Location received under "location"; it is only forwarded to both address searches.
     */
    MapPointData mapPointData;
    /**
     * Picked start and end places, set only by onAddress; the commit branch reads their names and
     * coordinates.
     */
    HisDestinationData startHis,endHis;
    /**
     * Read from preferences under "driver_id" and sent as text in the form map.
     */
    int driverId;
    /**
     * Read from preferences under "drivercity", with the literal second argument used when nothing
     * is stored.
     */
    String city;

    @Override
    protected CreateOrderPresenterImpl createPresenter() {
        return new CreateOrderPresenterImpl(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mapPointData = getIntent().getParcelableExtra("location");
        city = SPUtils.getInstance().getString("drivercity","其他");
        Log.e("han","city  "+city);
        driverId = SPUtils.getInstance().getInt("driver_id");
        // The picker must exist before fl_start_time is tapped, so it is built here during setup.
        initTimePicker();
        // Pre-fills the current clock time in the same HH:mm format the picker writes, e.g. 2:05
        // PM shows as 14:05, so the empty-time check normally passes without opening the picker.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String time_str = sdf.format(new Date());
        tvStartTime.setText(time_str);

    }

    /**
     * All six ids route here and are told apart by view id.
     */
    @OnClick({R.id.back_iv,R.id.fl_start_time,R.id.fl_sex,R.id.fl_start,R.id.fl_end,R.id.btn_commit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.fl_start_time:
                // timePicker is built in initViews, so it is null only for a click that arrives
                // before that.
                if(timePicker != null){
                    timePicker.show();
                }
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.fl_sex:
                showSelectDialog(true);
                break;
            // Start and end searches send the same extras and differ only in isStart; in onAddress
            // the event's isStart picks whether startHis or endHis is filled.
            case R.id.fl_start:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isStart",true);
                bundle.putParcelable("location",mapPointData);
                ActivityUtils.startActivity(bundle,AddressSearchActivity.class);
                break;
            case R.id.fl_end:
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("isStart",false);
                bundle1.putParcelable("location",mapPointData);
                ActivityUtils.startActivity(bundle1,AddressSearchActivity.class);
                break;
            // Checks run in the order time, phone, start, end; the first failure shows a toast and
            // returns before any request is made.
            case R.id.btn_commit:
                String startTime = tvStartTime.getText().toString();
                if(TextUtils.isEmpty(startTime)){
                    ToastUtils.showShort("请输入代驾时间");
                    return;
                }
                String phone = etPhone.getText().toString();
                // Only the length is checked, so exactly 11 characters pass, while 10 or 12 are
                // rejected.
                if(TextUtils.isEmpty(phone)||phone.length()!=11){
                    ToastUtils.showShort("请输入联系方式");
                    return;
                }
                String sex = tvSex.getText().toString();
                if (TextUtils.isEmpty(tvStart.getText().toString())) {
                    ToastUtils.showShort("请输入开始地");
                    return;
                }
                if (TextUtils.isEmpty(tvEnd.getText().toString())) {
                    ToastUtils.showShort("请输入结束地");
                    return;
                }
                Map<String,String> map = new HashMap<>();
                map.put("startTime",startTime);
                map.put("phone",phone);

                map.put("startAddr",startHis.getName());//起始地下地址
                map.put("startAddr1",startHis.getAllName());//实际小的下地址
                // Coordinates go longitude first, e.g. latitude 39.9 and longitude 116.4 become
                // "116.4,39.9"; endIp uses the same order.
                map.put("startIp",startHis.getLatLng().longitude+","+startHis.getLatLng().latitude);//起始地定位


                map.put("endAddr",endHis.getName());//目的地下地址
                map.put("endAddr1",endHis.getAllName());//结束小的下地址
                map.put("endIp",endHis.getLatLng().longitude +","+endHis.getLatLng().latitude);//结束地定位


                // Concatenation with an empty string turns the int into text for the String map.
                map.put("driverId",driverId+"");
                map.put("city",city);


                // The request is asynchronous; its result arrives later in onCreateSuccess.
                mPresenter.createOrder(map);
                break;
        }
    }

    private void initTimePicker() {
        // Builds an inline picker, not a dialog, whose type flags (year, month, day, hour, minute,
        // second) enable only the hour and minute wheels, which wrap around; a pick is written to
        // tvStartTime as HH:mm.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String time_str = sdf.format(date);
                tvStartTime.setText(time_str);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .isDialog(false)
                .isCyclic(true)
                .setCancelColor(Color.parseColor("#343434"))
                .setTitleSize(15)
                .setTitleText("开始时间")
                .setTitleColor(Color.parseColor("#343434"))
                .setSubmitColor(Color.parseColor("#08c160"))
                .setSubCalSize(15)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling only logs, so tvStartTime keeps its previous value.
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Shows SexDialog through XPopup; a pick copies the chosen label into tvSex and ignores the
     * isSex flag, and either button dismisses the dialog.
     */
    private void showSelectDialog(boolean selected) {
        SexDialog dialog = new SexDialog(this);
        dialog.setSex(selected);
        dialog.setClick(new SexDialog.onItemClick() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onClick(String sex, boolean isSex) {
                tvSex.setText(sex);
                dialog.dismiss();
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }


    /**
     * Runs on the main thread, so it can update views. A null bean still overwrites startHis or
     * endHis but leaves the shown text unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddress(DestinationEvent destinationEvent) {
        if (destinationEvent.isStart()){
            startHis = destinationEvent.getBean();
            if(startHis != null){
                tvStart.setText(startHis.getName());
            }
        }else{
            endHis = destinationEvent.getBean();
            if(endHis != null){
                tvEnd.setText(endHis.getName());
            }
        }
    }

    @Override
    public void onCreateSuccess(OrderDetailsEntity bean) {
        // Only code 0 counts as success; a null bean or any other code leaves the user on this
        // form.
        if (bean!= null && bean.getCode() == 0) {
            // Posts DataEvent with value 4 so other EventBus subscribers can react before this
            // screen closes.
            EventBus.getDefault().post(new DataEvent(4));
            OrderStatusBean orderBaseDataBean = bean.getData();
            String strStartAddress = orderBaseDataBean.getStartIp();
            String strEndAddress = orderBaseDataBean.getEndIp();
            int order_id = orderBaseDataBean.getId();
            Bundle bundle = new Bundle();
            bundle.putInt("id", order_id);
            // The start and end extras carry the server's startIp and endIp strings, not the place
            // names.
            bundle.putString("start", strStartAddress);
            bundle.putString("end", strEndAddress);
            bundle.putBoolean("isCreate",true);
            ActivityUtils.startActivity(bundle, SendOrderActivity.class);
            // Finishing removes the form, so going back from SendOrderActivity skips it.
            finish();
        }
    }

    @Override
    public void onError(int code) {

    }

    @Override
    protected void onDestroy() {
        // The base teardown runs first, then the references held by this activity are dropped.
        super.onDestroy();
        if(mapPointData != null){
            mapPointData = null;
        }
        if(startHis != null){
            startHis = null;
        }
        if(endHis != null){
            endHis = null;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_create_order;
    }

    /**
     * onAddress receives the place picks only through EventBus, so the base class must register
     * this activity.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }
}
