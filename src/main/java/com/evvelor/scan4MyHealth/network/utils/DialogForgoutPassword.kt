/*
 * Shows a modal, untitled dialog that asks for an email address and passes it to
 * SendDataAPi.forgotPass. The confirm button rejects a blank or whitespace-only entry with an
 * inline error and keeps the dialog open. Otherwise it sends the request and closes the dialog.
 * The close icon dismisses without sending, and the dialog cannot be cancelled with the back key
 * or an outside tap.
 */
package com.evvelor.scan4MyHealth.network.utils

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.network.synchronize.SendDataAPi

class DialogForgoutPassword(ctx: Context) {

    fun showDialog() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_forgout_password)

        val confirm = dialog.findViewById<Button>(R.id.confirmarForg)
        val exit = dialog.findViewById<ImageView>(R.id.fecharForg)

        confirm.setOnClickListener {
            val emailField = dialog.findViewById<EditText>(R.id.email_forgout)
            val email = emailField.text.toString().trim()

            if (email.isEmpty()){
                emailField.error = "Requer Email"
                emailField.requestFocus()
                return@setOnClickListener
            }

            SendDataAPi(context).forgotPass(email)
            dialog.dismiss()
        }

        exit.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
    val context: Context = ctx
}
