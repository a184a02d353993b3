package com.lordara.poetry

import com.lordara.poetry.bean.PoetryBean
import com.scmp.lzhs.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun homeListPagesRefreshesAndOpensTheDetail() {
        val activity = launch(MainActivity::class.java).get()
        val list = activity.tabList(0)
        val layout = activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        val ids = allPoems().map { it.id }
        assertEquals(23, ids.size)
        fun shown(count: Int) = waitUntil("$count rows") { list.poems.size == count && layout.state == RefreshState.None }

        shown(10)
        assertEquals(ids.take(10), list.poems.map { it.id })
        layout.autoLoadMore()
        shown(20)
        layout.autoLoadMore()
        shown(23)
        assertEquals(ids, list.poems.map { it.id })
        assertFalse("a short page ends loading", layout.autoLoadMore())

        layout.autoRefresh()
        shown(10)
        layout.autoLoadMore()
        shown(20)
        assertEquals("the next page starts after the first again", ids.take(20), list.poems.map { it.id })

        list.tap(3)
        val intent = startedIntent()
        assertEquals(PoetryDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(ids.take(20), intent.getParcelableArrayListExtra<PoetryBean>("list")!!.map { it.id })
        assertEquals(3, intent.getIntExtra("position", -1))
    }
}
