package source

import player.TrackFormat

/** MediaLoadData as the metrics read it: the loaded track's type and format. */
class LoadData(@JvmField val trackType: Int, @JvmField val format: TrackFormat?)
