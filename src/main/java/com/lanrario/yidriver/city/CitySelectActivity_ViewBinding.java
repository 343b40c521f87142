/*
 * Connects CitySelectActivity to its layout: it finds each required view under a root view, stores
 * it in the matching activity field, and sends taps on the cancel view to onClick through a
 * debouncing listener. unbind undoes this and may run only once.
 */
package com.lanrario.yidriver.city;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;
import com.lanrario.yidriver.city.view.IndexBar;

public class CitySelectActivity_ViewBinding implements Unbinder {
    private CitySelectActivity target;

    private View cancelView;

    public CitySelectActivity_ViewBinding(CitySelectActivity target) {
        // With no root given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
        this.target = target;

        target.tv_choose_city = Utils.findRequiredViewAsType(source, R.id.tv_choose_city, "field 'tv_choose_city'", TextView.class);
        target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.city_rv, "field 'recyclerView'", RecyclerView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etInput'", EditText.class);

        // Kept in a field so unbind can detach its listener.
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CitySelectActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_choose_city = null;
        target.tvSideBarHint = null;
        target.indexBar = null;
        target.recyclerView = null;
        target.etInput = null;
        // Removing the listener drops its reference to the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
