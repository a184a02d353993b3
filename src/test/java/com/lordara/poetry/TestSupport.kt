/*
 * Shared helpers for the Robolectric tests. Every wait goes through waitUntil, which alternates
 * main-looper idling with short real sleeps so RxJava io work can finish and post its results
 * back. The other helpers reach App's lazily built database and DAOs, launch activities, and find
 * or tap rows of PoetryAdapter lists.
 */
package com.lordara.poetry

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.PoetryAdapter
import app.poetry.database.AuthorDao
import com.lordara.poetry.database.AppDataBase
import com.lordara.poetry.bean.PoetryBean
import com.scmp.lzhs.R
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the main looper until condition holds: the database work runs on RxJava's io threads. */
fun waitUntil(what: String = "condition", condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Runs tasks due within 20 ms of looper time before each check, so results posted by io
        // threads are seen. Past the 10 s deadline, the failure names what.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(5)
    }
}

/** A database read off the main thread, as Room requires. */
fun <T> Single<T>.onIo(): T = subscribeOn(Schedulers.io()).blockingGet()

/**
 * The tests treat this one findPage call as every poem, in table order.
 */
fun allPoems(): List<PoetryBean> = App.companion.dao.findPage(1000, 0).onIo()

/** The intent of the activity that the app started last. */
fun startedIntent(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): ActivityController<A> =
    Robolectric.buildActivity(type, intent).setup()

/** The poem list of a fragment of MainActivity's pager (0 home, 1 collect), once it shows rows. */
fun FragmentActivity.tabList(tab: Int, minRows: Int = 1): RecyclerView {
    var list: RecyclerView? = null
    waitUntil("rows on tab $tab") {
        // Fragments are looked up by the tag f plus the tab number. Until the fragment, its view
        // and an adapter exist, the count is 0 and polling goes on.
        list = supportFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById(R.id.recycler_view)
        (list?.adapter?.itemCount ?: 0) >= minRows
    }
    return list!!
}

val RecyclerView.poems: List<PoetryBean>
    get() = (adapter as PoetryAdapter).data

/** Taps the view id of the row at position, as a finger does. */
fun RecyclerView.tap(position: Int, id: Int? = null) {
    // A row off screen has no view holder, so it is scrolled into place and laid out first.
    scrollToPosition(position)
    waitUntil("row $position") { findViewHolderForAdapterPosition(position) != null }
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    (if (id == null) row else row.findViewById<View>(id)).performClick()
}

/**
 * Reading value of App's lazy delegate builds the database if it is not built yet, and otherwise
 * returns the same instance the app uses.
 */
val database: AppDataBase
    get() = App.`database$delegate`.value as AppDataBase

val authorDao: AuthorDao
    get() = App.`authorDao$delegate`.value as AuthorDao

fun rows(table: String): Int =
    database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

/** The text of the first TextView in view. */
fun findText(view: View): CharSequence? = when (view) {
    is android.widget.TextView -> view.text
    is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it)) }.firstOrNull()
    else -> null
}
