/*
 * Butter Knife binding for UpLoadCardsActivity. It looks up eight views by id under a root view,
 * stores the six image slots in the activity's fields, and sends a click on any of the eight to
 * the activity's onClick through a debouncing listener. It keeps its own reference to each view so
 * that unbind can remove the listeners. unbind clears the fields and listeners, and calling it a
 * second time throws.
 */
package com.lanrario.yidriver.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrario.yidriver.R;

public class UpLoadCardsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private UpLoadCardsActivity target;

  /**
   * These view references exist only so that unbind can detach the click listeners.
   */
  private View idCard1View;

  private View idCard2View;

  private View idCard3View;

  private View idCard4View;

  private View idCard5View;

  private View idCard6View;

  private View backView;

  private View nextView;

  public UpLoadCardsActivity_ViewBinding(UpLoadCardsActivity target) {
    // Uses the window's decor view as the root, so the bound ids must be in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadCardsActivity_ViewBinding(final UpLoadCardsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field and method if the id is not
    // found under the root.
    view = Utils.findRequiredView(source, R.id.id_card_iv1, "field 'idCard1' and method 'onClick'");
    // castView checks that the found view is a RoundedImageView before assigning it to the field.
    target.idCard1 = Utils.castView(view, R.id.id_card_iv1, "field 'idCard1'", RoundedImageView.class);
    idCard1View = view;
    // The debouncing listener ignores a click that comes before the previous one's handling has
    // been reset, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_iv2, "field 'idCard2' and method 'onClick'");
    target.idCard2 = Utils.castView(view, R.id.id_card_iv2, "field 'idCard2'", RoundedImageView.class);
    idCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_iv3, "field 'idCard3' and method 'onClick'");
    target.idCard3 = Utils.castView(view, R.id.id_card_iv3, "field 'idCard3'", RoundedImageView.class);
    idCard3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_iv4, "field 'idCard4' and method 'onClick'");
    target.idCard4 = Utils.castView(view, R.id.id_card_iv4, "field 'idCard4'", RoundedImageView.class);
    idCard4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_iv5, "field 'idCard5' and method 'onClick'");
    target.idCard5 = Utils.castView(view, R.id.id_card_iv5, "field 'idCard5'", RoundedImageView.class);
    idCard5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_iv6, "field 'idCard6' and method 'onClick'");
    target.idCard6 = Utils.castView(view, R.id.id_card_iv6, "field 'idCard6'", RoundedImageView.class);
    idCard6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and next views have no field in the activity; only their click listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpLoadCardsActivity target = this.target;
    // A second unbind throws instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding no longer holds the activity even if a later step
    // fails.
    this.target = null;

    target.idCard1 = null;
    target.idCard2 = null;
    target.idCard3 = null;
    target.idCard4 = null;
    target.idCard5 = null;
    target.idCard6 = null;

    // Removing the listeners stops the views from keeping references that lead back to the
    // activity.
    idCard1View.setOnClickListener(null);
    idCard1View = null;
    idCard2View.setOnClickListener(null);
    idCard2View = null;
    idCard3View.setOnClickListener(null);
    idCard3View = null;
    idCard4View.setOnClickListener(null);
    idCard4View = null;
    idCard5View.setOnClickListener(null);
    idCard5View = null;
    idCard6View.setOnClickListener(null);
    idCard6View = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
