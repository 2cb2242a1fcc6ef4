// Stand-in for the Close chat SDK's web page action view (the SDK is not served): the button that opens a message's web page.
package com.garnoro.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import nu.veldezo.event_core.databinding.WebPageActionBinding

class WebPageActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val binding = WebPageActionBinding.inflate(LayoutInflater.from(context), this)

    fun setOnButtonClickListener(listener: View.OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }
}
