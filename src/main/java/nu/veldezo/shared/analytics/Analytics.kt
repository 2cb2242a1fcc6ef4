/*
 * Declares an analytics interface whose nested Provider enum has one value, FIREBASE.
 */
package nu.veldezo.shared.analytics

interface Analytics {
	enum class Provider {
		FIREBASE,
	}
}
