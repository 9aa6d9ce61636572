/*
 * Shows a non-cancellable loading dialog over an activity and hides that activity's
 * nav_host_fragment view while it is up. startLoading must run before either dismiss method,
 * because both use the dialog it creates. isDismiss also makes the fragment visible again.
 * isDismissError only closes the dialog and leaves the fragment hidden.
 */
package com.evvelor.scan4MyHealth.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import com.evvelor.scan4MyHealth.R

class DialogCarregamento(private val mActivity: Activity) {

    private lateinit var isDialog:AlertDialog
    private val frag: View = mActivity.findViewById(R.id.nav_host_fragment)

    fun startLoading() {
        val inflater: LayoutInflater = mActivity.layoutInflater
        frag.visibility = View.GONE
        val view = inflater.inflate(R.layout.fragment_dialog_carregamento, null)


        val progressBar = view.findViewById<ProgressBar>(R.id.pro_bar)
        progressBar.max = 100
        // The bar animates from its current progress to 100 over five seconds, independent of any
        // real work being done.
        ObjectAnimator.ofInt(view.findViewById<ProgressBar>(R.id.pro_bar), "Progress", 100)
            .setDuration(5000).start()

        val builder = AlertDialog.Builder(mActivity)
        builder.setView(view)
        builder.setCancelable(false)
        isDialog = builder.create()

        isDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isDialog.show()
    }


    fun isDismiss() {
        isDialog.dismiss()
        frag.visibility = View.VISIBLE
    }


    fun isDismissError() {
        isDialog.dismiss()
    }
}
