/*
 * Robolectric tests of SearchActivity: a keyword sent with the search action lists the poems whose
 * rhythmic, author or text hold it, ten to a page, and load-more adds the next page. Expected rows
 * come from matches(), a filter over every poem read from the database, so the tests check against
 * the imported data rather than fixed ids.
 */
package com.lordara.poetry

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.lordara.poetry.bean.PoetryBean
import com.lordara.poetry.widget.ClearEditText
import com.scmp.lzhs.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Kotlin runs init blocks and property initializers in source order, so this wait for all 23
     * imported rows finishes before the activity below is launched.
     */
    init {
        waitUntil("import") { rows("poetry") == 23 }
    }

    private val activity = launch(SearchActivity::class.java).get()
    private val field = activity.findViewById<ClearEditText>(R.id.et_search)
    private val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
    private val layout = activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout)

    /** The poems whose rhythmic, author or text hold word, in table order. */
    private fun matches(word: String): List<Long?> = allPoems()
        .filter { word in it.rhythmic || word in it.author || it.paragraphs!!.any { p -> word in p } }.map { it.id }

    /**
     * Waits until the list shows exactly these ids in this order and the layout is back in
     * RefreshState.None, so a refresh or load-more has finished.
     */
    private fun shows(ids: List<Long?>) =
        waitUntil("$ids") { list.poems.map { it.id } == ids && layout.state == RefreshState.None }

    private fun search(text: String) {
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun searchFindsTitlesAuthorsAndTextsPageByPage() {
        // The spaces around the keyword are trimmed, and every match here has 李明 as author.
        search("  李明 ")
        shows(matches("李明"))
        assertEquals(5, list.poems.size)
        assertTrue(list.poems.all { it.author == "李明" })
        search("落霞")
        shows(matches("落霞"))
        assertEquals(1, list.poems.size)
        field.setText(" 鹧鸪") // a pull-down searches the field's text again
        layout.autoRefresh()
        shows(matches("鹧鸪"))

        // Sixteen matches: the first page shows ten and load-more adds the last six. Because that
        // page is short, no further load-more starts.
        val many = matches("酒")
        search("酒")
        shows(many.take(10))
        layout.autoLoadMore()
        shows(many)
        assertEquals(16, many.size)
        assertFalse(layout.autoLoadMore())

        list.tap(0)
        assertEquals(PoetryDetailActivity::class.java.name, startedIntent().component!!.className)
        list.tap(0, R.id.layout_collect)
        waitUntil("collected") { App.companion.dao.findCollected().onIo().map { it.id } == listOf(many[0]) }
        assertTrue(list.poems[0].isCollect)

        // The right compound drawable is the clear icon. An ACTION_UP two pixels from the right
        // edge hits it, emptying the field and hiding the icon.
        assertNotNull(field.compoundDrawables[2])
        val time = SystemClock.uptimeMillis()
        field.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, field.width - 2f, field.height / 2f, 0))
        assertEquals("", field.text.toString())
        assertNull(field.compoundDrawables[2])
        activity.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFullLastPageEndsWithTheEmptyOneAfterIt() {
        // Twenty matches fill exactly two pages, so the list cannot end on the second one: a third
        // load-more still runs, gets no rows, and only then ends the list.
        val twenty = matches("月")
        assertEquals(20, twenty.size)
        search("月")
        shows(twenty.take(10))
        layout.autoLoadMore()
        shows(twenty)
        assertTrue("a full page may have more after it", layout.autoLoadMore())
        shows(twenty)
        assertFalse(layout.autoLoadMore())
    }

    @Test
    fun aCollectLeavesAnOpenListThatLacksThePoemAlone() {
        search("落霞")
        shows(matches("落霞"))
        val intent = Intent(activity, PoetryListActivity::class.java).putExtra("author", "李明")
        val other = launch(PoetryListActivity::class.java, intent).get().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("李明's poems") { other.poems.size == 5 }
        val tapped = listOf(other.poems[0], list.poems[0])
        val flags = tapped.map { !it.isCollect } // an earlier test may have collected one
        other.tap(0, R.id.layout_collect)
        list.tap(0, R.id.layout_collect)
        // Waits until, for each tapped poem, whether its id is among the collected ones matches
        // the flag it should now have.
        waitUntil("written") { App.companion.dao.findCollected().onIo().map { it.id }.let { ids -> tapped.map { it.id in ids } } == flags }
        Thread.sleep(100) // the events are posted on the main thread once the writes are done
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(flags, listOf(other.poems[0].isCollect, list.poems[0].isCollect))
        assertEquals(listOf<String>(), ShadowLog.getLogsForTag("EventBus").filter { it.type == Log.ERROR }.map { it.msg })
    }

    @Test
    fun blankKeywordListsEveryPoem() {
        // U+3000 is an ideographic space; with the ASCII spaces around it the keyword is blank, so
        // the list starts with the table's first ten poems.
        search(" \u3000 ")
        shows(allPoems().take(10).map { it.id })
    }
}
