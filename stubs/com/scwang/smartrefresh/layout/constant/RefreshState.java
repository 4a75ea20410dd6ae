// Stand-in for SmartRefreshLayout 1 (com.scwang.smartrefresh): the states this stand-in passes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    Refreshing,
    Loading
}
