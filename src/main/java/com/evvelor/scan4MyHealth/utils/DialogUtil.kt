/*
 * Builds, but does not show, a non-cancellable dialog holding a horizontal row with an
 * indeterminate spinner and a message in black 20sp text. setProgressDialog assembles the row in
 * code, wraps it in an AlertDialog and sizes the dialog window to wrap its content. The caller
 * must call show, and later dismiss, on the returned dialog.
 */
package com.evvelor.scan4MyHealth.utils

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

class DialogUtil (ctx: Context){

    fun setProgressDialog(message: String): AlertDialog {
        // Linear layout configure layout params
        val llPadding = 30 //padding to screen
        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.HORIZONTAL
        // setPadding takes raw pixels, so the 30 is not density-scaled; the same value spaces the
        // spinner from the text.
        ll.setPadding(llPadding, llPadding, llPadding, llPadding)
        ll.gravity = Gravity.CENTER
        var llParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        llParam.gravity = Gravity.CENTER
        ll.layoutParams = llParam

        //ProgressBar Configure
        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, llPadding, 0)
        progressBar.layoutParams = llParam

        //Text Message Configure
        llParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // The text gets its own params object because the first one is already shared by the
        // layout and the spinner.
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = message
        tvText.setTextColor(Color.parseColor("#000000"))
        tvText.textSize = 20f
        tvText.layoutParams = llParam

        //Finally add progressBar and Text to linear layout
        ll.addView(progressBar)
        ll.addView(tvText)

        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(ll)

        val dialog = builder.create()
        val window = dialog.window
        if (window != null) {
            // Copies the existing window attributes so that only width and height change to wrap
            // content.
            val layout = WindowManager.LayoutParams()
            layout.copyFrom(dialog.window?.attributes)
            layout.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = layout
        }
        return dialog
    }

    val context:Context = ctx
}
