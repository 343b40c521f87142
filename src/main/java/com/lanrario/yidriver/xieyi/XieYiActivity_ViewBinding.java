/*
 * Binds XieYiActivity's fields and its back click handler to views in its layout; unbind releases
 * them again.
 */
package com.lanrario.yidriver.xieyi;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class XieYiActivity_ViewBinding implements Unbinder {
  private XieYiActivity target;

  private View backIvView;

  @UiThread
  public XieYiActivity_ViewBinding(XieYiActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieYiActivity_ViewBinding(final XieYiActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the id is missing or the view has another type, so the layout must
    // contain the web and title_tv views.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // Debouncing listener, so quick repeated taps on back_iv do not call onClick several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XieYiActivity target = this.target;
    // A second unbind fails fast instead of clearing again; the target reference is dropped first
    // so the binding holds nothing afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
    target.tvTitle = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
