package eventstore

/** A step run on the event store's database. */
interface DatabaseFunction {
    fun apply(database: Any): Any
}
