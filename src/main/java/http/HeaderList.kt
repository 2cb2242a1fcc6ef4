package http

/** OkHttp's header list. */
typealias HeaderList = okhttp3.Headers
