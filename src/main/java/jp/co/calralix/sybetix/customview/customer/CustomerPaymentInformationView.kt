/*
 * Fills a vertical, divider-separated panel with a booking's payment method, card details, booking
 * code, requested date and optional cancellation date. bind is the only entry point: it picks the
 * method label from the model's paymentMethod string, and only the credit-card fallback shows or
 * hides the card detail layout. getViewBookingId hands callers the view that ends up holding the
 * booking code.
 */
package jp.co.calralix.sybetix.customview.customer

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.booking.data.CreditCard2
import app.ui.binding2.CustomerPaymentInformationBinding
import app.util2.AppUtils
import app.util2.DateHelper
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.sybetix.app.android.R

class CustomerPaymentInformationView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs, 0) {

    // Passing true attaches the inflated views to this layout, so they become its children and get
    // the dividers set in init.
    private val binding = CustomerPaymentInformationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL

        dividerDrawable =
            ContextCompat.getDrawable(context, R.drawable.linear_divider_black_opacity_25)
        // SHOW_DIVIDER_MIDDLE draws the divider only between children, never above the first or
        // below the last.
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    fun bind(model: BookingModel?, creditCard2: CreditCard2?, cancellationDate: String?) {
        // A null model leaves every view as the previous bind left it.
        if (model == null) return
        // Matching is by exact string; any other value, including null, falls into the credit-card
        // branch.
        when (model.paymentMethod) {
            "BANK_TRANSFER" -> {
                binding.nameText.setText(R.string.payment_method_bank_transfer)
            }
            "ATONE" -> {
                // Only this branch changes the label colour and makes it clickable.
                binding.nameText.apply {
                    setText(R.string.payment_method_atone)
                    setTextColor(ContextCompat.getColor(context, R.color.green_teal))
                    setOnClickListener {
                        AppUtils.openUrl("https://atone.be/lp/notice/202008_payment/")
                    }
                }
            }
            "PAYPAY" -> {
                binding.nameText.setText(R.string.label_paypay_payment)
            }
            else -> {
                binding.nameText.setText(R.string.txt_payment_method_credit_card)
                // The card layout is shown only when a card is given and last4 is non-empty;
                // TextUtils.isEmpty counts null as empty.
                if (creditCard2 != null && !TextUtils.isEmpty(creditCard2.last4)) {
                    with(binding) {
                        layout.visibility = View.VISIBLE
                        // A null brand is looked up as an empty string; the icon goes in the start
                        // slot, and the zeros leave the other three slots without a drawable.
                        expiryText.setCompoundDrawablesWithIntrinsicBounds(
                            AppUtils.getCardBrandIcon(creditCard2.brand ?: ""),
                            0,
                            0,
                            0
                        )
                        // the old format has no leading digits
                        val cardText =
                            if (creditCard2.getFirstFourDigits().isNullOrEmpty()) {
                                // When there are no first four digits, only last4 fills the
                                // format; otherwise both the first four digits and last4 are
                                // passed.
                                context.getString(R.string.card_old_format, creditCard2.last4)
                            } else {
                                context.getString(
                                    R.string.card_new_format,
                                    creditCard2.getFirstFourDigits(),
                                    creditCard2.last4
                                )
                            }

                        // Three spaces separate the card text from the expiry label.
                        expiryText.text = cardText + "   " + creditCard2.getExpiryLabel()
                    }
                } else {
                    binding.layout.visibility = View.GONE
                }

            }
        }
        binding.lastFourText.text = model.bookingCode
        // The requested date is formatted from UTC with the year-month-day kanji pattern.
        binding.brandText.text = DateHelper.formatUtcDate(model.requestedDate, "yyyy年MM月dd日")
        // The cancellation date is expected as yyyy/MM/dd and is rewritten into the same kanji
        // pattern.
        binding.cardNumberText.text = DateHelper.convertDateFormat(cancellationDate, "yyyy/MM/dd", "yyyy年MM月dd日")
        // The row is hidden for a null or empty cancellation date, although its text was already
        // set on the line above.
        binding.detailsRow.visibility = if (cancellationDate.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // Returns the view that bind fills with model.bookingCode.
    fun getViewBookingId(): View {
        return binding.lastFourText
    }

}
