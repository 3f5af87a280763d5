/*
 * Builds the about box as an AlertDialog inside a DialogFragment, so the fragment manager
 * recreates it after a configuration change; newInstance takes no arguments because every text
 * comes from resources.
 */
package com.brararix.lottoluck

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The about dialog: the app name as title, a short text about the app and an OK button that
 * closes it.
 */
class AboutDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dark Material alert theme replaces the activity's dialog theme.
        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.AlertDialogThemeMaterialDark
        )
        builder.setTitle(R.string.app_name)
            .setMessage(R.string.about_text)
            .setIcon(R.drawable.appicon)
            .setPositiveButton(R.string.okay) { dialog, which -> dialog.dismiss() }
        return builder.create()
    }

    companion object {
        fun newInstance(): AboutDialogFragment {
            return AboutDialogFragment()
        }
    }
}
