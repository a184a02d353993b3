/*
 * A search screen that trims the typed keyword and hands it to SearchHelper, which drives
 * refresh_layout and fills poetryAdapter. The keyboard search action and pull-to-refresh both go
 * through performSearch and start a fresh search. Load-more calls the helper directly. Row taps
 * and collect toggles work as in the list screen: a finished write posts Event(1, bean), and
 * onMessageEvent copies the flag onto the matching row.
 */
package com.lordara.poetry

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.PoetryAdapter
import app.home.decoration.DividerItemDecoration
import app.poetry.home.search.SearchHelper
import app.poetry.annotation.PoetryTypeAnnotation
import app.poetry.base.activity.BaseActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordara.poetry.bean.Event
import com.lordara.poetry.bean.PoetryBean
import com.scmp.lzhs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.home.applySchedulers
import app.home.dp2px
import app.home.hideKeyboard
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.functions.Action
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.activity_search.*

@PoetryTypeAnnotation
class SearchActivity : BaseActivity() {

    private lateinit var poetryAdapter: PoetryAdapter

    // Lazy because refresh_layout and poetryAdapter exist only after setContentView and the
    // adapter assignment in onCreate, so the first access must come after both. The keyword starts
    // empty and performSearch replaces it.
    private val searchHelper: SearchHelper by lazy {
        SearchHelper(
            "",
            this.refresh_layout,
            poetryAdapter
        )
    }

    override fun onMessageEvent(event: Event) {
        super.onMessageEvent(event)
        if (event.code == 1) {
            val poetry = event.data as PoetryBean
            var position = -1

            // Matches by id as the list screen does: the first row with the event poem's id gets
            // its isCollect copied and is redrawn.
            for ((index, o) in poetryAdapter.data.iterator().withIndex()) {

                if ((o as PoetryBean).id == poetry.id) {
                    position = index
                    break
                }
            }
            // The changed poem may not be in this list
            if (position == -1) return
            val poetryBean = (poetryAdapter.data[position] as PoetryBean)
            poetryBean.isCollect = poetry.isCollect
            poetryAdapter.notifyItemChanged(position)
        }
    }


    // Reads the text field, trims it, gives it to the helper and reloads from the start. The
    // keyword must be set before refresh, or the old one would be searched.
    fun performSearch() {

        val searchHelper = this.searchHelper
        var keyword = et_search.text.toString()

        // Trim the blank
        var st = 0
        var end = keyword.length - 1
        var isStart = false
        var char : Char
        var isBlank : Boolean
        // Scans forward from st until a non-blank character, then backward from end. For "  ab "
        // st stops at 2 and end moves from 4 to 3, giving "ab". An all-blank or empty input leaves
        // st past end and yields "".
        while (st <= end) {
            char = keyword[if (isStart) end else st]
            // Check whether the char is blank
            isBlank = (Character.isWhitespace(char) || Character.isSpaceChar(char))

            if (!isStart) {
                if (!isBlank) isStart = true // Leading blanks done, trim from the end
                else st++
            } else {
                if (isBlank) { // If the char is blank space, trim it
                    end--
                } else break // Discontinuous blank space, stop trimming
            }
        }
        keyword = keyword.subSequence(st, end + 1).toString()

        searchHelper.keyword = keyword

        this.searchHelper.refresh()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val `10dp` = 10.dp2px()
        recycler_view.addItemDecoration(
            DividerItemDecoration(1, `10dp`, 0, 0, 0, false)
        )
        poetryAdapter = PoetryAdapter(null)
        recycler_view.adapter = poetryAdapter
        poetryAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                PoetryDetailActivity.start(
                    this@SearchActivity,
                    adapter.data as ArrayList<PoetryBean>,
                    position
                );
            }
        })

        poetryAdapter.setOnItemChildClickListener(SearchCollectClickListener)

        // Only the keyboard search action is consumed; returning false leaves other actions to the
        // default handling.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(et_search)

                performSearch()

                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }


        // Pull-to-refresh re-reads and trims the field, so an edited keyword takes effect here.
        refresh_layout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                performSearch()
            }
        })

        refresh_layout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Calls the helper without re-reading the field, so paging continues with the
                // keyword of the last search.
                searchHelper.loadMore();
            }
        })


        iv_back.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Flips isCollect on the shown bean and writes it. On completion it posts Event(1, bean),
    // which onMessageEvent here and in any other listening screen uses to redraw the row.
    object SearchCollectClickListener : OnItemChildClickListener {
        override fun onItemChildClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {

            val poetryBean = adapter.data[position] as PoetryBean
            // Clicks on other child views do nothing.
            if (view.id == R.id.layout_collect) {
                poetryBean.isCollect = !poetryBean.isCollect

                App.companion.dao.update(poetryBean)
                 .compose(SearchCollectMapper)
                    .subscribe(SearchCollectAction(poetryBean))
            }
        }

        object SearchCollectMapper : CompletableTransformer {
            override fun apply(upstream: Completable): CompletableSource {
                return upstream.applySchedulers()
            }
        }

        class SearchCollectAction(private val bean:PoetryBean) : Action {
            override fun run() {
                val event = Event(1, bean)
                EventBus.getDefault().post(event)
            }
        }

    }


}
