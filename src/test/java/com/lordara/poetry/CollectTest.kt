/*
 * Checks that collecting keeps the home tab, the Collect tab and the database in step. Each test
 * builds a fresh MainActivity, waits for ten home rows and takes the poem ids in allPoems order.
 * Taps on either tab, and Events posted straight to EventBus, must update the other list, the row
 * icons and findCollected.
 */
package com.lordara.poetry

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lordara.poetry.bean.Event
import com.scmp.lzhs.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectTest {

    private val activity = launch(MainActivity::class.java).get()
    private val home = activity.tabList(0, 10)
    private val ids = allPoems().map { it.id }

    private fun showTab(tab: Int) {
        activity.findViewById<ViewPager2>(R.id.view_pager2).currentItem = tab
    }

    /** Opens the Collect tab, which shows the no-data view while it is empty. */
    private fun emptyCollectTab(): RecyclerView {
        showTab(1)
        val collect = activity.tabList(1)
        // The empty Collect tab still binds a holder at position 0 for the no-data row, so the
        // wait needs both no poems and that holder.
        waitUntil("no-data view") { collect.poems.isEmpty() && collect.findViewHolderForAdapterPosition(0) != null }
        assertEquals(activity.getString(R.string.no_data),
            collect.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(android.R.id.text1)?.text ?: findText(collect.findViewHolderForAdapterPosition(0)!!.itemView))
        return collect
    }

    private fun RecyclerView.icon(position: Int): Int {
        // Scrolling first ensures the row's holder is bound; the shadow then reports which
        // resource built the icon.
        scrollToPosition(position)
        waitUntil("row $position") { findViewHolderForAdapterPosition(position) != null }
        val icon = findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageView>(R.id.ic_collect)
        return shadowOf(icon.drawable).createdFromResId
    }

    @Test
    fun collectingFromAnyListUpdatesTheOthersAndSurvives() {
        val collect = emptyCollectTab()
        showTab(0)
        home.tap(4, R.id.layout_collect)
        home.tap(1, R.id.layout_collect)
        waitUntil("two collected") { collect.poems.size == 2 }
        assertEquals(R.mipmap.ic_collected, home.icon(4))
        showTab(1)
        // Collected poems come in home-list order, ids 1 then 4, not in tap order, and the
        // database returns the same order.
        assertEquals(listOf(ids[1], ids[4]), collect.poems.map { it.id })
        assertEquals(listOf(R.mipmap.ic_collected, R.mipmap.ic_collected), listOf(collect.icon(0), collect.icon(1)))
        assertEquals(listOf(ids[1], ids[4]), App.companion.dao.findCollected().onIo().map { it.id })

        showTab(0)
        home.tap(1, R.id.layout_collect)
        waitUntil("uncollected from home") { collect.poems.map { it.id } == listOf(ids[4]) }
        assertEquals(R.mipmap.ic_uncollected, home.icon(1))

        showTab(1)
        collect.tap(0, R.id.layout_collect)
        // Uncollecting on the Collect tab must also clear isCollect on the home tab's own poem
        // object.
        waitUntil("uncollected from the collect tab") { collect.poems.isEmpty() && !home.poems[4].isCollect }
        showTab(0)
        assertEquals(R.mipmap.ic_uncollected, home.icon(4))
        assertEquals(emptyList<Long>(), App.companion.dao.findCollected().onIo().map { it.id })
    }

    @Test
    fun eventsForPoemsOutsideAListLeaveItAlone() {
        val collect = emptyCollectTab()
        // A poem the home tab does not hold, marked collected before posting, joins the Collect
        // tab while home keeps its first ten.
        val outside = allPoems()[15].apply { isCollect = true } // not on the home tab's first page
        EventBus.getDefault().post(Event(1, outside))
        waitUntil("added to the collect tab") { collect.poems.map { it.id } == listOf(ids[15]) }
        assertEquals(ids.take(10), home.poems.map { it.id })

        val anotherCopy = allPoems()[15] // uncollected elsewhere: not the object the tab holds
        EventBus.getDefault().post(Event(1, anotherCopy))
        // This copy is a different object with isCollect false, so the removal cannot depend on
        // object identity.
        waitUntil("removed from the collect tab") { collect.poems.isEmpty() }
    }
}
