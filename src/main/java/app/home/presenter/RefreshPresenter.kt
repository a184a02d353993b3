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

    /** Where the next page starts: the number of poems loaded so far. */
    var offset = 0
        private set

    protected open fun page(limit: Int, offset: Int): Single<List<PoetryBean>> =
        App.companion.dao.findPage(limit, offset)

    fun refresh() = load(0)

    fun loadMore() = load(offset)

    private fun load(from: Int) {
        page(PAGE_SIZE, from).schedulerForMainThread().subscribe({ list ->
            if (from == 0) adapter.setNewData(list.toMutableList()) else adapter.addData(list)
            offset = from + list.size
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
            if (from == 0) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
        })
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
