/*
 * Shows a screen of usable and expired coupons, lets the user type a coupon code to register, and
 * can return a chosen coupon to the calling activity. onCreate reads the intent extras and builds
 * both adapters, then onBindingCreated wires the view model's click and change streams and starts
 * loading the list. A typed code passes network and length checks in onApplyClicked and is sent
 * through AddCouponLambda; a true validation result reloads the list through observeCoupons. Each
 * successful list load refills the coupons field, feeds both adapters and resets the input and
 * submit state.
 */
package app.ui.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import app.coupon.SectionHeaderDecoration
import app.coupon.AddCouponLambda
import app.coupon.CouponViewModel
import app.booking.data.SerializableTwoStrings
import app.data.model.BindingFragment
import app.data.model.Resource
import app.data.model.ResultStatus
import app.di.AppComponent
import app.util.BindingAdapters
import app.repository.ExpiredCouponFilter
import app.ui.coupon.CouponAdapter
import app.ui.decoration.GridSpacingDecoration2
import app.util2.AppUtils
import app.util2.ViewUtils
import app.ui.binding2.CouponListBinding
import jp.co.calralix.sybetix.model.gson.Coupon
import jp.co.calralix.sybetix.model.gson.coupon.ListMultipleCoupon
import jp.co.calralix.sybetix.model.gson.coupon.MultipleCoupon
import app.data.model.ScopedResultSink
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import jp.sybetix.app.android.R

class CouponListFragment : BindingFragment<CouponListBinding>() {

    /**
     * Built by the factory from a new AppComponent; its repository also backs the coupon list
     * query in observeCoupons.
     */
    val viewModel by viewModels<CouponViewModel> { AppComponent.create().couponViewModelFactory() }
    /**
     * Both adapters are created in onCreate, which runs before onBindingCreated reads them; the
     * expired-list adapter is set inactive there.
     */
    private lateinit var adapterCoupon: CouponAdapter
    private lateinit var adapterExpiredCoupon: CouponAdapter
    /**
     * Defaults to true when the intent has no extra_is_add_coupon; onBindingCreated uses it to
     * decide whether rows are clickable.
     */
    @JvmField var isAddCoupon: Boolean = false
    /**
     * bookingPrice, ixtetiaId and availableTime are filled from the intent only in add mode and
     * stay null otherwise; bookingPrice falls back to 0 when its extra is absent.
     */
    var bookingPrice: Int? = null
    var couponValid: Boolean = false
    var ixtetiaId: String? = null
    var availableTime: SerializableTwoStrings? = null
    /**
     * Starts from the extra_coupon_list intent extra and is cleared and refilled by each
     * successful list load; a non-empty list switches on the price layout.
     */
    private var coupons = ArrayList<Coupon>()
    /**
     * Lazy because resources need an attached context; this one instance is added to both the
     * history list and the coupon list.
     */
    private val marginDecoration by lazy {
        GridSpacingDecoration2(
            spacing = resources.getDimensionPixelOffset(R.dimen.activity_margin_16dp),
            includeEdge = true
        )
    }

    override fun getBindingInflater() = CouponListBinding::inflate

    override fun onBindingCreated(binding: CouponListBinding) {
        binding.coupon = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.historyList.addItemDecoration(marginDecoration)
        // The Int payloads of these view model events are ignored; each handler just runs its
        // action.
        viewModel.validationResult.observeClicks(viewLifecycleOwner) { handleHideKeyboard(it) }
        viewModel.reservationResult.observeClicks(viewLifecycleOwner) { onApplyClicked(it) }
        viewModel.bookingResult.observeClicks(viewLifecycleOwner) { clearInput(it) }
        viewModel.requestEvents.observeChanges(viewLifecycleOwner) { updateSubmitState(it) }
        // Applies the price layout for coupons passed in the intent before the loaded list
        // arrives.
        if (coupons.size > 0) {
            this.binding.priceLayout.visibility = View.VISIBLE
            this.binding.countText.visibility = View.GONE
        }
        // Coupons can only be picked when the screen is opened to add one
        if (isAddCoupon) adapterCoupon.itemClickListener = CouponSelectCallback(this)
        this.binding.recyclerCouponList.adapter = adapterCoupon
        this.binding.historyList.adapter = adapterExpiredCoupon
        dismissKeyboard()
        observeCoupons()
    }


