/*
 * Handles the message list's tap and long-press callbacks for a conversation screen, acting
 * through the fragment it is given. An avatar tap shows a notice for an inactive user or opens a
 * profile. An image tap opens a full-screen viewer. A long press shows a one-item copy menu whose
 * confirmation puts the message text on the clipboard.
 */
package app.chat.messages

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.booking.data.RecordStatus
import app.dialog.ListDialogFragment
import app.dialog.LocationGuideListener
import app.util.BindingAdapters
import jp.co.calralix.sybetix.activity.ImageViewerActivity
import jp.co.calralix.sybetix.model.gson.message.User
import jp.sybetix.app.android.R

class ChatActionHandler(private val fragment: ConversationFragment) :
    MessageAdapter.MessageActionListener {
    override fun onAvatarClicked(user: User) {
        if (user.status == RecordStatus.INACTIVE) {
            fragment.showMessageResource(R.string.this_user_has_been_deactive)
        } else {
            BindingAdapters.openUserProfile(fragment.activity, fragment.partnerUser)
        }
    }

    override fun onImageClicked(url: String) {
        val intent = Intent(fragment.context, ImageViewerActivity::class.java)
        intent.putExtra("extra_image_url", url)
        fragment.startActivity(intent)
        // Zero enter and exit animations make the viewer appear without a transition; the safe
        // call skips this when the fragment has no activity.
        fragment.activity?.overridePendingTransition(0, 0)
    }

    override fun onMessageLongClicked(text: String) {
        val items = arrayListOf(
            fragment.getString(R.string.common_copy)
        )
        // The listener is set before show, so the dialog's copy choice reaches
        // ClipboardCopyListener.
        ListDialogFragment.newInstance(items).apply {
            listener = ClipboardCopyListener(fragment, text)
        }.show(fragment.childFragmentManager, ListDialogFragment::class.java.simpleName)
    }

    /**
     * Holds the long-pressed text so that it can be copied later, when the dialog reports the
     * user's choice.
     */
    class ClipboardCopyListener(
        private val fragment: ConversationFragment,
        private val text: String
    ) : LocationGuideListener {
        /**
         * Skipping the dialog leaves the clipboard unchanged.
         */
        override fun onSkip(tag: String) {

        }

        override fun onConfirm(tag: String, isYes: Boolean, result: Bundle) {
            if (isYes) {
                // The non-null assertion throws if the fragment has lost its activity by the time
                // the choice arrives.
                val clipboard =
                    fragment.activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(fragment.getString(R.string.message), text)
                clipboard.setPrimaryClip(clip)

                fragment.showDialogResource(R.string.text_has_been_copied_to_clipboard)
            }
        }
    }
}
