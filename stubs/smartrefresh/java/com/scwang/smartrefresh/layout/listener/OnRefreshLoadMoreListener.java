// Stand-in for the SmartRefreshLayout 1.x library (refresh and load-more callbacks), written from how this app calls it.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
