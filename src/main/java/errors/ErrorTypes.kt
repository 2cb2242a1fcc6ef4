package errors

/** kotlin-reflect's error types (ErrorUtils): createErrorType(kind, text). */
typealias ErrorTypes = kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
