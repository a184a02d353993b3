/*
 * Drives the browse screen from the setting tab through its author and type lists into
 * PoetryListActivity, checking tab styles, list contents and the intent each tap records.
 * Robolectric only records started activities, so each step launches the next screen from
 * startedIntent(). The 23 imported poems are the reference for every expected list.
 */
package com.lordara.poetry

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.scmp.lzhs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a real Paint, for the bold tab
class BrowseTest {

    init {
        // Init blocks and property initializers run in declaration order, so this wait ends before
        // poems is read below, and that snapshot holds all 23 rows.
        waitUntil("import") { rows("poetry") == 23 }
    }

    private val poems = allPoems()

    /** Bold, text colour, background colour. */
    private fun TextView.style() = Triple(paint.isFakeBoldText, currentTextColor, (background as ColorDrawable).color)

    private fun color(id: Int) = App.instance.getColor(id)

    private fun RecyclerView.names(count: Int): List<String> {
        waitUntil("$count names") { (adapter?.itemCount ?: 0) == count }
        return (adapter as app.home.ClassificationAdapter).data.map { it as String }
    }

    /** Opens PoetryListActivity as the last tap asked, once it lists its poems. */
    private fun poemList(count: Int): PoetryListActivity {
        // Launches from the last recorded intent, so the caller must first tap something that
        // starts PoetryListActivity.
        val activity = launch(PoetryListActivity::class.java, startedIntent()).get()
        activity.findViewById<RecyclerView>(R.id.recycler_view).let { waitUntil("$count poems") { it.poems.size == count } }
        return activity
    }

    private val PoetryListActivity.heading get() = findViewById<TextView>(R.id.tv_title).text.toString()
    private val PoetryListActivity.poems get() = findViewById<RecyclerView>(R.id.recycler_view).poems

    @Test
    fun browsesByAuthorAndByTypeFromTheSettingTab() {
        val main = launch(MainActivity::class.java).get()
        // Position 2 is the setting tab; ViewPager2's fragment adapter tags its pages "f" plus the
        // item id, which here equals the position.
        main.findViewById<ViewPager2>(R.id.view_pager2).currentItem = 2
        waitUntil("setting tab") { main.supportFragmentManager.findFragmentByTag("f2")?.view != null }
        main.supportFragmentManager.findFragmentByTag("f2")!!.requireView().findViewById<TextView>(R.id.tv_classification).performClick()
        val browse = launch(ClassificationActivity::class.java, startedIntent()).get()
        val names = browse.findViewById<RecyclerView>(R.id.recycler_view)
        val author = browse.findViewById<TextView>(R.id.tv_author)
        val type = browse.findViewById<TextView>(R.id.tv_type)

        // Each distinct author appears once, five in all; both sides are sorted, so display order
        // is not checked.
        assertEquals(poems.map { it.author }.distinct().sorted(), names.names(5).sorted())
        // The selected tab shows bold primary text on white, the other plain _44 text on f5;
        // switching tabs must swap both styles.
        assertEquals(Triple(true, color(R.color.primary), color(R.color.white)), author.style())
        assertEquals(Triple(false, color(R.color._44), color(R.color.f5)), type.style())

        type.performClick()
        val types = names.names(6)
        assertEquals(poems.map { it.rhythmic }.distinct().sorted(), types.sorted())
        assertEquals(Triple(true, color(R.color.primary), color(R.color.white)), type.style())
        assertEquals(Triple(false, color(R.color._44), color(R.color.f5)), author.style())
        names.tap(types.indexOf("临江仙"))
        val byType = poemList(5)
        assertEquals("临江仙", byType.heading)
        // The list holds exactly that tune's poems, in the order allPoems gives.
        assertEquals(poems.filter { it.rhythmic == "临江仙" }.map { it.id }, byType.poems.map { it.id })

        author.performClick()
        names.tap(names.names(5).indexOf("张远"))
        val byAuthor = poemList(5)
        assertEquals("张远", byAuthor.heading)
        assertEquals(poems.filter { it.author == "张远" }.map { it.id }, byAuthor.poems.map { it.id })
        // Tapping the second row's collect area must store only that poem as collected and flip
        // isCollect on that shown row alone.
        byAuthor.findViewById<RecyclerView>(R.id.recycler_view).tap(1, R.id.layout_collect)
        waitUntil("collected") { App.companion.dao.findCollected().onIo().map { it.id } == listOf(byAuthor.poems[1].id) }
        assertEquals(listOf(false, true), byAuthor.poems.take(2).map { it.isCollect })

        browse.findViewById<android.view.View>(R.id.iv_search).performClick()
        assertEquals(SearchActivity::class.java.name, startedIntent().component!!.className)
    }

    @Test
    fun aRecreatedBrowseScreenHoldsOneListAndReadsItsNamesAsShown() {
        // After recreation the screen must hold exactly one fragment; single() fails if a restored
        // and a new fragment both exist.
        val browse = launch(ClassificationActivity::class.java).recreate().get()
        val fragment = browse.supportFragmentManager.fragments.single()
        // A lambda, so each use finds the RecyclerView again; detach and attach replace the
        // fragment's view.
        val names = { browse.findViewById<RecyclerView>(R.id.recycler_view) }
        browse.findViewById<TextView>(R.id.tv_type).performClick()
        names().names(6)
        browse.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        browse.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // The rebuilt view lists the five authors again, and the tap must resolve against that
        // shown list, so the intent names an author and no type.
        names().tap(names().names(5).indexOf("张远"))
        assertEquals(listOf("张远", null), startedIntent().run { listOf(getStringExtra("author"), getStringExtra("type")) })
    }

    @Test
    fun authorWinsOverTypeWhenBothAreGiven() {
        // Given both an author and a type, the list filters by the author and uses the author as
        // its heading.
        PoetryListActivity.start(launch(MainActivity::class.java).get(), "王清", "临江仙", -1)
        val list = poemList(5)
        assertEquals("王清", list.heading)
        assertEquals(poems.filter { it.author == "王清" }.map { it.id }, list.poems.map { it.id })
    }
}
