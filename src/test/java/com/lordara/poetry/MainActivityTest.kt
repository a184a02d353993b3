/*
 * Robolectric tests that start MainActivity and check that the home tab's list fills from the
 * imported poems, first on a fresh start and again after the activity is destroyed and a new one
 * launched.
 */
package com.lordara.poetry

import androidx.recyclerview.widget.RecyclerView
import app.home.HomeFragment
import app.home.PoetryAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.scmp.lzhs.R

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsAndListsTheImportedPoems() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        lateinit var adapter: PoetryAdapter
        waitUntil("home list") {
            val home = activity.supportFragmentManager.fragments.firstOrNull { it is HomeFragment }
            val list = home?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            // Until the home fragment, its view and the list's adapter all exist, the lambda
            // returns false so waitUntil keeps polling.
            adapter = (list?.adapter ?: return@waitUntil false) as PoetryAdapter
            adapter.data.isNotEmpty()
        }
        assertEquals("鹧鸪天", adapter.data[0].rhythmic)
        controller.pause().stop().destroy()
    }

    @Test
    fun launchingAgainAfterBackListsThePoemsAgain() {
        val first = launch(MainActivity::class.java)
        first.get().tabList(0)
        first.pause().stop().destroy()
        // The new activity must fill its first page again, with ten rows.
        assertEquals(10, launch(MainActivity::class.java).get().tabList(0).poems.size)
    }
}
