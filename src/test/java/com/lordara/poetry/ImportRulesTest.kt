/*
 * Checks the rules behind the import: each flag callback touches only its own preference,
 * ListConvert round-trips paragraph lists, and an author lookup with no row fails instead of
 * emitting null.
 */
package com.lordara.poetry

import androidx.room.EmptyResultSetException
import app.home.ClearInsertAuthorDataFlagConsumer
import app.home.ClearInsertDataFlagConsumer
import app.home.SetInsertAuthorDataFlagAction
import app.home.SetInsertDataFlagAction
import com.lordara.poetry.bean.ListConvert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImportRulesTest {

    /**
     * Reads both flags through the same $$delegatedProperties slots the callbacks write: slot 0
     * pairs with insertDataFlag, slot 1 with insertAuthorDataFlag.
     */
    private fun flags() = listOf(0, 1).map { App.Companion.`$$delegatedProperties`[it] }
        .zip(listOf(App.insertDataFlag, App.insertAuthorDataFlag)) { property, flag -> flag.getValue(property) }

    @Test
    fun eachCallbackSetsOrClearsItsOwnFlag() {
        // Starting from both flags true, each call must flip exactly one flag.
        waitUntil("import") { flags() == listOf(true, true) }
        ClearInsertDataFlagConsumer.INSTANCE.accept(RuntimeException())
        assertEquals(listOf(false, true), flags())
        ClearInsertAuthorDataFlagConsumer.INSTANCE.accept(RuntimeException())
        assertEquals(listOf(false, false), flags())
        SetInsertAuthorDataFlagAction.INSTANCE.run()
        assertEquals(listOf(false, true), flags())
        SetInsertDataFlagAction.INSTANCE.run()
        assertEquals(listOf(true, true), flags())
    }

    @Test
    fun paragraphsComeBackAsTheSameList() {
        val convert = ListConvert()
        // Quotes, an empty string and a backslash followed by n must all come back unchanged from
        // the string form.
        val paragraphs = listOf("春风\"月\"，", "", "山水\\n云")
        assertEquals(paragraphs, convert.stringToObject(convert.objectToString(ArrayList(paragraphs))))
        assertEquals(emptyList<String>(), convert.stringToObject(convert.objectToString(ArrayList())))
    }

    @Test
    fun findingAnUnknownAuthorFailsInsteadOfEmittingNull() {
        waitUntil("import") { flags() == listOf(true, true) }
        // materialize turns the failure into a value, so blockingGet returns it instead of
        // throwing; Room signals a Single query with no row by EmptyResultSetException.
        val error = authorDao.findByName("无名氏").subscribeOn(io.reactivex.schedulers.Schedulers.io()).materialize().blockingGet().error
        assertTrue(error.toString(), error is EmptyResultSetException)
        assertEquals("李明", authorDao.findByName("李明").onIo().name)
    }
}
