/*
 * Adds a footer row to a ListView that asks for the next page when the list comes to rest at its
 * end or when the footer is tapped. The flags hasMore and isLoading decide whether the footer is
 * attached and what it shows. onBottom calls the listener only when more data exists, nothing is
 * loading and a listener is set. Callers load data in the listener, call setHasMore(false) once
 * the end is reached, and must call onBottomComplete after every load, or later loads stay
 * blocked.
 */
package com.meldevo.loadmore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.meldevo.autoloadmore_library.R;

/**
 * 自动加载更多的ListView：底部是ScrollOverLoadingView，列表滚到最后一行(或点击底部)
 * 且还有更多数据时回调OnBottomListener，加载结束后调用onBottomComplete。
 */
public class ScrollOverListView extends ListView {
	private ScrollOverLoadingView footer;
	private View.OnClickListener onBottomListener;
	/**
	 * Starts true, so the footer is attached while the view is being constructed.
	 */
	private boolean hasMore = true;
	private boolean isLoading = false;
	private boolean showFooterWhenNoMore = false;
	private boolean footerAdded = false;

	public ScrollOverListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		footer = new ScrollOverLoadingView(context);
		footer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBottom();
			}
		});
		updateFooter();
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// getCount includes the footer row, so this fires when the footer (or the last
				// item, once the footer is removed) is visible after scrolling stops. A later
				// setOnScrollListener call from outside replaces this listener and stops loading
				// on scroll.
				if (scrollState == SCROLL_STATE_IDLE
						&& getLastVisiblePosition() == getCount() - 1) {
					onBottom();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
	}

	private void onBottom() {
		if (!hasMore || isLoading || onBottomListener == null) {
			return;
		}
		// Set before the callback, so scrolls or taps during the load are ignored until
		// onBottomComplete clears it.
		isLoading = true;
		updateFooter();
		onBottomListener.onClick(footer);
	}

	/** 根据状态显示：加载中 / 点击加载更多 / 没有更多(或隐藏) */
	private void updateFooter() {
		boolean show = hasMore || showFooterWhenNoMore;
		if (show && !footerAdded) {
			addFooterView(footer, null, false);
		} else if (!show && footerAdded) {
			removeFooterView(footer);
		}
		// Tracks attachment so the footer is never added twice or removed when absent.
		footerAdded = show;
		if (isLoading) {
			footer.setLable(getContext().getString(R.string.more_loading));
			footer.setLoadingProgressBarState(View.VISIBLE);
		} else {
			footer.setLable(getContext().getString(hasMore ? R.string.more_load : R.string.more_loadnone));
			footer.setLoadingProgressBarState(View.GONE);
		}
	}

	public void setOnBottomListener(View.OnClickListener onBottomListener) {
		this.onBottomListener = onBottomListener;
	}

	public void setShowFooterWhenNoMore(boolean showFooterWhenNoMore) {
		this.showFooterWhenNoMore = showFooterWhenNoMore;
		updateFooter();
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		updateFooter();
	}

	/** 一次加载结束 */
	public void onBottomComplete() {
		isLoading = false;
		updateFooter();
	}
}
