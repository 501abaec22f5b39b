/*
 * Extends DefaultRecyclerView so that scrolling near the end of the list asks a listener to load
 * the next page. Each setLayoutManager call builds a fresh EndlessScrollListener bound to the
 * given layout manager, scales its threshold by span count for grid layouts, and registers it. The
 * listener's onLoadMore forwards to loadMoreListener. Between scrolls it compares item counts to
 * tell when a requested page has arrived, and it restarts paging when the list shrinks.
 * setPagingEnabled and setVisibleThreshold use scrollListener, so setLayoutManager must run before
 * them.
 */
package com.synomex.trugoapp.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class EndlessRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : DefaultRecyclerView(context, attrs) {

    /**
     * When this is null, page requests are dropped. setCallback assigns the same field.
     */
    var loadMoreListener: LoadMoreListener? = null
    /**
     * Assigned only in setLayoutManager, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scrollListener: EndlessScrollListener

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)

        // The new listener starts with page 0 and previousTotal 0. It reads loadMoreListener at
        // call time, so the callback may be set before or after the layout manager.
        scrollListener = object : EndlessScrollListener() {
            override fun onLoadMore(page: Int) {
                loadMoreListener?.onLoadMore(page)
            }
        }

        scrollListener.layoutManager = layout

        // Grids show several items per row, so the default threshold of 1 becomes one row: span
        // count 3 gives a threshold of 3.
        when(layout) {
            is GridLayoutManager -> scrollListener.visibleThreshold *= layout.spanCount
            is StaggeredGridLayoutManager -> scrollListener.visibleThreshold *= layout.spanCount
        }

        addOnScrollListener(scrollListener)
    }

    fun setPagingEnabled(enabled: Boolean) {
        scrollListener.pagingEnabled = enabled
    }

    /**
     * For grids the threshold is counted in rows, so items 2 with span count 4 gives 8 positions.
     * Any other layout manager, including null, uses items unchanged.
     */
    fun setVisibleThreshold(items: Int) {
        scrollListener.apply {
            when(layoutManager) {
                is GridLayoutManager -> {
                    visibleThreshold = items * (layoutManager as GridLayoutManager).spanCount
                }
                is StaggeredGridLayoutManager -> {
                    visibleThreshold = items * (layoutManager as StaggeredGridLayoutManager).spanCount
                }
                else -> {
                    visibleThreshold = items
                }
            }
        }
    }

    fun setCallback(callback: LoadMoreListener?) {
        loadMoreListener = callback
    }

    abstract inner class EndlessScrollListener : RecyclerView.OnScrollListener() {
        /**
         * This is how many positions beyond the last visible item may remain before the next page
         * is requested.
         */
        var visibleThreshold = 1
        var currentPage = 0
        /**
         * Item count recorded when the last page arrived or when the list shrank.
         */
        var previousTotal = 0
        /**
         * Starts true, so the first rise in item count is taken as a page arriving rather than as
         * a reason to load.
         */
        var loading = true
        var pagingEnabled = true

        var layoutManager: RecyclerView.LayoutManager? = null

        abstract fun onLoadMore(page: Int)

        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            if (pagingEnabled) {
                val totalItemCount = layoutManager!!.itemCount
                var lastVisibleItem = 0

                // For a staggered grid, the last visible item is the highest position across all
                // spans. GridLayoutManager is a LinearLayoutManager, so it takes the linear
                // branch. Any other manager leaves the value at 0.
                when (layoutManager) {
                    is StaggeredGridLayoutManager -> {
                        var maxValue = 0
                        val positions = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                        (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(positions)
                        // The first span's position seeds the maximum, and later spans replace it
                        // only when they are larger.
                        positions.forEachIndexed { index, position ->
                            if (index == 0 || position > maxValue) maxValue = position
                        }
                        lastVisibleItem = maxValue
                    }
                    is LinearLayoutManager -> {
                        lastVisibleItem = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    }
                }

                // Fewer items than before means the data was reset, so paging restarts from page
                // 0. An empty list goes back to waiting in the loading state for its first items.
                if ((totalItemCount < previousTotal)) {
                    currentPage = 0
                    previousTotal = totalItemCount
                    if (totalItemCount == 0) {
                        loading = true
                    }
                }

                // A higher count while loading means the requested page has arrived, which
                // unblocks further requests.
                if (loading && (totalItemCount > previousTotal)) {
                    loading = false
                    previousTotal = totalItemCount
                }

                // With threshold 1 and 20 items, a last visible position of 18 gives 18 + 1 >= 19,
                // so page currentPage + 1 is requested. Setting loading then blocks repeat
                // requests until the count rises.
                if (!loading && (lastVisibleItem + visibleThreshold) >= (totalItemCount - 1)) {
                    currentPage++
                    onLoadMore(currentPage)
                    loading = true
                }
            }
        }
    }

    interface LoadMoreListener {
        fun onLoadMore(page: Int)
    }
}
