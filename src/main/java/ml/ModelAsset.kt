package ml

/** An on-device model the Facebook SDK downloads: use case, asset URI, rules URI, version and thresholds. */
typealias ModelAsset = com.facebook.appevents.ml.ModelManager.TaskHandler
