package app.transferhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.booking.data.TransferHistoryItemModel
import app.data.model.ResultStatus
import app.di.AppComponent
import app.feed.month.MonthActionListener
import app.feed.month.MonthTitleAdapter
import app.sybetix.viewmodel.coroutines.TransferHistoryFetcher
import app.sybetix.viewmodel.coroutines.TransferViewModel
import app.sybetix.viewmodel.coroutines.TransferViewModelFactory
import app.ui.binding2.TransferHistoryListBinding
import app.ui.booking.BaseFragment
import app.util.resourceLiveData
import jp.co.calralix.sybetix.activity.CustomActivity

/**
 * One year's page of the transfer history ("extra_year"): the year's payouts (getTransferHistory),
 * latest first under their month titles. A row opens the sales breakdown of its payout; its amount
 * label and icons move the list to the next or previous month.
 */
class TransferHistoryFragment : BaseFragment(), MonthActionListener {
    private val viewModel by viewModels<TransferViewModel> { TransferViewModelFactory(AppComponent.getInstance().transferServiceHolder.get()) }
    val adapter = MonthTitleAdapter(this)
    var binding: TransferHistoryListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TransferHistoryListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.recyclerView.adapter = adapter
        binding.fastScroller.setRecyclerView(binding.recyclerView)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resourceLiveData<Any?>(viewModel) { TransferHistoryFetcher(viewModel, requireArguments().getInt("extra_year")).fetch(it) }
            .observe(viewLifecycleOwner) {
                if (it.status == ResultStatus.SUCCESS) adapter.submitList(it.data as List<TransferHistoryItemModel>)
                else if (it.status == ResultStatus.ERROR) showError(it.exception)
            }
    }

    /** The row's payout (its sale id) opens its sales breakdown. */
    override fun onYearSelected(saleId: String) {
        startActivity(CustomActivity.createScreenIntent(requireContext(), CustomActivity.ScreenType.SALE_BOOKING_DETAIL, bundleOf("extra_sale_id" to saleId)))
    }

    override fun onNextMonth() = scrollToMonth(1)

    override fun onPreviousMonth() = scrollToMonth(-1)

    /** Scrolls to the first row of the month after (1) or before (-1) the month at the top of the list. */
    private fun scrollToMonth(step: Int) {
        val list = binding?.recyclerView ?: return
        val rows = adapter.currentList
        val top = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (top < 0) return
        val months = rows.map { it.month }.distinct()
        val month = months.getOrNull(months.indexOf(rows[top].month) + step) ?: return
        list.scrollToPosition(rows.indexOfFirst { it.month == month })
    }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
