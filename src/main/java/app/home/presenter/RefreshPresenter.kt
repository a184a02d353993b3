/*
 * Loads poems into a PoetryAdapter page by page and reports each outcome to a RefreshLayout.
 * page() is the overridable source, so subclasses change the query and keep the paging. load()
 * fetches off the main thread, then on it replaces or appends the data and ends the layout's
 * refresh or load-more.
 */
package app.home.presenter

import app.home.PoetryAdapter
import app.home.schedulerForMainThread
import com.lordara.poetry.App
import com.lordara.poetry.bean.PoetryBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.Single

/**
 * Pages the poems into the adapter: refresh() loads the first page again, loadMore() appends the
 * next one; a page shorter than PAGE_SIZE means there is no more.
 */
open class RefreshPresenter(private val refreshLayout: RefreshLayout, private val adapter: PoetryAdapter) {

    protected open fun page(limit: Int, offset: Int): Single<List<PoetryBean>> =
        App.companion.dao.findPage(limit, offset)

    fun refresh() = load(0)

    /** The next page starts after the poems loaded so far. */
    fun loadMore() = load(adapter.data.size)

    private fun load(from: Int) {
        page(PAGE_SIZE, from).schedulerForMainThread().subscribe({ list ->
            if (from == 0) adapter.setNewData(list.toMutableList()) else adapter.addData(list)
            // With 23 poems, offsets 0 and 10 each return 10 and offset 20 returns 3, and 3 < 10
            // marks the end. When the count is an exact multiple of 10, the end comes only with a
            // further, empty page.
            val noMore = list.size < PAGE_SIZE
            when {
                from == 0 && noMore -> refreshLayout.finishRefreshWithNoMoreData()
                // a search starts its first page without the layout refreshing: end a former search's
                // "no more" here
                from == 0 -> refreshLayout.finishRefresh().resetNoMoreData()
                noMore -> refreshLayout.finishLoadMoreWithNoMoreData()
                else -> refreshLayout.finishLoadMore()
            }
        }, {
            // On error the adapter keeps its data and the layout is told the refresh or load
            // failed.
            if (from == 0) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
        })
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
