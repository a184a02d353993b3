/*
 * Checks the detail pager: a tapped home row opens at its own position, and each page shows title,
 * author and text. Each page also shows an author note built from the author table, hidden when
 * its description leaves nothing after the prefix is stripped.
 */
package com.lordara.poetry

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.lordara.poetry.bean.PoetryBean
import com.scmp.lzhs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetailTest {

    /** The page at position once it shows its poem and its note has been looked up. */
    private fun PoetryDetailActivity.page(position: Int): View {
        findViewById<ViewPager2>(R.id.view_pager2).currentItem = position
        var page: View? = null
        waitUntil("page $position") {
            // A page counts as ready once its fragment, tagged "f" plus its item id, shows a
            // non-empty title.
            page = supportFragmentManager.findFragmentByTag("f$position")?.view
            page?.findViewById<TextView>(R.id.tv_title)?.text?.isNotEmpty() == true
        }
        repeat(10) { waitUntil { true } } // the author lookup
        return page!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Returns null for a hidden note, so the tests can tell a hidden note from an empty one.
     */
    private fun View.note(): String? = findViewById<TextView>(R.id.tv_notes).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun tappedPoemShowsFirstAndSwipesToTheNext() {
        val main = launch(MainActivity::class.java).get()
        val home = main.tabList(0, 10)
        val poems = home.poems.toList()
        home.tap(1)
        val detail = launch(PoetryDetailActivity::class.java, startedIntent()).get()
        // The pager opens on the tapped row, position 1, not on the first poem.
        assertEquals(1, detail.findViewById<ViewPager2>(R.id.view_pager2).currentItem)

        val page = detail.page(1)
        assertEquals(poems[1].rhythmic, page.text(R.id.tv_title))
        assertEquals("王清", page.text(R.id.tv_author))
        assertEquals(poems[1].paragraphs!!.joinToString("\n"), page.text(R.id.tv_content))
        // The note is the author's name, a full-width colon and the description from the author
        // table.
        assertEquals("王清：字子澄，江南人。", page.note())

        // Moving to position 2 must look up the note for that page's own author.
        val next = detail.page(2)
        assertEquals(poems[2].rhythmic, next.text(R.id.tv_title))
        assertEquals("张远：一生漂泊，词多羁旅之思。", next.note())
    }

    @Test
    fun noteDropsEachPrefixAndHidesWhenNothingIsLeft() {
        // Waiting for all five authors means a missing note cannot come from an unfinished import.
        waitUntil("authors") { rows("author") == 5 }
        val poems = allPoems().let { listOf(it[0], it[3], it[4]) } // 李明, 赵雪, 陈风
        PoetryDetailActivity.start(launch(MainActivity::class.java).get(), ArrayList<PoetryBean>(poems), 0)
        val intent: Intent = startedIntent()
        val detail = launch(PoetryDetailActivity::class.java, intent).get()
        assertEquals("李明：北地人，少年能词。", detail.page(0).note()) // "--", the name and ":" stripped
        assertEquals(null, detail.page(1).note()) // an empty description
        assertEquals(null, detail.page(2).note()) // "--陈风:" leaves nothing
    }
}
