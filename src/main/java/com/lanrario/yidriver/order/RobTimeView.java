/*
 * A ConstraintLayout that inflates custome_rob_time into itself and draws the v_gray1 view as a
 * bar whose width is len/allTime of 188dp, set through setLen.
 */
package com.lanrario.yidriver.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrario.yidriver.R;

public class RobTimeView extends ConstraintLayout {
    View viewGreen;
    /**
     * The denominator for setLen; with 15, a len of 15 gives the full 188dp.
     */
    int allTime = 15;
    public RobTimeView(Context context) {
        super(context);
        initView(context);
    }

    public RobTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setLen(int len) {
        LayoutParams layoutParams = (LayoutParams) viewGreen.getLayoutParams();
        // The multiply runs before the integer divide, e.g. at 3x density 564 * 5 / 15 = 188 px. A
        // len above allTime gives more than 188dp, and an allTime of 0 divides by zero.
        layoutParams.width = SizeUtils.dp2px(188) * len / allTime;
        viewGreen.setLayoutParams(layoutParams);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.custome_rob_time, this);
        viewGreen = view.findViewById(R.id.v_gray1);
    }
}