    /**
     * Removes the coupon list's decorations first because every successful load re-adds them in
     * addDecorations, so reloads after a validated code would otherwise stack them.
     */
    private fun observeCoupons() {
        BindingAdapters.removeItemDecorations(binding.recyclerCouponList)
        BindingAdapters.createLiveData<ListMultipleCoupon>(ExpiredCouponFilter(viewModel.repository))
            .observe(viewLifecycleOwner) { handleCouponList(it) }
    }

    /**
     * On error, the exception message (or the generic invalid-coupon text when there is none) is
     * mapped through Coupon.getLocalizedReason. A true result sets couponValid and reloads the
     * list; false keeps the list and shows the generic error.
     */
    fun handleValidationResult(result: Resource<Boolean>) {
        when (result.status) {
            ResultStatus.ERROR -> {
                hideLoading()
                val errorMessage = result.exception?.localizedMessage
                    ?: getString(R.string.message_error_coupon_invalid)
                showError(Coupon.getLocalizedReason(context, errorMessage))
            }
            ResultStatus.LOADING -> dismissKeyboard()
            ResultStatus.SUCCESS -> {
                if (result.data!!) {
                    couponValid = true
                    observeCoupons()
                }
                else {
                    hideLoading()
                    showError(getString(R.string.message_error_coupon_invalid))
                }
            }
        }
    }

    /**
     * With an available coupon, the coupon goes back to the calling activity under extra_coupon
     * with RESULT_OK and the activity finishes; an unavailable coupon only shows its reason
     * message and the screen stays open.
     */
    fun handleApplyResult(result: Resource<Coupon>) {
        when (result.status) {
            ResultStatus.ERROR -> {
                hideLoading()
                showError(result.exception)
            }
            ResultStatus.LOADING -> dismissKeyboard()
            ResultStatus.SUCCESS -> {
                hideLoading()
                val coupon = result.data!!
                if (coupon.isAvailable) {
                    ViewUtils.hideKeyboard(activity)
                    val intent = Intent()
                    intent.putExtra("extra_coupon", coupon)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                } else {
                    showMessage(coupon.getReasonMessage(activity))
                }
            }
        }
    }

