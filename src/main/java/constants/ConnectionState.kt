package constants

/** The state of the chat's connection to the Close backend. */
enum class ConnectionState {
    NONE,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
}
