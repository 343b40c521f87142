/*
 * Stand-in for XPopup's PopupAnimation: the one value the app names (the stand-in plays no animation).
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
