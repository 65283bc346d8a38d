/*
 * Shows a bottom sheet where the user picks a payment method from three radio options and, for the
 * "ONLINE" option, a saved card. onCreateView wires the views and stores the binding in the
 * companion. It then loads the cards: a single locally built card when the host activity's
 * isCurrentUser check passes, otherwise a list fetched through CloudApi. It also fetches
 * ParseConfig to show or hide each option. The companion fields paymentMethod, parseUser,
 * dialogListener and TAG are shared static state that must be set before the sheet is created. The
 * choice reaches dialogListener.onConfirm once, either from the confirm click or on dismissal.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ViewIds
import app.account.AppBaseActivity
import app.booking.data.AccountType
import app.booking.data.CloudApi
import app.booking.data.CreditCard2 as CreditCard
import app.ui.binding2.IxtetiaBankInfoBinding
import app.ui.list.CardAdapter
import app.util2.AnalyticsTracker
import app.util2.AppUtils
import app.util2.ViewUtils
import app.ui.sheet.BottomSheetFragmentBase
import com.google.gson.Gson
import com.parse.ParseConfig
import com.parse.ParseException
import com.parse.ParseUser
import bolts.Task
import jp.co.calralix.sybetix.activity.AddCardActivity
import jp.co.calralix.sybetix.adapter.CardBaseAdapter
import jp.co.calralix.sybetix.model.gson.PaymentConfig
import jp.co.calralix.sybetix.model.gson.PaymentMethodEnable
import jp.sybetix.app.android.R

class PaymentSheetFragment: BottomSheetFragmentBase() {

    /**
     * Cards shown in the list; stays null until loadCards or onCardsLoaded assigns it.
     */
    private var cards: ArrayList<CreditCard>? = null
    /**
     * The card sent with the "ONLINE" method in buildPaymentBundle; null when no card is flagged
     * as selected.
     */
    private var selectedCard: CreditCard? = null
    private var cardAdapter: CardAdapter? = null

    /**
     * Lets the analytics event go out at most once per fragment instance, although onCardsLoaded
     * runs again after each add or delete.
     */
    private var analyticsSent = false
    /**
     * Set by onConfirmClick so that the onDismiss that follows does not report the choice a second
     * time.
     */
    private var confirmReported = false

    /**
     * These fixed values are used only for the card that loadCards builds locally.
     */
    private val cardBrand: String = "Visa"
    private val expiryMonth: String = "12"
    private val expiryYear: String = "2023"

    private val defaultCardId: String = "card_1EmBaEGC"
    private val cardLast4: String = "4242"

    /**
     * Keeps a single selection: with cards a, b and c, tapping b flags only b and makes it
     * selectedCard. An id that matches no card clears every flag and leaves selectedCard null.
     */
    private val cardClickListener = View.OnClickListener { item ->
        val id = item.tag as String
        selectedCard = null

        //タップしたカードだけを選択状態にする
        for (each in cards!!) {
            if (TextUtils.equals(id, each.id)) {
                each.isSelected = true
                selectedCard = each
            } else {
                each.isSelected = false
            }
        }

        // Every row is redrawn because any row's selected state may have changed.
        cardAdapter?.notifyDataSetChanged()
    }

    fun onPaymentConfigLoaded(config: ParseConfig, e: ParseException?) {
        // The config arrives in the background and may come after the view is gone, so nothing is
        // touched then.
        if (view == null) return
        if (e == null) {
            val gson = Gson()
            // Round-tripping the raw config value through Gson turns it into a typed
            // PaymentConfig.
            val jsonMessage = gson.toJson(config.get("paymentMethod"))
            val paymentConfig: PaymentConfig = gson.fromJson(jsonMessage, PaymentConfig::class.java)
            val bookingFlow: PaymentMethodEnable = paymentConfig.bookingFlow

            (getView(ViewIds.rbPaymentOnline) as AppCompatRadioButton).isVisible = bookingFlow.onlineStatus
            (getView(ViewIds.paymentOnlineRoot) as LinearLayoutCompat).isVisible = bookingFlow.onlineStatus

            (getView(ViewIds.rbPaymentAtone) as AppCompatRadioButton).isVisible = bookingFlow.atoneStatus

            (getView(ViewIds.rbPaymentPayPay) as AppCompatRadioButton).isVisible = bookingFlow.paypayStatus
        }
    }

    private fun showDeleteCardDialog(card: CreditCard) {
        val message = String.format(getString(R.string.do_you_want_to_delete_card), card.last4)
        val dialog = ConfirmDialogFragment.newInstance(message, "")
        dialog.listener = object: LocationGuideListener {
            override fun onSkip(tag: String) {}

            // Only a positive answer deletes; onSkip and a negative answer leave the card in
            // place.
            override fun onConfirm(tag: String, what: Boolean, result: Bundle) {
                if (what) {
                    deleteCard(card.id)
                }
            }
        }
        dialog.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    private fun deleteCard(cardId: String) {
        (activity as AppBaseActivity?)?.showLoading()

        // The lambda returns null as the continuation's own result; the task is handed on to
        // onCardDeleted.
        CloudApi.deleteCard(cardId) {
            onCardDeleted(cardId, it)
            null
        }
    }

    private fun onCardDeleted(cardId: String, task: Task<*>) {
        (activity as AppBaseActivity?)?.hideLoading()
        // Success needs a completed task with no error and a non-null result; anything else shows
        // the error.
        if (task.isCompleted && task.error == null && task.result != null) {
            // Dropping the deleted card's selection keeps buildPaymentBundle from sending a
            // removed card.
            if (TextUtils.equals(cardId, selectedCard?.id)) {
                selectedCard = null
            }
            loadCards()
        } else {
            (activity as AppBaseActivity?)?.showError(task.error)
        }
    }

    private fun loadCards() {
        // Radios are cleared here and checked again by selectPaymentRadio once the cards are
        // known.
        binding.optionGroup.clearCheck()
        // In this branch no network call is made: one fixed card is built, preselected, and the
        // radios are set at once.
        if ((activity as AppBaseActivity?)?.isCurrentUser(parseUser)!!) {
            cards = ArrayList()

            val card = CreditCard()
            card.brand = cardBrand
            card.expMonth = expiryMonth
            card.expYear = expiryYear
            card.id = defaultCardId
            card.last4 = cardLast4
            card.isSelected = true
            cards!!.add(card)
            selectedCard = card
            selectPaymentRadio()
        } else {
            CloudApi.loadCardList {
                onCardsLoaded(it)
                null
            }
        }
    }

    fun onCardsLoaded(task: Task<*>) {
        ViewUtils.setViewState(binding.accountLayout, false)
        if (task.error == null) {
            // If several cards are flagged as selected, the last one in the list wins.
            cards = task.result as ArrayList<CreditCard>?
            cards?.forEach {
                if (it.isSelected) {
                    selectedCard = it
                }
            }

            binding.scrollView.visibility = View.VISIBLE
            // An empty list hides the card section, and the adapter keeps whatever items it had
            // before.
            if (cards?.isEmpty()!!) {
                binding.secondSection.setVisibility(View.GONE)
            } else {
                binding.secondSection.setVisibility(View.VISIBLE)
                cardAdapter?.items = cards
                cardAdapter?.notifyDataSetChanged()
                // Cards can be deleted only when the isCurrentUser check is false.
                cardAdapter?.deletable = !(activity as AppBaseActivity?)?.isCurrentUser(parseUser)!!
            }

            if (AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Customer && !analyticsSent) {
                val fillForm =
                    !TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(
                        phonetic
                    )
                // Elvis binds tighter than the comparison, so a null list counts as size 0, and 0
                // > 0 gives false.
                val hasCard = cards?.size ?: 0 > 0
                // Order matters. With a full name and phone but an empty phonetic and two cards,
                // fillForm is false and hasCard is true, so "credit_ok" is sent.
                when {
                    fillForm && hasCard -> AnalyticsTracker.getInstance(context).trackScreenTransitionWithInput("000016", "form_credit_ok")
                    fillForm -> AnalyticsTracker.getInstance(context).trackScreenTransitionWithInput("000016", "form_ok")
                    hasCard -> AnalyticsTracker.getInstance(context).trackScreenTransitionWithInput("000016", "credit_ok")
                    else -> AnalyticsTracker.getInstance(context).trackScreenTransitionWithInput("000016", "form_credit_ng")
                }
                analyticsSent = true
            }
            selectPaymentRadio()
        } else {
            (activity as AppBaseActivity?)?.showError(task.error)
        }
    }

    /**
     * Besides building the bundle, this rewrites the shared paymentMethod to match the checked
     * radio.
     */
    private fun buildPaymentBundle(): Bundle {
        val bundle = Bundle()

        if (binding.optionTwoRadio.isChecked) {
            paymentMethod = "ONLINE"
            // Only the "ONLINE" method carries a card, and that card may be null.
            bundle.putSerializable("extra_selected_card", selectedCard)
        } else if (binding.optionOneRadio.isChecked) {
            paymentMethod = "ATONE"
        } else if (binding.optionThreeRadio.isChecked) {
            // PayPay選択時は現在の支払い方法をそのまま使う
            when (paymentMethod) {
                "PAYPAY" -> {}
            }
        } else {
            // With no radio checked, the method falls back to "ATONE".
            paymentMethod = "ATONE"
        }

        bundle.putString("extra_payment_method", paymentMethod)
        return bundle
    }

    /**
     * Maps the shared paymentMethod to a radio. "ONLINE" with no cards checks the first option
     * instead, and unknown values also fall back to it.
     */
    private fun selectPaymentRadio() {
        binding.optionGroup.clearCheck()
        when (paymentMethod) {
            "ONLINE" -> if (cards.isNullOrEmpty()) {
                binding.optionOneRadio.isChecked = true
            } else {
                binding.optionTwoRadio.isChecked = true
            }
            "ATONE" -> binding.optionOneRadio.isChecked = true
            "PAYPAY" -> binding.optionThreeRadio.isChecked = true
            else -> binding.optionOneRadio.isChecked = true
        }
    }

    /**
     * These are read from the companion parseUser when the fragment is constructed, so parseUser
     * must be assigned before that.
     */
    private val fullName = parseUser.getString("fullName")
    private val phonetic = parseUser.getString("phonetic")
    private val phone = parseUser.getString("phone")

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 100 is the request code used both times AddCardActivity is started.
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    ViewUtils.setViewState(binding.accountLayout, false)
                    // The list stays hidden until onCardsLoaded makes it visible again; setting
                    // "ONLINE" first makes the reload check the card option.
                    binding.scrollView.setVisibility(View.INVISIBLE)
                    paymentMethod = "ONLINE"
                    loadCards()
                } else {
                    // On cancel, a card radio with no cards behind it is unchecked, and the first
                    // option is rechecked when its section is showing.
                    if (binding.secondSection.visibility == View.GONE) {
                        binding.optionTwoRadio.isChecked = false
                    }
                    if (binding.firstSection.visibility == View.VISIBLE) {
                        binding.optionOneRadio.isChecked = true
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val viewBinding = IxtetiaBankInfoBinding.inflate(inflater, container, false)

        viewBinding.accountNumberText.setOnClickListener(::onConfirmClick)

        viewBinding.bankNameText.setOnClickListener(::onAddCardClick)
        // When the isCurrentUser check passes, the radios cannot be tapped and only reflect the
        // preset method.
        viewBinding.optionOneRadio.isClickable = !(activity as AppBaseActivity?)?.isCurrentUser(parseUser)!!
        viewBinding.optionOneRadio.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                paymentMethod = "ATONE"
                viewBinding.firstSection.isVisible = true
                viewBinding.secondSection.isVisible = false
            }
        }

        viewBinding.optionThreeRadio.isClickable = !(activity as AppBaseActivity?)?.isCurrentUser(parseUser)!!
        viewBinding.optionThreeRadio.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                paymentMethod = "PAYPAY"
                viewBinding.firstSection.isVisible = false
                viewBinding.secondSection.isVisible = false
            }
        }

        viewBinding.optionTwoRadio.isClickable = !(activity as AppBaseActivity?)?.isCurrentUser(parseUser)!!
        viewBinding.optionTwoRadio.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                // With no cards, checking this option opens AddCardActivity instead of switching
                // sections, and paymentMethod stays as it was.
                if (cards?.isEmpty()!!) {
                    if ((activity as AppBaseActivity?)?.isCurrentUser(parseUser)!!) {
                        (activity as AppBaseActivity?)?.showMessageDialog(R.string.can_not_tap_here)
                    } else {
                        startActivityForResult(
                            Intent(context, AddCardActivity::class.java),
                            100
                        )
                    }
                } else {
                    paymentMethod = "ONLINE"
                    viewBinding.firstSection.isVisible = false
                    viewBinding.secondSection.isVisible = true
                }
            }
        }

        viewBinding.logoImage.setOnClickListener(::onAtoneNoticeClick)

        // From here on the companion binding points at this view, which loadCards and the other
        // methods rely on.
        binding = viewBinding

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.bankList.isNestedScrollingEnabled = false
        binding.bankList.layoutManager = layoutManager
        binding.bankList.setHasFixedSize(true)

        cardAdapter = CardAdapter(context, null)
        cardAdapter?.itemClickListener = cardClickListener
        cardAdapter?.deleteListener = CardBaseAdapter.OnDeleteListener {showDeleteCardDialog(it)}
        binding.bankList.adapter = cardAdapter


        // 説明文の一部をタップ可能なリンクにする
        val spannableString = SpannableString(binding.holderNameText.text)
        // The span covers the part of the text that equals label_atone_description_click.
        val startIndex = TextUtils.indexOf(binding.holderNameText.text, getString(R.string.label_atone_description_click))
        spannableString.setSpan(NoticeLinkSpan(this), startIndex, startIndex + getString(R.string.label_atone_description_click).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.holderNameText.setText(spannableString)
        // The span's click fires only when the TextView uses LinkMovementMethod.
        binding.holderNameText.movementMethod = LinkMovementMethod.getInstance()
        binding.holderNameText.highlightColor = Color.BLUE

        // This must run after binding is assigned, because loadCards reads the companion binding.
        loadCards()
        // A null config skips the update, so every option keeps the visibility set in the layout.
        ParseConfig.getInBackground { config, e -> if (config != null) onPaymentConfigLoaded(config, e) }

        return binding.accountLayout
    }

    override fun getCornerRadius(): Float
        = resources.getDimension(R.dimen.bottom_sheet_corner_radius)

    override fun getTopMargin(): Int
        = resources.getDimensionPixelSize(R.dimen.bottom_sheet_ixtetia_bank_info_margin_top)

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so the cache is emptied before a new
        // view is created.
        viewCache.clear()
    }

    /**
     * Reports the current choice when the sheet is closed without the confirm click.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (confirmReported) return
        val bundle = buildPaymentBundle()
        dialogListener.onConfirm(TAG, true, bundle)
    }

    private fun onConfirmClick(view: View) {
        // The flag is set before dismiss() so that the resulting onDismiss returns early.
        confirmReported = true
        val bundle = buildPaymentBundle()
        dialogListener.onConfirm(TAG, true, bundle)
        dismiss()
    }

    private fun onAddCardClick(view: View) {

        if ((activity as AppBaseActivity?)?.isCurrentUser(parseUser)!!) {
            (activity as AppBaseActivity?)?.showMessageDialog(R.string.can_not_tap_here)
        } else {
            startActivityForResult(
                Intent(context, AddCardActivity::class.java),
                100
            )
        }
    }

    /**
     * Static state shared by every instance; each lateinit field must be assigned before the code
     * that reads it runs.
     */
    companion object {

        internal lateinit var dialogListener: LocationGuideListener
        lateinit var parseUser: ParseUser

        internal lateinit var binding: IxtetiaBankInfoBinding
        lateinit var TAG: String
        lateinit var paymentMethod: String
    }

    private fun onAtoneNoticeClick(v: View) {
        AppUtils.openUrl("https://atone.be/lp/notice/202008_payment/")
    }

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * getOrPut treats an entry mapped to null as missing, so a view that was not found is looked
     * up again on the next call.
     */
    private fun getView(id: Int): View? {
        return viewCache.getOrPut(id) {view?.findViewById(id)}
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
