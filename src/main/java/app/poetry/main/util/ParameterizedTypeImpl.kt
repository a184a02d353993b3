/*
 * Describes List<clazz> through java.lang.reflect, so a type known only as a Class at runtime can
 * serve as the list's single type argument.
 */
package app.poetry.main.util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** The type List<clazz>, for Gson to read a JSON array into. */
class ParameterizedTypeImpl(private val clazz: Class<*>) : ParameterizedType {
    override fun getRawType(): Type = List::class.java

    /**
     * List is a top-level interface, so the type has no owner.
     */
    override fun getOwnerType(): Type? = null

    override fun getActualTypeArguments(): Array<Type> = arrayOf(clazz)
}
