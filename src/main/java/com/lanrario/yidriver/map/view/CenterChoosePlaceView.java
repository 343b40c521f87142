/*
 * A vertical, horizontally centred LinearLayout that inflates view_center_choose_place as its own
 * children. The package-private view fields are not assigned in this class. Instead, the
 * constructor hands itself to CenterChoosePlaceView_ViewBinding right after inflation, when the
 * layout's views already exist.
 */
package com.lanrario.yidriver.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrario.yidriver.R;

/**
 * 地图中心选点:中心的图钉和上方的信息框(上车时间、加载中、无网络)。
 */
public class CenterChoosePlaceView extends LinearLayout {

    ImageView ivCenter;
    View infoView;
    TextView tvChuTime;
    LinearLayout llHaveNet;
    ImageView ivLoading;
    LinearLayout llLeft;
    TextView tvNoHaveNet;

    public CenterChoosePlaceView(Context context) {
        this(context, null);
    }

    public CenterChoosePlaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_center_choose_place, this);
        new CenterChoosePlaceView_ViewBinding(this);
    }
}
