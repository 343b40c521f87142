/*
 * Binds AdminLoginActivity's two input fields, routes clicks on six views to its onClick, and
 * undoes all of it in unbind. The constructor fills the activity's fields and keeps each clickable
 * view in a field of its own. unbind needs those references to remove the listeners and drop the
 * views.
 */
package com.lanrario.yidriver.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class AdminLoginActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private AdminLoginActivity target;

    private View viewBackIv;
    private View viewNextBt;
    private View viewAdminTv;
    private View viewRegisterTv;
    private View viewWxLoginIv;
    private View viewFindPwdTv;

    /**
     * Looks the views up in the activity's whole window.
     */
    public AdminLoginActivity_ViewBinding(AdminLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdminLoginActivity_ViewBinding(final AdminLoginActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the layout or the view has another
        // type. A layout change therefore fails at bind time rather than as a null later.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        viewBackIv = view;
        // Debouncing listeners drop a further click that arrives before the first one has been
        // handled, so a double tap on next_bt sends one login request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_bt, "method 'onClick'");
        viewNextBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.admin_tv, "method 'onClick'");
        viewAdminTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_tv, "method 'onClick'");
        viewRegisterTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_login_iv, "method 'onClick'");
        viewWxLoginIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_pwd_tv, "method 'onClick'");
        viewFindPwdTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The target is cleared before anything else, so a repeated call throws instead of touching
     * views already set to null.
     */
    @Override
    public void unbind() {
        AdminLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPwd = null;

        // Removing the listeners releases the anonymous classes, which hold the activity as
        // target.
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewNextBt.setOnClickListener(null);
        viewNextBt = null;
        viewAdminTv.setOnClickListener(null);
        viewAdminTv = null;
        viewRegisterTv.setOnClickListener(null);
        viewRegisterTv = null;
        viewWxLoginIv.setOnClickListener(null);
        viewWxLoginIv = null;
        viewFindPwdTv.setOnClickListener(null);
        viewFindPwdTv = null;
    }
}
