/*
 * A RadioGroup of four buttons. Each button maps to a payment type string, reports it to
 * onViewClickListener when checked, and can toggle its own extra section. onFinishInflate wires
 * the button listeners, checks the bank-transfer button, makes part of the atone subtitle
 * clickable and creates the card adapter. Until inflation finishes, adapter is null and
 * submitCards only reports the default card. Callers supply the listener, which options are
 * enabled through setOptionVisibility, bank data through bindBankTransferInfo, and saved cards
 * through submitCards.
 */
package jp.co.calralix.sybetix.customview.customer.payment

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.booking.data.CreditCard2
import app.ui.binding2.LayoutCustomerPaymentMethodSelectionBinding
import app.util2.AppUtils
import app.ui.decoration.GridSpacingDecoration2
import p.a.b.a.w.menu.card.AtoneNoticeSpan
import p.a.b.a.w.menu.card.CardListAdapter
import p.a.b.a.w.menu.card.CardSelectionListener
import jp.co.calralix.sybetix.model.gson.BankTransferInfo
import jp.co.calralix.sybetix.model.gson.PaymentMethodEnable
import jp.sybetix.app.android.R

class CustomerPaymentMethodSelectionView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?
) : RadioGroup(context, attrs) {

    // Callbacks for method changes, card list actions, bank-transfer input and the default card.
    interface PaymentSelectionListener {
        fun onPaymentMethodSelected(paymentType: String)
        fun onAddCardRequested()
        fun onCardSelected(creditCard: CreditCard2)
        fun onBankTransferSubmitted(subtitle: String)
        fun onDefaultCardChanged(creditCard2: CreditCard2?)
    }

    // Created in onFinishInflate; calls through it use safe calls.
    var adapter: CardListAdapter? = null
    var onViewClickListener: PaymentSelectionListener? = null
    private val binding =
        LayoutCustomerPaymentMethodSelectionBinding.inflate(LayoutInflater.from(context), this, true)
    // Fixed list of the four buttons that selectPaymentMethod walks to keep a single one checked.
    private val radioButtons: List<RadioButton>

    init {
        layoutParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            RadioGroup.LayoutParams.WRAP_CONTENT
        )
        dividerDrawable =
            ContextCompat.getDrawable(context, R.drawable.linear_divider_black_opacity_25)
        showDividers = SHOW_DIVIDER_MIDDLE
        radioButtons = listOf(
            *arrayOf(
                binding.radioBankTransfer,
                binding.radioCredit,
                binding.radioOther,
                binding.radioCash
            )
        )
    }

    fun bindBankTransferInfo(data: BankTransferInfo) {
        binding.includedBinding.tvBankName.text = data.bankName
        binding.includedBinding.tvBranchName.text = data.branchName
        binding.includedBinding.tvAccountType.text = data.accountType
        // accountHolder is written to both the holder field and the account name text.
        binding.includedBinding.etAccountHolder.text = data.accountHolder
        binding.includedBinding.tvAccountName.text = data.accountHolder
    }

    fun submitCards(items: ArrayList<CreditCard2>) {
        // The callback passed to submitList asks the recycler to re-measure once the new list is
        // applied.
        adapter?.submitList(items) {
            binding.recyclerView.requestLayout()
        }
        // The default card is the first one with isSelected set. When there is none, null is still
        // reported.
        val defaultCard = items.firstOrNull { it.isSelected }
        onViewClickListener?.onDefaultCardChanged(defaultCard)
    }

    // Sets every button's checked state directly. Unchecking a button fires its listener with
    // false, which hides that button's section.
    private fun selectPaymentMethod(id: Int, paymentType: String) {
        for (button in radioButtons) {
            button.isChecked = button.id == id
        }
        onViewClickListener?.onPaymentMethodSelected(paymentType)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // radioBankTransfer reports "ONLINE", radioCredit "ATONE", radioOther "PAYPAY" and
        // radioCash "BANK_TRANSFER". Each listener also shows or hides its section in both
        // directions.
        binding.radioBankTransfer.setOnCheckedChangeListener { _, checked ->
            if (checked) selectPaymentMethod(binding.radioBankTransfer.id, "ONLINE")
            binding.recyclerView.visibility = if (checked) View.VISIBLE else View.GONE
            binding.textTitle.visibility = if (checked) View.VISIBLE else View.GONE
        }
        binding.radioCredit.setOnCheckedChangeListener { _, checked ->
            if (checked) selectPaymentMethod(binding.radioCredit.id, "ATONE")
            binding.groupOptions.visibility = if (checked) View.VISIBLE else View.GONE
        }
        binding.radioOther.setOnCheckedChangeListener { _, checked ->
            if (checked) selectPaymentMethod(binding.radioOther.id, "PAYPAY")
        }
        binding.radioCash.setOnCheckedChangeListener { _, checked ->
            if (checked) selectPaymentMethod(binding.radioCash.id, "BANK_TRANSFER")
            binding.includedBinding.root.visibility = if (checked) View.VISIBLE else View.GONE
        }
        // Runs after the listeners are installed, so the sections start out matching the initial
        // selection.
        selectPaymentMethod(binding.radioBankTransfer.id, "ONLINE")

        // clickable part of the atone description
        val span = SpannableString(binding.textSubtitle.text)
        val clickableSpan = AtoneNoticeSpan(this)
        val label = context.getString(R.string.label_atone_description_click)
        // The subtitle must contain the label: TextUtils.indexOf returns -1 when it is absent, and
        // setSpan rejects a negative start.
        val start = TextUtils.indexOf(binding.textSubtitle.text, label)
        span.setSpan(clickableSpan, start, start + label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        with(binding.textSubtitle) {
            text = span
            // LinkMovementMethod is what delivers taps on the text to the clickable span.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.BLUE
        }

        // bank transfer detail click
        binding.includedBinding.etAccountNumber.setOnClickListener {
            // The account-number field's trimmed text is what gets reported when the field is
            // tapped.
            val s = binding.includedBinding.etAccountNumber.text.toString().trim()
            onViewClickListener?.onBankTransferSubmitted(s)
        }
        binding.textTitle.setOnClickListener {
            onViewClickListener?.onAddCardRequested()
        }

        binding.imageIcon.setOnClickListener { AppUtils.openUrl("https://atone.be/lp/notice/202008_payment/") }

        // card list
        adapter = CardListAdapter().apply {
            // CardSelectionListener is given this view, so card events from the adapter route back
            // here.
            listener = CardSelectionListener(this@CustomerPaymentMethodSelectionView)
        }
        binding.recyclerView.apply {
            addItemDecoration(
                GridSpacingDecoration2(
                    resources.getDimensionPixelOffset(R.dimen.activity_margin_16dp),
                    false
                )
            )
            setHasFixedSize(true)
            adapter = this@CustomerPaymentMethodSelectionView.adapter
        }
    }

    fun setOptionVisibility(paymentMethodEnable: PaymentMethodEnable) {
        // Each flag shows or hides one option container on its own; hiding a container does not
        // change which button is checked.
        binding.layoutOptionB.visibility =
            if (paymentMethodEnable.onlineStatus) View.VISIBLE else View.GONE
        // ATONE
        binding.layoutContent.visibility =
            if (paymentMethodEnable.atoneStatus) View.VISIBLE else View.GONE
        binding.layoutOptionC.visibility =
            if (paymentMethodEnable.paypayStatus) View.VISIBLE else View.GONE
        binding.layoutOptionA.visibility =
            if (paymentMethodEnable.bankTransferStatus) View.VISIBLE else View.GONE
    }

}
