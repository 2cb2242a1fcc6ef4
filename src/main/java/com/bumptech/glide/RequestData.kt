package com.bumptech.glide

/** A Ktor request as the engine executes it. */
typealias RequestData = io.ktor.client.request.HttpRequestData
