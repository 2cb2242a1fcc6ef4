package app.json

/** The app's JSON mapper. */
typealias JsonMapper = com.squareup.moshi.Moshi
