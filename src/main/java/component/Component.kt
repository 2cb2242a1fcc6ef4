package component

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig

/** A Ktor client's configuration (plugins, engine settings), fresh and empty when made. */
typealias Component = HttpClientConfig<HttpClientEngineConfig>
