package download

/** The Facebook SDK's background download of a URL into a file. */
typealias FileDownloadTask = com.facebook.appevents.internal.FileDownloadTask
