/*
 * Binds HistoryDestinationFragment's mRvHistory to the rv_history view found in the given source
 * view, and throws if it is missing or not a RecyclerView. unbind clears the field and refuses a
 * second call.
 */
package com.lanrario.yidriver.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class HistoryDestinationFragment_ViewBinding implements Unbinder {
  private HistoryDestinationFragment target;

  public HistoryDestinationFragment_ViewBinding(HistoryDestinationFragment target, View source) {
    this.target = target;

    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryDestinationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHistory = null;
  }
}
