package tabtypes

/** The kinds of content a type tab can show. */
enum class TabType { ALL, LIVE, UPCOMING, FINISHED }
