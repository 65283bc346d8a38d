/*
 * Lets the current user mark their own posts as recommended in a three-column grid. Posts arrive
 * from CloudApi in pages of 24, and each page goes into its own LiveData that loadRecommendPosts
 * observes. The first page gets a null header entry at index 0. The adapter's recommendedIds
 * starts from the EXTRA_RECOMMEND_POST argument, which is also kept in PostViewModel.items as the
 * baseline. That baseline lets CancelEditObserver and submitRecommendations tell whether anything
 * changed. The view model's primary and secondary click events drive cancel and save through
 * observers that reach private members via the companion.
 */
package app.postflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.data.CloudApi
import app.booking.data.ResourceLists
import app.util.onBookmarkSaved
import app.util.onPostsLoaded
import app.data.model.Resource
import app.data.model.ResultStatus
import app.di.AppComponent
import app.ui.binding2.FragmentSelectRecommendPostBinding
import app.ui.booking.BaseListFragment
import app.ui.list.BaseListAdapter
import app.ui.list.RecommendPostAdapter2
import app.util2.ViewUtils
import com.parse.FunctionCallback
import com.parse.ParseUser
import jp.co.calralix.sybetix.model.gson.PostDetail
import jp.sybetix.app.android.R

class RecommendPostFragment : BaseListFragment<PostDetail>() {
    private lateinit var binding: FragmentSelectRecommendPostBinding

