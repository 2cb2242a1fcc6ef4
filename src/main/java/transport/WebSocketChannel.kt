package transport

/** engine.io's WebSocket transport. */
open class WebSocketChannel : Transport()
