package app.ui7

import com.google.android.gms.measurement.internal.a_2

/** The deep link the app was opened with, as an analytics parameter. */
var a_2.linkUrl: String?
    get() = (c_2 as? android.os.Bundle)?.getString("link_url")
    set(value) {
        x("linkUrl", "link_url", value)
    }
