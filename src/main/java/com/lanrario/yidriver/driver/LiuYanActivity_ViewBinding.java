/*
 * Binds LiuYanActivity's etInput field and sends clicks on back_iv and save_tv to its onClick
 * through debouncing listeners. unbind clears the field, detaches both listeners and throws if
 * called a second time.
 */
package com.lanrario.yidriver.driver;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class LiuYanActivity_ViewBinding implements Unbinder {
  private LiuYanActivity target;

  private View backIvView;

  private View saveTvView;

  public LiuYanActivity_ViewBinding(LiuYanActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public LiuYanActivity_ViewBinding(final LiuYanActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // back_iv and save_tv are bound only for clicks; the views are kept solely so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onClick'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiuYanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the EditText be released with the layout; any later access in the
    // activity sees null.
    target.etInput = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
