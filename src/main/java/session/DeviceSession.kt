@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package session

import com.facebook.appevents.codeless.CodelessManager

/** The device session of the Facebook SDK's codeless event setup. */
object DeviceSession {
    @JvmStatic
    fun currentId(): String? = CodelessManager.getCurrentDeviceSessionID()
}
