/*
 * Binds SearchDestinationFragment's mRv to the rv_history view in the given source view, and
 * throws if the view is missing or of another type. unbind nulls the field and throws if called
 * twice.
 */
package com.lanrario.yidriver.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class SearchDestinationFragment_ViewBinding implements Unbinder {
  private SearchDestinationFragment target;

  public SearchDestinationFragment_ViewBinding(SearchDestinationFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchDestinationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
