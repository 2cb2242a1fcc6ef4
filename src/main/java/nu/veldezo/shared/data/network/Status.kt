/*
 * Whether a network result succeeded or ended in an error.
 */
package nu.veldezo.shared.data.network

enum class Status { SUCCESS, ERROR }
