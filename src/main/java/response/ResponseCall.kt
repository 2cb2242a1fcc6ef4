package response

/** One request of a Ktor client with its response. */
typealias ResponseCall = io.ktor.client.call.HttpClientCall
