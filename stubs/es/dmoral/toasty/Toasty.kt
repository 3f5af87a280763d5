// Small working replacement for the Toasty toast library (no registry serves it): each call makes
// a real android.widget.Toast with the given text and length; the caller shows it.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

object Toasty {

    const val LENGTH_LONG = Toast.LENGTH_LONG

    /**
     * All three give a plain Toast here, while Toasty styles each kind with its own colour and
     * icon.
     */
    @JvmStatic
    fun error(context: Context, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic
    fun info(context: Context, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)

    @JvmStatic
    fun success(context: Context, message: Int, duration: Int): Toast =
        Toast.makeText(context, message, duration)
}
