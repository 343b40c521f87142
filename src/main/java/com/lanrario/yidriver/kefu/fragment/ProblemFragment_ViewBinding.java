/*
 * Looks up pro_rv in the fragment's view into mRv and clears it again on unbind. It binds no click
 * handlers. A second unbind call throws.
 */
package com.lanrario.yidriver.kefu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class ProblemFragment_ViewBinding implements Unbinder {
    private ProblemFragment target;


    public ProblemFragment_ViewBinding(ProblemFragment target, View source) {
        this.target = target;

        // source is the root view passed in by the caller, not looked up here, so this works with
        // whatever view the fragment inflated.
        target.mRv =Utils.findRequiredViewAsType(source, R.id.pro_rv, "field 'mRv'", RecyclerView.class);

    }


    @Override
    public void unbind() {
        ProblemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv  = null;

    }
}
