/*
 * Fits a two-step format into java.text.DateFormat: a SimpleDateFormat renders month-day
 * hour:minute and the template wraps it. parse reverses this by skipping the template's prefix.
 */
package app.home.util

import java.text.DateFormat
import java.text.FieldPosition
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a time into template, whose %s takes the time, e.g. "更新于 %s" gives "更新于 3-8 14:05". */
class TemplateDateFormat(private val template: String) : DateFormat() {

    private val timeFormat = SimpleDateFormat("M-d HH:mm", Locale.getDefault())

    init {
        // DateFormat leaves these fields unset; sharing timeFormat's objects lets inherited calls
        // such as setTimeZone or setLenient reach the formatter that does the work.
        calendar = timeFormat.calendar
        numberFormat = timeFormat.numberFormat
    }

    override fun format(date: Date, toAppendTo: StringBuffer, fieldPosition: FieldPosition): StringBuffer =
        toAppendTo.append(String.format(template, timeFormat.format(date)))

    override fun parse(source: String, pos: ParsePosition): Date? {
        // Only the text before the first %s is checked, and anything after it is left to
        // timeFormat; a template without %s counts entirely as prefix.
        val prefix = template.substringBefore("%s")
        if (!source.startsWith(prefix, pos.index)) {
            pos.errorIndex = pos.index
            return null
        }
        pos.index += prefix.length
        return timeFormat.parse(source, pos)
    }
}
