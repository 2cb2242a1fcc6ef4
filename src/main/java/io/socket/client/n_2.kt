package io.socket.client

/** A task for the socket's event thread: kind 1 closes [socket], any other kind opens it. */
class n_2(private val kind: Int, private val socket: Socket) : Runnable {
    override fun run() {
        if (kind == 1) socket.close() else socket.open()
    }
}
