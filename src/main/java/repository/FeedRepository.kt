package repository

import dao.FeedDao

/** The stored feed items. */
class FeedRepository(val feedDao: FeedDao)
