package request

/** A Ktor request as the engine executes it. */
typealias RequestData = io.ktor.client.request.HttpRequestData
