package repository

import api.ImageApi

/** Images on the event backend. */
class ImageRepository(val imageApi: ImageApi)
