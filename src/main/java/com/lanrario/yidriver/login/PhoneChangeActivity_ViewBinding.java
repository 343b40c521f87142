/*
 * Binds PhoneChangeActivity's phone label, FourCodeView and countdown text, routes clicks on three
 * views to its onClick, and reverses both in unbind. Each clickable view is kept in a field so
 * unbind can remove its listener.
 */
package com.lanrario.yidriver.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class PhoneChangeActivity_ViewBinding implements Unbinder {
    private PhoneChangeActivity target;

    private View viewTimeDownTv;
    private View viewBackIv;
    private View viewLoginBt;

    /**
     * Uses the activity's decor view as the root for every lookup.
     */
    public PhoneChangeActivity_ViewBinding(PhoneChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneChangeActivity_ViewBinding(final PhoneChangeActivity target, View source) {
        this.target = target;

        View view;
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'tvPhone'", TextView.class);
        target.fourCodeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'fourCodeView'", FourCodeView.class);
        // time_down_tv is both a field and a click target. It is looked up once as a plain View
        // for the listener, then cast to TextView for the field; castView throws if the view is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.time_down_tv, "field 'tvTimeDown' and method 'onClick'");
        target.tvTimeDown = Utils.castView(view, R.id.time_down_tv, "field 'tvTimeDown'", TextView.class);
        viewTimeDownTv = view;
        // Debounced like the other clicks, so a fast double tap on resend sends one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        viewBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_bt, "method 'onClick'");
        viewLoginBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneChangeActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.fourCodeView = null;
        target.tvTimeDown = null;

        // Listeners are removed before the view references are dropped, which releases the
        // anonymous listeners that hold the activity.
        viewTimeDownTv.setOnClickListener(null);
        viewTimeDownTv = null;
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewLoginBt.setOnClickListener(null);
        viewLoginBt = null;
    }
}
