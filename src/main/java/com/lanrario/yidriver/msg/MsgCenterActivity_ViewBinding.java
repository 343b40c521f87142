/*
 * Connects MsgCenterActivity to its layout. It looks up the list, the refresh layout, the bottom
 * bar and the edit label by id and stores them in the activity's fields. It routes clicks on the
 * edit, back, read and delete views to the activity's onClick. unbind reverses this and may run
 * only once.
 */
package com.lanrario.yidriver.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanrario.yidriver.R;

public class MsgCenterActivity_ViewBinding implements Unbinder {
    private MsgCenterActivity target;

    private View editTvView;
    private View backIvView;
    private View readTvView;
    private View deleteTvView;

    public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
        // When no source view is given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MsgCenterActivity_ViewBinding(final MsgCenterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is missing from the
        // layout or has a different view type.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.msg_rv, "field 'mRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // The edit view is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.edit_tv, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.edit_tv, "field 'tvEdit'", TextView.class);
        editTvView = view;
        // DebouncingOnClickListener drops a click that follows another too soon, so a quick double
        // tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.read_tv, "method 'onClick'");
        readTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_tv, "method 'onClick'");
        deleteTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MsgCenterActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.refreshLayout = null;
        target.llBottom = null;
        target.tvEdit = null;

        // Each listener is removed because the anonymous listeners hold the activity, and the
        // views would otherwise keep it reachable.
        editTvView.setOnClickListener(null);
        editTvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        readTvView.setOnClickListener(null);
        readTvView = null;
        deleteTvView.setOnClickListener(null);
        deleteTvView = null;
    }
}