    /**
     * Each success replaces coupons with the new active list; if the response has no active list,
     * coupons ends empty while the adapter keeps its previous rows.
     */
    fun handleCouponList(result: Resource<ListMultipleCoupon>) {
        when (result.status) {
            ResultStatus.ERROR -> {
                hideLoading()
                showError(result.exception)
            }
            ResultStatus.LOADING -> {}
            ResultStatus.SUCCESS -> {
                hideLoading()
                val listMultipleCoupon = result.data!!
                coupons.clear()
                listMultipleCoupon.coupons?.let { list ->
                    coupons.addAll(list)
                    // Decorations are added in the commit callback so the header decoration gets
                    // the list the adapter now shows.
                    adapterCoupon.submitList(list) {
                        addDecorations(list)
                    }
                }
                listMultipleCoupon.expiredCoupons?.let { list ->
                    adapterExpiredCoupon.submitList(list)
                }
                // Clearing the search field and rechecking the submit state returns the input to
                // its empty, disabled look after a load.
                ViewUtils.hideKeyboard(activity)
                binding.searchInput.setText("")
                updateSubmitState()
                // This only shows the price layout; an empty result leaves it as it was.
                if (coupons.size > 0) {
                    binding.priceLayout.visibility = View.VISIBLE
                    binding.countText.visibility = View.GONE
                }
                // Null and empty expired lists both hide the expired section; one or more expired
                // coupons show it.
                if (!listMultipleCoupon.expiredCoupons.isNullOrEmpty()) {
                    binding.categoryLayout.visibility = View.VISIBLE
                } else {
                    binding.categoryLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called on each successful load and relies on observeCoupons having removed earlier
     * decorations. The header decoration uses a 27dp offset and builds its headers from list via
     * MultipleCouponPriceHeader.
     */
    fun addDecorations(list: List<MultipleCoupon>) {
        binding.recyclerCouponList.addItemDecoration(marginDecoration)
        binding.recyclerCouponList.addItemDecoration(
            SectionHeaderDecoration(
                resources.getDimensionPixelOffset(R.dimen.activity_margin_27dp),
                false,
                MultipleCouponPriceHeader(list, this)
            )
        )
    }


    private fun handleHideKeyboard(ignore: Int?) {
        ViewUtils.hideKeyboard(baseActivity)
    }

    /**
     * Resets the error look, then checks the network and the code length before sending. For
     * example, if default_coupon_code_length were 8, an input of "  AB12CD  " trims to 6
     * characters and is rejected without a request.
     */
    private fun onApplyClicked(ignore: Int?) {
        binding.emptyMessage.visibility = View.GONE
        binding.sortLayout.setBackgroundResource(R.drawable.bg_input_coupon_code)
        if (!AppUtils.isNetworkConnected(baseActivity)) {
            showMessageRes(R.string.network_error)
        } else {
            val defLength = resources.getInteger(R.integer.default_coupon_code_length)
            if (binding.searchInput.text.toString().trim().length < defLength) {
                showError(getString(R.string.message_error_coupon_invalid))
            } else {
                val couponCode = binding.searchInput.editableText.toString().trim()
                // The suspend lambda runs AddCouponLambda with the result sink cast to a
                // nullable-Boolean sink; its emissions reach handleValidationResult.
                BindingAdapters.launchLiveData<Boolean>(viewModel) { sink, cont ->
                    suspend { AddCouponLambda(viewModel, couponCode).invoke(sink as ScopedResultSink<Boolean?>) }.startCoroutineUninterceptedOrReturn(cont) }
                    .observe(viewLifecycleOwner) { handleValidationResult(it) }
            }
        }
    }

    private fun clearInput(ignore: Int?) {
        binding.searchInput.setText("")
        updateSubmitState()
    }

    /**
     * Overload with the observer's Int? signature so requestEvents can call the no-argument
     * version.
     */
    private fun updateSubmitState(ignore: Int?) {
        updateSubmitState()
    }

    /**
     * Marks the input with the error background and shows the message; onApplyClicked undoes both
     * at the start of the next attempt.
     */
    private fun showError(errorMessage: String) {
        binding.sortLayout.setBackgroundResource(R.drawable.bg_input_coupon_code_error)
        binding.emptyMessage.text = errorMessage
        binding.emptyMessage.visibility = View.VISIBLE
    }

    /**
     * Whitespace-only input counts as empty: "   " trims to "", so titleText is disabled and
     * closeButton hidden; any visible character enables and shows them.
     */
    private fun updateSubmitState() {
        if (TextUtils.isEmpty(binding.searchInput.text.toString().trim())) {
            binding.titleText.isEnabled = false
            binding.closeButton.visibility = View.GONE
        } else {
            binding.titleText.isEnabled = true
            binding.closeButton.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the launch extras from the host activity's intent and creates both adapters, which
     * onBindingCreated needs already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            isAddCoupon = it.intent.getBooleanExtra("extra_is_add_coupon", true)
            if (isAddCoupon) {
                bookingPrice = it.intent.getIntExtra("BOOKING_PRICE", 0)
                ixtetiaId = it.intent.getStringExtra("IXTETIA_ID")
                availableTime = it.intent.getSerializableExtra("AVAILABLE_TIME") as SerializableTwoStrings?
            }
            coupons = it.intent.getSerializableExtra("extra_coupon_list") as ArrayList<Coupon>
        }
        adapterCoupon = CouponAdapter(requireContext())
        adapterExpiredCoupon = CouponAdapter(requireContext()).apply { isActive = false }
    }
}
