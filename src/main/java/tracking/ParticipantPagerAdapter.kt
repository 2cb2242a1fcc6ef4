package tracking

/** The live map's pager of followed participants' cards. */
typealias ParticipantPagerAdapter = app.event3.ParticipantAdapter
