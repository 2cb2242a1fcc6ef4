/*
 * Wraps a Material alert dialog builder and forwards each setter to it, returning itself so calls
 * can be chained. The three flags record which button places are filled, and only setCancelButton
 * reads them. show builds and displays the dialog from whatever was set before it.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The app's alert dialog: title, message, an optional icon and up to three buttons. A cancel
 * button only closes the dialog and takes whichever button place is still free.
 */
class DialogBuilder(private val context: Context) {
    private val builder = MaterialAlertDialogBuilder(context)
    /**
     * Only the set*Button methods set these flags, and they never clear them. A later call for the
     * same place replaces the earlier button's text and listener.
     */
    private var hasPositive = false
    private var hasNegative = false
    private var hasNeutral = false

    fun setIcon(@DrawableRes icon: Int, tint: ColorStateList?) = apply {
        // mutate gives this dialog its own drawable state, so the tint does not reach other users
        // of the same resource. If the resource can't be loaded, the icon is left as it was.
        val drawable = AppCompatResources.getDrawable(context, icon)?.mutate() ?: return@apply
        // A null tint keeps the drawable's own colors.
        if (tint != null) DrawableCompat.setTintList(drawable, tint)
        builder.setIcon(drawable)
    }

    fun setTitle(title: CharSequence?) = apply { builder.setTitle(title) }

    fun setTitle(@StringRes title: Int) = apply { builder.setTitle(title) }

    fun setMessage(message: CharSequence?) = apply { builder.setMessage(message) }

    fun setMessage(@StringRes message: Int) = apply { builder.setMessage(message) }

    fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener? = null) = apply {
        builder.setPositiveButton(text, listener)
        hasPositive = true
    }

    fun setPositiveButton(@StringRes text: Int, listener: DialogInterface.OnClickListener? = null) =
        setPositiveButton(context.getText(text), listener)

    /**
     * Works like setPositiveButton, except the listener has no default and must be passed.
     */
    fun setPositiveButtonText(text: CharSequence, listener: DialogInterface.OnClickListener?) = setPositiveButton(text, listener)

    fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener? = null) = apply {
        builder.setNegativeButton(text, listener)
        hasNegative = true
    }

    fun setNegativeButton(@StringRes text: Int, listener: DialogInterface.OnClickListener? = null) =
        setNegativeButton(context.getText(text), listener)

    fun setNeutralButton(text: CharSequence, listener: DialogInterface.OnClickListener? = null) = apply {
        builder.setNeutralButton(text, listener)
        hasNeutral = true
    }

    fun setNeutralButton(@StringRes text: Int, listener: DialogInterface.OnClickListener? = null) =
        setNeutralButton(context.getText(text), listener)

    /**
     * Free places are tried in order: negative, then neutral, then positive. If all three are
     * taken, the positive button is replaced. For example, after positive and negative are set,
     * the cancel text becomes the neutral button. Its null listener leaves the click to the
     * dialog's default closing.
     */
    fun setCancelButton(@StringRes text: Int) = apply {
        when {
            !hasNegative -> setNegativeButton(text)
            !hasNeutral -> setNeutralButton(text)
            else -> setPositiveButton(text)
        }
    }

    fun show(): AlertDialog = builder.show()
}
