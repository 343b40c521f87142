/*
 * Stand-in for Android-PickerView's TimePickerView: a plain android.app.Dialog at the bottom of the
 * screen with a bar ("取消", title, "确定") over an hour and a minute NumberPicker (in that order),
 * starting at the time the picker was built. "确定" reports today at the picked hour and minute
 * (seconds 0) to the OnTimeSelectListener, with the button as the view; "取消" runs the cancel
 * listener. Either closes the dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener,
                          final View.OnClickListener cancelListener, boolean showHour, boolean showMinute,
                          boolean cyclic, String title, int titleSize, int titleColor, int cancelColor,
                          int submitColor, int buttonSize) {
        Calendar now = Calendar.getInstance();
        final NumberPicker hour = picker(context, 23, now.get(Calendar.HOUR_OF_DAY), cyclic, showHour);
        final NumberPicker minute = picker(context, 59, now.get(Calendar.MINUTE), cyclic, showMinute);

        TextView cancel = text(context, "取消", buttonSize, cancelColor);
        TextView titleView = text(context, title, titleSize, titleColor);
        TextView submit = text(context, "确定", buttonSize, submitColor);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(hour);
        wheels.addView(minute);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(bar);
        content.addView(wheels);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.set(Calendar.HOUR_OF_DAY, hour.getValue());
                picked.set(Calendar.MINUTE, minute.getValue());
                picked.set(Calendar.SECOND, 0);
                picked.set(Calendar.MILLISECOND, 0);
                // The dialog closes before the listener hears the time, while the library's
                // TimePickerView reports the picked time first and then dismisses.
                dialog.dismiss();
                listener.onTimeSelect(picked.getTime(), v);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the cancel listener runs, while the library runs the
                // cancel listener first and then dismisses.
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
    }

    private static NumberPicker picker(Context context, int max, int value, boolean cyclic, boolean shown) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(cyclic);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        return picker;
    }

    private static TextView text(Context context, String text, int sizeSp, int color) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        return view;
    }

    public void show() {
        dialog.show();
    }
}
