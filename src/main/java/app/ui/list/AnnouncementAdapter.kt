/*
 * Binds Announcement items into RecyclerView rows and passes a tapped row's announcement and its
 * linkTo to the AnnouncementCallback. createItemHolder inflates the row binding and stores the
 * callback in the holder. bindItem then fills that binding, attaches the click listener and
 * flushes the binding. A tap does nothing when the announcement has no linkTo or when AppUtils
 * reports a rapid click.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AnnouncementItemBinding
import app.util2.AppUtils
import jp.co.calralix.sybetix.model.gson.Announcement
import jp.co.calralix.sybetix.model.gson.LinkTo

class AnnouncementAdapter(context: Context,
                          list: ArrayList<Announcement>,
                          layoutManager: RecyclerView.LayoutManager,
                          val callback: AnnouncementCallback) : BaseListAdapter<Announcement>(context, list, layoutManager) {


    override fun createItemHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = AnnouncementItemBinding.inflate(inflater, parent, false)
        return AnnouncementViewHolder(binding, callback)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        val item = getItem(position)

        // The cast holds because createItemHolder only ever returns AnnouncementViewHolder for
        // item rows.
        val announcementViewHolder = holder as AnnouncementViewHolder
        val binding = announcementViewHolder.binding
        binding.announcement = item

        binding.setClickListener(View.OnClickListener {
            // Taps that AppUtils.isRapidClick flags are dropped before any callback runs.
            if (AppUtils.isRapidClick()) return@OnClickListener

            val linkTo = item.linkTo
            // A null linkTo makes the row inert, and the callback never receives a null link.
            linkTo?.let { announcementViewHolder.callback.onLinkClick(item, it) }
        })
        // This applies the new announcement and listener now rather than on the next frame, so the
        // recycled row never shows the previous item.
        binding.executePendingBindings()
    }

    interface AnnouncementCallback {
        fun onLinkClick(item: Announcement, linkTo: LinkTo)
    }


    /* VIEW HOLDER */

    internal class AnnouncementViewHolder(val binding: AnnouncementItemBinding, val callback: AnnouncementCallback) : RecyclerView.ViewHolder(binding.root)
}
