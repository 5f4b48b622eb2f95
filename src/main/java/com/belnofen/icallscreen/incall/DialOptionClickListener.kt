/*
 * Handles a tap on a speed-dial option, using the option's label text to choose between picking a
 * contact for the selected speed-dial slot and calling the stored number. Picking sets the shared
 * Utils.fromSpeed flag and starts SelectContactActivity for a result. Calling goes through
 * TelecomManager using the first available SIM account. The owner's speed-dial dialog is dismissed
 * after either branch.
 */
package com.belnofen.icallscreen.incall

import android.content.Intent
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.telecom.TelecomManager
import android.view.View
import android.widget.TextView
import com.belnofen.icallscreen.R
import com.belnofen.icallscreen.activity.SelectContactActivity
import com.belnofen.icallscreen.dialog.AlertDialogBuilder
import com.belnofen.icallscreen.model.recent.SIMAccount
import com.belnofen.icallscreen.utils.Utils

class DialOptionClickListener(val owner: DialpadController, val label: TextView, val number: String?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val clickedLabel: String = label.text.toString()
        val activity = owner.activity
        // The choice rests on the label's displayed text exactly equalling the localized
        // action_assign_contact string; any other text is treated as a dial option.
        if (clickedLabel == activity.getString(R.string.action_assign_contact)) {
            Utils.fromSpeed = true
            val intent = Intent(activity, SelectContactActivity::class.java)
            // owner.selectedSpeedDial is the request code, so it comes back unchanged as
            // requestCode in the activity's onActivityResult.
            activity.startActivityForResult(
                intent,
                owner.selectedSpeedDial
            )
        } else {
            val formattedNumber = number
            // With a null number nothing is dialled, but the dialog below is still dismissed.
            if (formattedNumber != null) {
                val labels = Utils.getAvailableSIMCardLabels(activity)
                // No usable SIM account means no PhoneAccountHandle to call with, so an error
                // dialog is shown instead of attempting the call.
                if (labels.size == 0) {
                    val builder = AlertDialogBuilder(activity, R.style.style_dialog)
                    builder.setTitle(activity.resources.getString(R.string.app_name))
                    builder.setMessage(activity.resources.getString(R.string.err_some_thing_went_wrong))
                    builder.setPositiveButton(
                        activity.resources.getString(R.string.lbl_ok),
                        DialogButtonListener(2)
                    )
                    val dialog = builder.create()
                    dialog.show()
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.resources.getColor(R.color.help_primary))
                } else {
                    try {
                        val telephonyManager = activity.getSystemService("telecom") as TelecomManager
                        telephonyManager.getDefaultOutgoingPhoneAccount("tel")
                        if (Utils.getAvailableSIMCardLabels(activity).size > 0) {
                            val extras = Bundle()
                            // The string keys are the values of TelecomManager's
                            // EXTRA_PHONE_ACCOUNT_HANDLE, EXTRA_START_CALL_WITH_VIDEO_STATE and
                            // EXTRA_START_CALL_WITH_SPEAKERPHONE. Index 0 means that with two SIMs
                            // the first listed account is always used.
                            extras.putParcelable(
                                "android.telecom.extra.PHONE_ACCOUNT_HANDLE",
                                (Utils.getAvailableSIMCardLabels(activity)[0] as SIMAccount).handle
                            )
                            extras.putBoolean(
                                "android.telecom.extra.START_CALL_WITH_VIDEO_STATE",
                                false
                            )
                            extras.putBoolean(
                                "android.telecom.extra.START_CALL_WITH_SPEAKERPHONE",
                                false
                            )
                            telephonyManager.placeCall(Uri.fromParts("tel", formattedNumber, null), extras)
                        } else {
                            Utils.showToast(
                                activity,
                                activity.resources.getString(R.string.err_no_sim_available)
                            )
                        }
                    } catch (ex: Exception) {
                        // Failures such as a SecurityException from placeCall without call
                        // permission are logged and reported to the user.
                        ex.printStackTrace()
                        Utils.showToast(
                            activity,
                            activity.resources.getString(R.string.err_some_thing_went_wrong)
                        )
                    }
                }
            }
        }
        // This runs after every branch, including the null-number and failed-call paths.
        if (owner.speedDialDialog != null) {
            owner.speedDialDialog?.dismiss()
        }
    }
}
