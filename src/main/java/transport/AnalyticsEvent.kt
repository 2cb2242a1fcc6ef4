package transport

import java.net.URL

/** A CCT upload request: where it goes, its API key (optional) and its body (a cct.BatchedRequest). */
class AnalyticsEvent(@JvmField val url: URL, @JvmField val apiKey: String?, @JvmField val requestBody: Any)
