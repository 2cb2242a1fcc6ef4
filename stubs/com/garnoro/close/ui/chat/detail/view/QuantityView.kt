// Stand-in for the Close chat SDK's quantity view (the SDK is not served): the quantities of a shop product in a spinner.
package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import nu.veldezo.event_core.databinding.QuantityViewBinding

class QuantityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val binding = QuantityViewBinding.inflate(LayoutInflater.from(context), this)
    /** The quantities the spinner offers, in its order. */
    val quantities = ArrayList<Int>()
}
