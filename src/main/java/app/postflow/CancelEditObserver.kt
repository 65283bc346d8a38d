/*
 * Handles the recommend-post screen's primary click event. If the adapter's recommendedIds no
 * longer equal the ids held in PostViewModel.items, it shows a confirm dialog with the cancel-edit
 * message and passes the answer to DialogResultHandler. Otherwise it goes straight back through
 * onBackPressed.
 */
package app.postflow

import androidx.lifecycle.Observer
import app.dialog.ConfirmDialogFragment
import app.ui.list.RecommendPostAdapter2
import jp.sybetix.app.android.R

class CancelEditObserver<T>(
    private val recommendFragment: RecommendPostFragment,
) : Observer<T> {
    override fun onChanged(value: T) {
        (value as Number).toInt()
        val vm = RecommendPostFragment.getViewModel(recommendFragment!!)
        val selectedTags = vm.items
        // vm.items still holds the ids the screen was opened with, so any difference here means
        // the user changed the selection.
        if (selectedTags != (recommendFragment!!.adapter as RecommendPostAdapter2).recommendedIds) {
            val dialog =
                ConfirmDialogFragment
                    .newInstance(
                        "",
                        recommendFragment!!.getString(R.string.msg_cancel_edit),
                    ).apply {
                        listener = DialogResultHandler(recommendFragment!!)
                    }
            recommendFragment!!.childFragmentManager
                .beginTransaction()
                .add(dialog, ConfirmDialogFragment::class.java.simpleName)
                .commitAllowingStateLoss()
        } else {
            recommendFragment!!.requireActivity().onBackPressed()
        }
    }
}
