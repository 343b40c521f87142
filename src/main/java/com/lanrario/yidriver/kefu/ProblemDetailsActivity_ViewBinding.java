/*
 * Connects ProblemDetailsActivity to its layout. It fills the title and content text views from
 * the view tree and routes clicks on the back view to the activity's no-argument onClick. It keeps
 * the back view so that unbind can remove its listener, then clears the fields.
 */
package com.lanrario.yidriver.kefu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class ProblemDetailsActivity_ViewBinding implements Unbinder {

  private ProblemDetailsActivity target;

  private View backIvView;

  public ProblemDetailsActivity_ViewBinding(ProblemDetailsActivity target) {
    // The decor view serves as the root, so this constructor requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public ProblemDetailsActivity_ViewBinding(ProblemDetailsActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or is not a TextView, so the activity's fields are
    // never left null after binding.
    target.tvTitleWen = Utils.findRequiredViewAsType(source, R.id.wenti_title, "field 'tvTitleWen'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.wenti_content, "field 'tvTitleContent'", TextView.class);

    View view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because the target's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProblemDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleWen = null;
    target.tvTitleContent = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
