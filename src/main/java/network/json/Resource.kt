package network.json

import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status

/**
 * Carries a status with optional data, error and message.
 */
data class Resource<T>(
    val status: Status,
    val data: T?,
    val error: NetworkError?,
    val message: String? = null
) {
    /** The data when the status is SUCCESS, else null. */
    fun dataOrNull(): T? = if (status == Status.SUCCESS) data else null
}
