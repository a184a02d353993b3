package com.lordara.poetry

import app.home.DisableFlag0Consumer
import app.home.DisableFlag1Consumer
import app.home.EnableFlag0Runnable
import app.home.EnableFlag1Runnable
import androidx.room.EmptyResultSetException
import com.lordara.poetry.bean.ListConvert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImportRulesTest {

    private fun flags() = listOf(0, 1).map { App.Companion.`$$delegatedProperties`[it] }
        .zip(listOf(App.insertDataFlag, App.insertAuthorDataFlag)) { property, flag -> flag.getValue(property) }

    @Test
    fun eachCallbackSetsOrClearsItsOwnFlag() {
        waitUntil("import") { flags() == listOf(true, true) }
        DisableFlag0Consumer.INSTANCE.accept(RuntimeException())
        assertEquals(listOf(false, true), flags())
        DisableFlag1Consumer.INSTANCE.accept(RuntimeException())
        assertEquals(listOf(false, false), flags())
        EnableFlag1Runnable.INSTANCE.run()
        assertEquals(listOf(false, true), flags())
        EnableFlag0Runnable.INSTANCE.run()
        assertEquals(listOf(true, true), flags())
    }

    @Test
    fun paragraphsComeBackAsTheSameList() {
        val convert = ListConvert()
        val paragraphs = listOf("春风\"月\"，", "", "山水\\n云")
        assertEquals(paragraphs, convert.stringToObject(convert.objectToString(ArrayList(paragraphs))))
        assertEquals(emptyList<String>(), convert.stringToObject(convert.objectToString(ArrayList())))
    }

    @Test
    fun findingAnUnknownAuthorFailsInsteadOfEmittingNull() {
        waitUntil("import") { flags() == listOf(true, true) }
        val error = authorDao.findByName("无名氏").subscribeOn(io.reactivex.schedulers.Schedulers.io()).materialize().blockingGet().error
        assertTrue(error.toString(), error is EmptyResultSetException)
        assertEquals("李明", authorDao.findByName("李明").onIo().name)
    }
}
