package repository

import api.AnnouncementApi

/** Announcements of the event backend; held for the screens that read them. */
class AnnouncementRepository(val announcementApi: AnnouncementApi)
