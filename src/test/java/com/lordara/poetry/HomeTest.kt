/*
 * Walks the home tab through paging, refresh and taps. The 23 poems arrive in pages of 10, 10 and
 * 3, and a refresh restarts at the first page. Tapping a row or the search icon starts the
 * matching activity, with the loaded list passed along.
 */
package com.lordara.poetry

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lordara.poetry.bean.PoetryBean
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scmp.lzhs.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun homeListPagesRefreshesAndOpensTheDetail() {
        val activity = launch(MainActivity::class.java).get()
        val list = activity.tabList(0)
        val layout = activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        val ids = allPoems().map { it.id }
        assertEquals(23, ids.size)
        // A count alone is not enough: the layout must also be back in RefreshState.None, so the
        // finish call for that page has run.
        fun shown(count: Int) = waitUntil("$count rows") { list.poems.size == count && layout.state == RefreshState.None }

        shown(10)
        assertEquals(ids.take(10), list.poems.map { it.id })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val first = list.poems[0]
        assertEquals(listOf(first.rhythmic, first.author, first.paragraphs!!.joinToString("\n")),
            listOf(R.id.tv_title, R.id.tv_author, R.id.tv_content).map { row.findViewById<TextView>(it).text.toString() })
        assertEquals(R.mipmap.ic_uncollected, shadowOf(row.findViewById<ImageView>(R.id.ic_collect).drawable).createdFromResId)
        assertTrue(layout.refreshFooter is ClassicsFooter)
        val updated = layout.refreshHeader!!.view.findViewById<TextView>(ClassicsHeader.ID_TEXT_UPDATE).text
        assertTrue("$updated", updated.startsWith("更新于 "))
        layout.autoLoadMore()
        shown(20)
        layout.autoLoadMore()
        shown(23)
        assertEquals(ids, list.poems.map { it.id })
        // The short third page set no-more-data, so a further load-more is refused and returns
        // false.
        assertFalse("a short page ends loading", layout.autoLoadMore())

        layout.autoRefresh()
        shown(10)
        layout.autoLoadMore()
        shown(20)
        // Load-more after a refresh starts at the adapter's size, 10, so rows 10 to 19 follow
        // again.
        assertEquals("the next page starts after the first again", ids.take(20), list.poems.map { it.id })

        list.tap(3)
        val intent = startedIntent()
        assertEquals(PoetryDetailActivity::class.java.name, intent.component!!.className)
        // The intent carries every loaded poem, 20 here, plus the tapped position, so the detail
        // pager can open on row 3.
        assertEquals(ids.take(20), intent.getParcelableArrayListExtra<PoetryBean>("list")!!.map { it.id })
        assertEquals(3, intent.getIntExtra("position", -1))

        activity.findViewById<View>(R.id.iv_search).performClick()
        assertEquals(SearchActivity::class.java.name, startedIntent().component!!.className)
    }
}
