/*
 * Shows the user's decline messages, fetched once from a cloud function, and opens separate
 * activities to add or edit them. onViewCreated sets up the list and starts the load.
 * onMessagesLoaded then installs a fresh DeclineMessageAdapter with this fragment as its listener.
 * Later updates, from activity results or from onMessagesSaved, go through showMessages, which
 * refills that same adapter in place. Add and edit both pass the current list out under request
 * code 0 and get a whole list back. Deletion only opens a confirmation dialog; its listener
 * receives this fragment and the row position.
 */
package app.ui.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewIds
import app.dialog.ConfirmDialogFragment
import app.booking.data.AnalyticsEvent
import app.booking.data.CloudApi
import app.ui.list.DeclineMessageAdapter
import app.util2.AnalyticsTracker
import com.parse.FunctionCallback
import com.parse.ParseException
import jp.co.calralix.sybetix.activity.AddDeclineMessageActivity
import jp.co.calralix.sybetix.activity.EditDeclineMessageActivity
import jp.sybetix.app.android.R

class DeclineMessageListFragment : BaseFragment(), DeclineMessageAdapter.OnMessageActionListener {

    /**
     * Last list shown. It stays null until the first load succeeds, so the add and edit actions do
     * nothing before then.
     */
    var messages: ArrayList<String>? = null

    /**
     * Expects the adapter installed by onMessagesLoaded to be in place. Calling this before the
     * first load makes the adapter cast fail.
     */
    fun showMessages(messages: ArrayList<String>) {
        if (messages.isEmpty()) {
            requireView().findViewById<TextView>(ViewIds.noMessageTxt)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(ViewIds.noMessageTxt)!!.visibility = View.GONE
        }
        this.messages = messages
        val adapter = requireView().findViewById<RecyclerView>(ViewIds.messageRv)!!.adapter as DeclineMessageAdapter
        // Refills the existing adapter rather than creating a new one, so the listener set in
        // onMessagesLoaded stays attached.
        adapter.messages.clear()
        adapter.messages.addAll(messages)
        (requireView().findViewById<RecyclerView>(ViewIds.messageRv)!!.adapter as DeclineMessageAdapter).notifyDataSetChanged()
        updateAddButtonVisibility()
    }

    /**
     * With 4 items the add button is visible; once there are 5 it is hidden. If no adapter has
     * been set yet, the button's visibility is left unchanged.
     */
    fun updateAddButtonVisibility() {
        val adapter = requireView().findViewById<RecyclerView>(ViewIds.messageRv)!!.adapter 
        if (adapter != null) {
            // At most five messages can be added
            if (adapter.itemCount < 5) {
                requireView().findViewById<TextView>(ViewIds.btnAddMessage)!!.visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(ViewIds.btnAddMessage)!!.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_decline_message_list, container, false)
    }

    /**
     * Sends the full current list so the add screen can return it with the new entry included. The
     * result arrives in onActivityResult under request code 0.
     */
    private fun onAddMessageClick(view: View) {
        val messages = messages
        if (messages != null) {
            val intent = Intent(context, AddDeclineMessageActivity::class.java)
            intent.putExtra("EXTRA_ARRAY_MESSAGES", messages)
            startActivityForResult(intent, 0)
        }
    }

    private fun onMessagesLoaded(messages: ArrayList<String>?, e: ParseException?) {
        // Runs before the view check, so the loading indicator is dismissed even if the view has
        // already been destroyed.
        mainActivity?.hideLoading()
        // The callback can arrive after onDestroyView. Returning here avoids requireView throwing.
        if (view == null) {
            return
        }
        if (messages != null) {
            if (messages.isEmpty()) {
                requireView().findViewById<TextView>(ViewIds.noMessageTxt)!!.visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(ViewIds.noMessageTxt)!!.visibility = View.GONE
            }
            this.messages = messages
            // Each successful load replaces the adapter entirely. The listener is wired straight
            // afterwards so that row taps and deletes reach this fragment.
            val adapter = DeclineMessageAdapter(messages, true)
            (requireView().findViewById<RecyclerView>(ViewIds.messageRv))!!.adapter = adapter
            adapter.listener = this
            updateAddButtonVisibility()
        } else {
            showError(e)
        }
    }

    fun onMessagesSaved(messages: ArrayList<String>, result: Boolean?, e: ParseException?) {
        hideLoading()
        // Only a null result counts as failure. A false result still shows the given list.
        if (result != null) {
            showMessages(messages)
        } else {
            showError(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity!!.setTitle(R.string.label_decline_message)
        val layoutManager = LinearLayoutManager(mainActivity)
        requireView().findViewById<RecyclerView>(ViewIds.messageRv)!!.layoutManager = layoutManager

        mainActivity!!.showLoading()
        CloudApi.getIxtetiaDenyReasons(FunctionCallback<ArrayList<String>> { messages, e -> onMessagesLoaded(messages, e) })

        requireView().findViewById<TextView>(ViewIds.btnAddMessage)!!.setOnClickListener { view -> onAddMessageClick(view) }

        // Logs the setting-screen event every time the view is created, including when it is
        // recreated.
        val tracker = AnalyticsTracker.getInstance(context)!!
        tracker.logEvent(AnalyticsEvent.DeclineMessageSettingTap)
    }

    override fun onMessageClicked(position: Int) {
        val messages = messages
        if (messages != null) {
            val intent = Intent(context, EditDeclineMessageActivity::class.java)
            intent.putExtra("EXTRA_ARRAY_MESSAGES", messages)
            intent.putExtra("EXTRA_POSITION_ARRAY_MESSAGES", position)
            startActivityForResult(intent, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both the add and the edit screens use request code 0. Either one returns the complete
        // updated list, which replaces what is shown.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val messages = data.getStringArrayListExtra("EXTRA_ARRAY_MESSAGES") as ArrayList<String>
                    showMessages(messages)
                }
            }
        }
    }

    override fun onDeleteClicked(position: Int) {
        val dialog =
            ConfirmDialogFragment.newInstance(getString(R.string.msg_confirm_delete_decline_message),
                                              getString(R.string.common_yes),
                                              getString(R.string.common_no))
        // The listener gets this fragment and the tapped position. The dialog is shown on the
        // child fragment manager, so it is scoped to this fragment.
        dialog.listener = ArrayRemoveResultListener(this, position)
        dialog.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }
}
