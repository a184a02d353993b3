/*
 * Swaps RefreshPresenter's page source for dao.search; paging, adapter updates and refresh-layout
 * handling stay inherited.
 */
package app.poetry.home.search

import app.home.PoetryAdapter
import app.home.presenter.RefreshPresenter
import com.lordara.poetry.App
import com.lordara.poetry.bean.PoetryBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.Single

/** Pages the poems that match keyword (in rhythmic, author or text), as RefreshPresenter does. */
class SearchHelper(var keyword: String, refreshLayout: RefreshLayout, adapter: PoetryAdapter) :
    RefreshPresenter(refreshLayout, adapter) {

    /**
     * keyword is read on each page request, so assigning a new one and calling refresh() starts
     * the new search from offset 0.
     */
    override fun page(limit: Int, offset: Int): Single<List<PoetryBean>> =
        App.companion.dao.search(keyword, limit, offset)
}
