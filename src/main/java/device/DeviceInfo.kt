package device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/** What the app tells the backend about this device: its identifier, model and Android version. */
class DeviceInfo(context: Context) {
    @SuppressLint("HardwareIds")
    val uniqueIdentifier: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    val model: String = "${Build.MANUFACTURER} ${Build.MODEL}"
    val osVersion: String = Build.VERSION.RELEASE ?: ""
}
