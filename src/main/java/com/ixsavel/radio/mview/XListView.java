/*
 * A ListView with one fixed header row and one fixed footer row whose inner content starts hidden.
 * A touch gesture at the list top opens the header and, when released past the pull distance,
 * calls onRefresh. A footer tap, or a scroll that comes to rest with the footer visible, calls
 * onLoadMore. Each callback runs once until the owner ends it with stopRefresh, finishLoadMore or
 * onRefreshComplete. Both gestures stay off until setPullRefreshEnable and setPullLoadEnable turn
 * them on, and nothing is asked without a listener.
 */
package com.ixsavel.radio.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsavel.radio.R;
import com.ixsavel.radio.data.TimeUtil;

/**
 * The panels' list: pulled down at its top it asks its listener to refresh, and its footer (tapped,
 * or reached by scrolling) asks for the next page while more can be loaded.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /** How far a pull must go, in pixels, to refresh. */
    private static final int PULL_DISTANCE = 80;

    /**
     * The owner's callbacks. Each is called again only after the matching stop method, so a slow
     * answer is not requested twice.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener listener;
    private final View header;
    private final TextView headerHint;
    private final TextView headerTime;
    private final View footer;
    private final TextView footerHint;
    private boolean pullRefreshEnabled;
    private boolean pullLoadEnabled;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * -1 means no press is being tracked, so moves and releases without a down event change
     * nothing.
     */
    private float downY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against the list for its layout params but not attached; addHeaderView below
        // attaches it.
        header = inflater.inflate(R.layout.xlistview_header, this, false);
        headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        footer = inflater.inflate(R.layout.xlistview_footer, this, false);
        footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Added as not selectable, but it still takes list position 0, so item positions run one
        // higher than row indexes.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        // Only the inner content is hidden, so the header and footer rows stay in the list and
        // keep their positions.
        header.findViewById(R.id.xlistview_header_content).setVisibility(GONE);
        footer.findViewById(R.id.xlistview_footer_content).setVisibility(GONE);
        setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
    }

    /**
     * Whether the footer offers a next page.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        // Turning paging off also drops an unfinished load, so a later enable is not blocked by
        // it.
        if (!enable) loadingMore = false;
        footer.findViewById(R.id.xlistview_footer_content).setVisibility(enable ? VISIBLE : GONE);
        footerHint.setText(R.string.xlistview_footer_hint_normal);
        footer.findViewById(R.id.xlistview_footer_progressbar).setVisibility(GONE);
    }

    /**
     * The footer asks for the next page, once until the page arrives.
     */
    public void startLoadMore() {
        // Stops a second request while one runs, and any request while paging is off or no
        // listener is set.
        if (!pullLoadEnabled || loadingMore || listener == null) return;
        loadingMore = true;
        // The footer shows the loading text and its spinner until finishLoadMore.
        footerHint.setText(R.string.xlistview_header_hint_loading);
        footer.findViewById(R.id.xlistview_footer_progressbar).setVisibility(VISIBLE);
        listener.onLoadMore();
    }

    /**
     * The header asks for the first page again.
     */
    public void startRefresh() {
        if (!pullRefreshEnabled || refreshing || listener == null) return;
        refreshing = true;
        // The header stays open with the loading text until stopRefresh.
        header.findViewById(R.id.xlistview_header_content).setVisibility(VISIBLE);
        headerHint.setText(R.string.xlistview_header_hint_loading);
        listener.onRefresh();
    }

    public void stopRefresh() {
        // The time of the last refresh changes only when a refresh actually ran.
        if (refreshing) {
            refreshing = false;
            headerTime.setText(TimeUtil.currentHourMinute());
        }
        // The header is hidden either way, including after a pull that never refreshed.
        header.findViewById(R.id.xlistview_header_content).setVisibility(GONE);
    }

    public void finishLoadMore() {
        // Clears the flag unconditionally, so a call with no load running only resets the footer.
        loadingMore = false;
        footerHint.setText(R.string.xlistview_footer_hint_normal);
        footer.findViewById(R.id.xlistview_footer_progressbar).setVisibility(GONE);
    }

    /**
     * Ends a refresh or a page load, whichever runs.
     */
    public void onRefreshComplete() {
        stopRefresh();
        finishLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Past half the pull distance (40 px) at the top, the header opens; past the full
                // 80 px, its hint reads ready. A 60 px drag shows the normal hint and a 90 px drag
                // the ready hint.
                if (pullRefreshEnabled && getFirstVisiblePosition() == 0 && downY >= 0
                        && ev.getY() - downY > PULL_DISTANCE / 2) {
                    header.findViewById(R.id.xlistview_header_content).setVisibility(VISIBLE);
                    headerHint.setText(ev.getY() - downY > PULL_DISTANCE
                            ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release beyond 80 px at the top refreshes. Otherwise the header closes, unless
                // a refresh is still running.
                if (pullRefreshEnabled && getFirstVisiblePosition() == 0 && downY >= 0
                        && ev.getY() - downY > PULL_DISTANCE) {
                    startRefresh();
                } else if (!refreshing) {
                    header.findViewById(R.id.xlistview_header_content).setVisibility(GONE);
                }
                // Reset so that the next gesture needs its own down event.
                downY = -1;
                break;
        }
        // Every event still reaches the list's own scrolling and clicks.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer rows, so count − 1 is the footer: with 10 rows
        // the count is 12 and the footer is at 11.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    /**
     * Required by the interface; loading waits for the scroll to settle instead.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
