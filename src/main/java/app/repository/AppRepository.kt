package app.repository

/** The ranking filter screen's repository: the rankings it filters (the DI graph hands it the RankingRepository). */
typealias AppRepository = RankingRepository
