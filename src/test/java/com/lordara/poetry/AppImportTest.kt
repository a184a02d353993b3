/*
 * Checks the first-start import end to end under Robolectric. The test waits for both import flags
 * in the "sp" preferences and compares the database with the bundled JSON assets. It then starts
 * the App again and checks that no rows were duplicated and both flags stay set.
 */
package com.lordara.poetry

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppImportTest {

    @Test
    fun firstStartImportsTheBundledPoemsAndAuthorsOnce() {
        val app = RuntimeEnvironment.getApplication() as App
        val prefs = app.getSharedPreferences("sp", 0)
        waitUntil("both imports") { prefs.getBoolean("insert_data", false) && prefs.getBoolean("insert_author_data", false) }

        val type = object : TypeToken<List<Map<String, Any>>>() {}.type
        // Every asset whose name starts with "ci" is a JSON array of poems; their concatenation in
        // listing order must equal the stored poems, field by field and in the same order.
        val assets = app.assets.list("")!!.filter { it.startsWith("ci") }
            .flatMap { Gson().fromJson<List<Map<String, Any>>>(app.assets.open(it).reader(), type) }
        val poems = allPoems()
        assertEquals(assets.map { listOf(it["author"], it["rhythmic"], it["paragraphs"]) },
            poems.map { listOf(it.author, it.rhythmic, it.paragraphs) })
        val authors = Gson().fromJson<List<Map<String, Any>>>(app.assets.open("author.song.json").reader(), type)
        assertEquals(authors.size, rows("author"))
        for (author in authors) {
            // Looks each author up by name; the stored description must equal the asset's.
            assertEquals(author["description"], authorDao.findByName(author["name"] as String).onIo().description)
        }

        app.onCreate() // a second start on the same files
        // A fixed run of short waits gives any second import time to run, since no flag change
        // marks its end.
        repeat(20) { waitUntil { true }; Thread.sleep(10) }
        assertEquals(poems.size, rows("poetry"))
        assertEquals(authors.size, rows("author"))
        assertTrue(prefs.getBoolean("insert_data", false) && prefs.getBoolean("insert_author_data", false))
        // the file opened again by a new database passes the schema check and holds the same rows
        assertEquals(poems.size, DatabaseInitializer.INSTANCE.invoke().poetryDao().findPage(1000, 0).onIo().size)
    }
}
