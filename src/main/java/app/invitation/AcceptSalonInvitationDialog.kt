package app.invitation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialog.LocationGuideListener
import app.ui.binding2.AcceptSalonInvitationDialogBinding
import jp.co.calralix.sybetix.model.gson.SalonManagedInfo

/**
 * Confirmation before a salon invitation is accepted: lists what the salon will manage (salonInfo,
 * in the app's language). Accept reports a confirmed result to callback; cancel only closes.
 */
class AcceptSalonInvitationDialog : DialogFragment() {
    var salonInfo: SalonManagedInfo? = null
    var callback: LocationGuideListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = AcceptSalonInvitationDialogBinding.inflate(layoutInflater)
        binding.messageText.text = salonInfo?.getLocalizedOptions()?.joinToString("\n") ?: ""
        binding.acceptButton.setOnClickListener {
            callback?.onConfirm(tag, true, null)
            dismiss()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }
}
