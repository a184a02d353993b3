package com.lordara.poetry

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.PoetryAdapter
import app.poetry.home.decoration.DividerItemDecoration
import app.poetry.home.search.SearchHelper
import app.poetry.annotation.PoetryTypeAnnotation
import app.poetry.base.activity.BaseActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordara.poetry.bean.Event
import com.lordara.poetry.bean.PoetryBean
import com.scmp.lzhs.R
import g.b.k.q
import a.d.a.c.a.a_2
import a.d.a.c.a.c.c
import a.f.a.a.f.i_2
import app.ui.listener.b
import app.ui.listener.d
import kotlinx.android.synthetic.main.activity_search.*

@PoetryTypeAnnotation
class SearchActivity : BaseActivity() {

    private lateinit var poetryAdapter: PoetryAdapter

    // This is lazy because refresh_layout and the lateinit poetryAdapter exist only after
    // setContentView and the adapter assignment in onCreate. The first access must come after
    // both. The "" keyword is replaced on every search.
    private val searchHelper: SearchHelper by lazy {
        SearchHelper(
            "",
            this.refresh_layout,
            poetryAdapter
        )
    }

    // Code 1 comes from SearchCollectAction. The first row with the same id takes the new
    // isCollect value, and only that position is redrawn.
    override fun onMessageEvent(event: Event) {
        super.onMessageEvent(event)
        if (event.code == 1) {
            val poetry = event.data as PoetryBean
            var position = -1

            for ((index, o) in poetryAdapter.c.iterator().withIndex()) {

                if ((o as PoetryBean).id == poetry.id) {
                    position = index
                    break
                }
            }
            val poetryBean = (poetryAdapter.c[position] as PoetryBean)
            poetryBean.isCollect = poetry.isCollect
            poetryAdapter.c(position)
        }
    }


    // Both the keyboard search action and pull-to-refresh call this, so a refresh re-reads and
    // re-trims the current text before searching.
    fun performSearch() {

        val searchHelper = this.searchHelper
        var charSequence = et_search.text.toString()

        // Trim the blank
        var st = 0
        // This trims leading blanks by moving st forward, then trailing blanks by moving end back.
        // For "  李白 " (length 5), st stops at 2 and end drops from 4 to 3, giving "李白". Empty or
        // all-blank text leaves st = end + 1, so the result is "".
        var end = charSequence.length - 1
        var isStart = false
        var value : Char
        var allBlank : Boolean
        while (st <= end) {
            value = charSequence[if (isStart) end else st]
            // Check whether the char is blank
            allBlank = (Character.isWhitespace(value) || Character.isSpaceChar(value))

            if (!isStart) {
                if (!allBlank) isStart = true // Leading blanks done, trim from the end
                else st++
            } else {
                if (allBlank) { // If the value is blank space, trim it
                    end--
                } else break // Discontinuous blank space, stop trimming
            }
        }
        charSequence = charSequence.subSequence(st, end + 1).toString()

        // The keyword is set before refresh so the new query uses the trimmed text.
        searchHelper.keyword = charSequence

        this.searchHelper.refresh()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val `10dp` = q.c(10)
        recycler_view.addItemDecoration(
            DividerItemDecoration(1, `10dp`, 0, 0, 0, false)
        )
        poetryAdapter = PoetryAdapter(null)
        recycler_view.adapter = poetryAdapter
        poetryAdapter.i_3 = object  :c {
            override fun a(adapter: a_2<*, *>, view: View, position: Int) {
                PoetryDetailActivity.start(
                    this@SearchActivity,
                    adapter.c as ArrayList<PoetryBean>,
                    position
                );
            }
        }

        poetryAdapter.j = SearchCollectClickListener

        // Returning true consumes only the search action. Any other action returns false and gets
        // the editor's default handling.
        et_search.setOnEditorActionListener {  view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                q.a(et_search)

                performSearch()

                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }


        refresh_layout.c0 = object : d {
            override fun a(i: i_2) {
                performSearch()
            }
        }

        refresh_layout.a(object : b {
            override fun b(i: i_2) {
                searchHelper.loadMore();
            }
        })


        iv_back.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Only taps on layout_collect flip isCollect. The flip happens before the database write, and
    // SearchCollectAction then posts the bean as event code 1.
    object SearchCollectClickListener : a.d.a.c.a.c.b {
        override fun a(
            adapter: a_2<Any, BaseViewHolder>,
            view: View,
            position: Int
        ) {

            val poetryBean = adapter.c[position] as PoetryBean
            if (view.id == R.id.layout_collect) {
                poetryBean.isCollect = !poetryBean.isCollect

                App.getDatabase().updatePoetry(poetryBean)
                 .a(SearchCollectMapper)
                    .a(SearchCollectAction(poetryBean))
            }
        }

        object SearchCollectMapper : h.a.d {
            override fun a(t: h.a.a_2): h.a.c {
                return q.a(t)
            }
        }

        class SearchCollectAction(private val bean:PoetryBean) : h.a.p.a_2 {
            override fun run() {
                val created =  Event(1, bean)
                j.a.a.c.b().a(created)
            }
        }

    }


}
