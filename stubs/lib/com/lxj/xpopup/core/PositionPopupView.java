/*
 * Stand-in for XPopup's PositionPopupView: a popup placed by the Builder, horizontally centred (or at
 * the left) and moved offsetY down from the middle of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return (centerHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT) | Gravity.CENTER_VERTICAL;
    }
}
