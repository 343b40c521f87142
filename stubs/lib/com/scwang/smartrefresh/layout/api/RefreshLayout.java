/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the calls the app makes on a refresh layout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Ends the refresh the user started by pulling. */
    RefreshLayout finishRefresh();
}
