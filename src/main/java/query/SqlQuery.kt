package query

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/** A query of fixed SQL text with [argCount] declared arguments and none bound. */
class SqlQuery(override val sql: String, override val argCount: Int) : SupportSQLiteQuery {
    override fun bindTo(statement: SupportSQLiteProgram) {}
}
