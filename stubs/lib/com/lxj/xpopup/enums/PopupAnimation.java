package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup's PopupAnimation: the one value the app names (the stand-in plays no animation).
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
