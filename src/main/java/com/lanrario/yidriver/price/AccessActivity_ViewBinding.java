/*
 * Connects AccessActivity to its layout. The constructor looks up the list and rating views by id
 * into the activity's fields and routes taps on the back and commit views to onClick, and unbind
 * reverses all of it. The one-argument constructor searches the window's decor view, so the
 * content view must be set before binding.
 */
package com.lanrario.yidriver.price;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lanrario.yidriver.R;

public class AccessActivity_ViewBinding implements Unbinder {
  private AccessActivity target;

  private View backIvView;

  private View btnCommitView;

  public AccessActivity_ViewBinding(AccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccessActivity_ViewBinding(final AccessActivity target, View source) {
    this.target = target;

    View view;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing these views fails here at bind time.
    target.mRvNo = Utils.findRequiredViewAsType(source, R.id.pj_rv1, "field 'mRvNo'", RecyclerView.class);

    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.rating1, "field 'ratingBar1'", SimpleRatingBar.class);

    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccessActivity target = this.target;
    // A second unbind is rejected; clearing target first marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNo = null;
    target.ratingBar1 = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
