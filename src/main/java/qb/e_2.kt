package qb

/** R8 name of Ktor's OkHttp client engine. */
typealias e_2 = io.ktor.client.engine.okhttp.OkHttpEngine
