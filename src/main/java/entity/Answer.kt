package entity

/** The user's answer to one survey question. */
data class Answer(
    val questionId: Long,
    val value: String?
)
