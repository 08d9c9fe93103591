// Stand-in for the SmartRefreshLayout 1.x library (refresh layout), written from how this app calls it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull to refresh through androidx SwipeRefreshLayout around one child, plus load-more: when the
 * user scrolls the list inside (a RecyclerView, ListView or ScrollView) to its end, onLoadMore is
 * called, unless load-more is disabled, no more data is set, or a refresh or load is running.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean loading;
    private boolean refreshPending;
    private View scrollTarget;

    private final Runnable autoRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshPending = false;
            setRefreshing(true);
            notifyRefresh();
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                tryLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                notifyRefresh();
            }
        });
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void tryLoadMore() {
        if (enableLoadMore && !noMoreData && !loading && !isRefreshing() && !refreshPending
                && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        // Here this is only a flag that stops load-more; the library also switches its footer to
        // its no-more-data look.
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This stops the spinner at once, with no finish animation as in the library.
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // This only clears the flag that blocks the next load-more; there is no footer for the
        // library to hide.
        loading = false;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (isRefreshing() || refreshPending) {
            return false;
        }
        refreshPending = true;
        // The refresh starts on the next main-thread turn, without the pull-down animation that
        // the library's autoRefresh plays.
        handler.post(autoRefreshRunnable);
        return true;
    }

    /** The first scrollable view inside, which decides whether a pull down scrolls or refreshes. */
    private static View findScrollTarget(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrollTarget instanceof RecyclerView) {
            ((RecyclerView) scrollTarget).removeOnScrollListener(scrollListener);
        }
        scrollTarget = null;
        for (int i = 0; i < getChildCount() && scrollTarget == null; i++) {
            scrollTarget = findScrollTarget(getChildAt(i));
        }
        if (scrollTarget instanceof RecyclerView) {
            ((RecyclerView) scrollTarget).addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoRefreshRunnable);
        refreshPending = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollTarget != null) {
            return scrollTarget.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // A drag up that the list can no longer take (at its end, or too short to scroll).
        if (type == ViewCompat.TYPE_TOUCH && dyUnconsumed > 0) {
            tryLoadMore();
        }
    }
}
