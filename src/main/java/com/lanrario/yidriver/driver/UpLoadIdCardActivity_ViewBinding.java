/*
 * Binds UpLoadIdCardActivity's four image fields and routes clicks from six views to its single
 * onClick. Each image view is looked up once, cast to RoundedImageView and stored both as a field
 * and in a matching idCardView field. back_iv and next_bt are bound only for clicks. unbind nulls
 * the four fields, detaches all six listeners, and throws if called again.
 */
package com.lanrario.yidriver.driver;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanrario.yidriver.R;

public class UpLoadIdCardActivity_ViewBinding implements Unbinder {
  private UpLoadIdCardActivity target;

  private View idCardView1;

  private View idCardView2;

  private View idCardView3;

  private View idCardView4;

  private View backIvView;

  private View nextBtView;

  public UpLoadIdCardActivity_ViewBinding(UpLoadIdCardActivity target) {
    // Searches from the decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadIdCardActivity_ViewBinding(final UpLoadIdCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.id_card_iv1, "field 'idCard1' and method 'onClick'");
    // castView throws if the found view is not a RoundedImageView, so a layout type change fails
    // here rather than later in the activity.
    target.idCard1 = Utils.castView(view, R.id.id_card_iv1, "field 'idCard1'", RoundedImageView.class);
    idCardView1 = view;
    // Each debouncing listener forwards to the same onClick, which dispatches on the view id; a
    // quick second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_iv2, "field 'idCard2' and method 'onClick'");
    target.idCard2 = Utils.castView(view, R.id.id_card_iv2, "field 'idCard2'", RoundedImageView.class);
    idCardView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_iv3, "field 'idCard3' and method 'onClick'");
    target.idCard3 = Utils.castView(view, R.id.id_card_iv3, "field 'idCard3'", RoundedImageView.class);
    idCardView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_iv4, "field 'idCard4' and method 'onClick'");
    target.idCard4 = Utils.castView(view, R.id.id_card_iv4, "field 'idCard4'", RoundedImageView.class);
    idCardView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_iv and next_bt have no fields in the activity; the references are held only so unbind
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onClick'");
    nextBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpLoadIdCardActivity target = this.target;
    // target is cleared immediately after this check, so calling unbind twice throws instead of
    // clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idCard1 = null;
    target.idCard2 = null;
    target.idCard3 = null;
    target.idCard4 = null;

    // Detaching each listener releases the anonymous class that captures target, so the views stop
    // referencing the activity.
    idCardView1.setOnClickListener(null);
    idCardView1 = null;
    idCardView2.setOnClickListener(null);
    idCardView2 = null;
    idCardView3.setOnClickListener(null);
    idCardView3 = null;
    idCardView4.setOnClickListener(null);
    idCardView4 = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;
  }
}