    /**
     * Keeps selectability in step with the size of recommendedIds. At 3, every post outside the
     * set gets isDisableSelect. At 2, those flags are cleared again, so removing one pick reopens
     * the rest.
     */
    private val adapterListener =
        object : RecommendPostAdapter2.RecommendPostCallback {
            override fun onRecommendToggled(
                item: PostDetail,
                position: Int,
            ) {
                val adapterInstance = adapter as RecommendPostAdapter2
                if (adapterInstance.recommendedIds.size == 3) {
                    // 3件に達した場合は未選択の投稿を選択できないようにする
                    items.forEach {
                        it?.let {
                            if (!adapterInstance.recommendedIds.contains(it.objectId)) {
                                it.isDisableSelect = true
                            }
                        }
                    }
                    // A full refresh is needed because the flag may have changed on many rows, not
                    // just the tapped one.
                    adapter.notifyDataSetChanged()
                } else if (adapterInstance.recommendedIds.size == 2) {
                    // 2件の場合は再び選択できるようにする
                    items.forEach {
                        it?.let {
                            if (!adapterInstance.recommendedIds.contains(it.objectId)) {
                                it.isDisableSelect = false
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                // For any other count, such as 0 or 1, no flags change and only the tapped row is
                // redrawn.
                adapter.notifyItemChanged(position)
            }

            override fun onSelectionChanged() {
                val adapterInstance = adapter as RecommendPostAdapter2
                // Position 0 is the header entry (the null inserted with the first page), so a
                // selection change redraws only the header.
                adapterInstance.notifyItemChanged(0)
            }
        }

    /**
     * The companion's functions can reach the private getViewModel and other members, which lets
     * the observer classes in this package drive the fragment.
     */
    companion object {
        fun reloadList(fragment: RecommendPostFragment) {
            fragment.loadRecommendPosts()
        }

        fun getAdapter(fragment: RecommendPostFragment): BaseListAdapter<PostDetail>? {
            return fragment.adapter
        }

        fun getViewModel(fragment: RecommendPostFragment): PostViewModel = fragment.getViewModel()

        /**
         * Whether the first page is still pending is judged by the base class's empty-state
         * visibility.
         */
        fun isFirstPageLoading(fragment: RecommendPostFragment): Boolean = fragment.isEmptyStateVisible()

        /**
         * 推奨記事を登録
         */
        fun submitRecommendations(fragment: RecommendPostFragment) {
            val vm = fragment.getViewModel()
            val selectedTags = vm.items
            val adapter = fragment.adapter as RecommendPostAdapter2
            // An equal list means nothing changed, so the screen just goes back without calling
            // the cloud.
            if (selectedTags != adapter.recommendedIds) {
                // Each submit gets a new LiveData seeded with LOADING before the call. Observation
                // starts only afterwards, so PostStateObserver receives whatever value is current
                // by then, which is LOADING unless the callback has already set a result.
                val data = MutableLiveData<Resource<Boolean>>()
                val recommendIds = (fragment.adapter as RecommendPostAdapter2).recommendedIds
                data.value = Resource(ResultStatus.LOADING, null, null, 0)
                CloudApi.setRecommendPosts(
                    recommendIds,
                    FunctionCallback { result, exception ->
                        onBookmarkSaved(data, result, exception)
                    },
                )
                data.observe(fragment.viewLifecycleOwner, PostStateObserver(fragment))
            } else {
                fragment.requireActivity().onBackPressed()
            }
        }

        @JvmStatic
        fun showLoading(fragment: RecommendPostFragment) = fragment.showLoading()

        @JvmStatic
        fun hideLoading(fragment: RecommendPostFragment) = fragment.hideLoading()

        /** The save click (secondaryClickEvent): registers the selection. */
        @JvmStatic
        fun onClickEvent(fragment: RecommendPostFragment) = submitRecommendations(fragment)

        fun refreshPage(fragment: RecommendPostFragment) {
            fragment.dismissKeyboard()
        }
    }

    /**
     * The factory receives the post repository from a newly created AppComponent. viewModels keeps
     * one instance for this fragment, shared by the observers and companion helpers.
     */
    private val postViewModel: PostViewModel by viewModels {
        PostViewModelFactory(
            (AppComponent.create() as AppComponent).postRepository.get(),
        )
    }

    private fun getViewModel() = postViewModel

    override fun getLayoutRes(): Int = binding.root.id

    override fun onItemClick(view: View?) {
    }

    override fun onLoadMore() {
        // While backgroundView is visible (it carries the first-page loading indicator), no
        // further page is requested.
        if (binding.backgroundView.isVisible) return
        // loadState is the page index sent to getUserPosts, so it is advanced before the request.
        // For example, the initial load uses the starting value, and the first scroll asks for the
        // next page.
        ++loadState
        loadRecommendPosts()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = binding.recyclerview.layoutManager!!

    private fun loadRecommendPosts() {
        val vm = getViewModel()
        // Each call creates its own LiveData and observer bound to viewLifecycleOwner, so every
        // page's observer stays attached until the view is destroyed.
        val data = MutableLiveData<Resource<ArrayList<PostDetail?>>>()
        val accountId = ParseUser.getCurrentUser().objectId
        data.value = Resource(ResultStatus.LOADING, null, null, 0)
        CloudApi.getUserPosts(
            accountId,
            loadState,
            24,
            FunctionCallback { result, exception ->
                onPostsLoaded(data, result, exception)
            },
        )
        data.observe(
            viewLifecycleOwner,
            object : Observer<Resource<ArrayList<PostDetail?>>> {
                override fun onChanged(value: Resource<ArrayList<PostDetail?>>) {
                    // LOADING and ERROR only change the screen on the first page; later pages load
                    // or fail without any indicator.
                    when (value.status) {
                        ResultStatus.LOADING -> {
                            if (isFirstPageLoading(this@RecommendPostFragment)) {
                                ViewUtils.showLoading(binding.backgroundView.id, rootView, true)
                            }
                        }

                        ResultStatus.ERROR -> {
                            if (isFirstPageLoading(this@RecommendPostFragment)) {
                                ViewUtils.showMessage(
                                    binding.root,
                                    true,
                                    getString(R.string.network_error),
                                )
                            }
                        }
                        ResultStatus.SUCCESS -> {
                            // Success first clears the loading overlay, any message and the empty
                            // text, then decides what to show.
                            ViewUtils.showLoading(binding.backgroundView.id, rootView, false)
                            ViewUtils.showMessage(binding.root, false, "")
                            binding.textView.isVisible = false
                            with(this@RecommendPostFragment) {
                                val list = value.data
                                // An empty first page shows the no-data message when nobody is
                                // logged in, and the empty text view otherwise. An empty later
                                // page ends paging by resetting the loading flag and removing the
                                // load-more footer.
                                if (list.isNullOrEmpty()) {
                                    if (isEmptyStateVisible()) {
                                        if (ParseUser.getCurrentUser() == null) {
                                            ViewUtils.showMessage(
                                                binding.root,
                                                true,
                                                getString(R.string.tab_design_no_data_msg),
                                            )
                                        } else {
                                            binding.textView.isVisible = true
                                        }
                                    } else {
                                        resetLoadingFlag()
                                        removeLoadMoreFooter()
                                    }
                                } else {
                                    // The first page replaces the whole list; later pages append
                                    // to it.
                                    if (isEmptyStateVisible()) {
                                        // 先頭はヘッダー用の空要素
                                        list.add(0, null)
                                        replaceItems(list)
                                    } else {
                                        val post_size =
                                            (
                                                adapter as
                                                    RecommendPostAdapter2
                                            ).recommendedIds.size
                                        // Newly appended posts carry no flag, so if three are
                                        // already chosen, unchosen ones are disabled here. For
                                        // example, with a, b and c chosen, a new page with d and a
                                        // leaves a selectable and disables d.
                                        if (post_size == 3) {
                                            list.forEach {
                                                it?.let {
                                                    if (!(adapter as RecommendPostAdapter2)
                                                            .recommendedIds
                                                            .contains(it.objectId)
                                                    ) {
                                                        it.isDisableSelect = true
                                                    }
                                                }
                                            }
                                        }
                                        appendItems(list)
                                    }
                                }
                            }
                        }
                    }
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            FragmentSelectRecommendPostBinding
                .inflate(inflater, container, false)
                .apply {
                    // The binding's variable gets the shared view model, and lifecycleOwner lets
                    // its LiveData expressions update with the view.
                    setRecommendPost(this@RecommendPostFragment.getViewModel())
                    lifecycleOwner = viewLifecycleOwner
                }
        val vm = getViewModel()

        // The argument is a precondition: if it is missing, the cast of null throws, and the
        // element type is not checked.
        vm.items = arguments?.get("EXTRA_RECOMMEND_POST") as ArrayList<String>

        // rootView is the container that ViewUtils.showLoading uses for the overlay.
        rootView = binding.root as ViewGroup

        setupRecyclerView()

        // Three columns, each a third of the screen width, with the header enabled for the null
        // first item.
        adapter =
            RecommendPostAdapter2(
                baseActivity,
                items,
                layoutManager,
                3,
                ResourceLists.screenWidth / 3,
                adapterListener,
            ).apply {
                headerEnabled = true
                val vm = getViewModel()
                val selectedTags = vm.items
                // Seeding recommendedIds from the same ids as vm.items makes the two start equal,
                // so only user toggles make them differ.
                recommendedIds.clear()
                recommendedIds.addAll(selectedTags)
            }

        binding.recyclerview.adapter = adapter
        (binding.recyclerview.layoutManager as GridLayoutManager).spanCount = 3

        val vm2 = getViewModel()

        // Both observers use viewLifecycleOwner, so they are removed with the view and registered
        // again on each onCreateView.
        vm2.primaryClickEvent.observe(viewLifecycleOwner, CancelEditObserver(this))

        vm2.secondaryClickEvent.observe(viewLifecycleOwner, RefreshObserver(this@RecommendPostFragment))

        // The initial request uses the current loadState; onLoadMore fetches the pages after it.
        loadRecommendPosts()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This matches the 24 posts requested per call in loadRecommendPosts.
     */
    override fun getPageSize(): Int = 24
}
