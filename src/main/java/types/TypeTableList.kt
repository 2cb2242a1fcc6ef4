/*
 * Holds a list of type entries together with a kind code and answers the four overridden queries
 * from that list. The constructors set kind 5, 0 or 4, or take kind from the caller. The table
 * constructor can rebuild entries from a boundary index onward. The queries treat kinds 2 and 3 as
 * independent of time, while every other kind returns the list only for non-negative times, and
 * all kinds report a count of one.
 */
package types

import Sc.J_2
import Sc.O_2
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException

class TypeTableList : J6.h_2 {
    val kind: Int
    val types: List<Any?>

    /**
     * Any kind can be passed in here, including 1, 2 and 3, which the query methods handle on
     * their own paths.
     */
    constructor(types: List<Any?>, kind: Int) {
        this.kind = kind
        this.types = types
    }

    constructor(typeTable: O_2) {
        kind = 5
        var types: List<Any?> = typeTable.c
        // From the first nullable index on, every type is rebuilt with the nullable flag set
        if ((typeTable.b and 1) == 1) {
            val firstNullable = typeTable.d
            val result = ArrayList<Any?>(types.size)
            for ((i, item) in types.withIndex()) {
                var type = item as J_2
                // Example: with five types and d = 3, entries 0 to 2 are kept as they are and
                // entries 3 and 4 are rebuilt, and their order is preserved.
                if (i >= firstNullable) {
                    val builder = J_2.r(type)
                    builder.d = builder.d or 2
                    builder.f = true
                    type = builder.i()
                    if (!type.a()) {
                        throw UninitializedMessageException(type.real)
                    }
                }
                result.add(type)
            }
            types = result
        }
        this.types = types
    }

    constructor(items: ArrayList<Any?>, secondaryItems: ArrayList<Any?>) {
        kind = 0
        Collections.unmodifiableList(secondaryItems)
        types = Collections.unmodifiableList(items)
    }

    constructor(items: ArrayList<Any?>) {
        kind = 4
        types = Collections.unmodifiableList(items)
    }

    /**
     * Throws if index is out of range or the entry at that index is not a J_2.
     */
    fun getType(index: Int): J_2 =
        types[index] as J_2

    override fun d(timeUs: Long): Int =
        when (kind) {
            // For a time of -5 this returns 0, and for any time of zero or later it returns -1.
            1 -> if (timeUs < 0L) 0 else -1
            2 -> -1
            3 -> -1
            else -> if (timeUs < 0L) 0 else -1
        }

    override fun f(index: Int): Long =
        when (kind) {
            1 -> {
                W6.a_2.f(index == 0)
                0L
            }
            2 -> 0L
            3 -> 0L
            else -> {
                W6.a_2.f(index == 0)
                0L
            }
        }

    override fun h(timeUs: Long): List<Any?> =
        when (kind) {
            // At a time of -1 the result is an empty list, and at 0 or later it is the whole list.
            1 -> if (timeUs >= 0L) types else Collections.emptyList()
            2 -> types
            3 -> types
            else -> if (timeUs >= 0L) types else Collections.emptyList()
        }

    /**
     * Every kind reports a count of one.
     */
    override fun k(): Int =
        when (kind) {
            1 -> 1
            2 -> 1
            3 -> 1
            else -> 1
        }
}
