/*
 * Shows a bottom-sheet dialog for changing a booking's price, with a memo. setupBinding reads the
 * booking, an earlier price and a caption from the arguments. It fills and selects the price
 * field, then sends the processor's events to static handlers in the companion. formatPriceInput
 * regroups the digits with separators and keeps priceText in step, because priceText is what it
 * compares against next time. updateSubmitEnabled sets processor.priceValidData from the current
 * price and memo. onSubmitClicked checks the input in a fixed order before passing the price
 * without separators, plus the trimmed memo, to the listener.
 */
package app.changeprice.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.dialog.LocationGuideListener
import app.dialog.MessageDialogFragment
import app.util2.AppUtils
import app.ui.binding2.DialogChangePriceBinding as DialogBottomChangePriceBinding
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.view.dialog.change.price.ChangePriceBottomSheetDialogProcessor
import jp.sybetix.app.android.R
import java.util.Locale

class ChangePriceDialogFragment : HiltBindingFragment<DialogBottomChangePriceBinding>() {

    /**
     * Receives onSkip from the confirm event and onConfirm from a valid submit; when null, a valid
     * submit neither reports nor dismisses.
     */
    var listener: LocationGuideListener? = null
    private var booking: BookingModel? = null
    /**
     * Digits-only price from an earlier submit; updateSubmitEnabled treats it, not the booking
     * price, as the unchanged value.
     */
    private var priceAddition: String? = null
    private var caption: String = ""
    /**
     * Last text written to the price field; formatPriceInput counts its separators to tell whether
     * one was added or removed.
     */
    @JvmField var priceText: String = ""

    override fun isBottomSheetCallbackEnabled(): Boolean
        = true

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogBottomChangePriceBinding
        = DialogBottomChangePriceBinding::inflate

    val processor: ChangePriceBottomSheetDialogProcessor by viewModels()

    override fun setupBinding(binding: DialogBottomChangePriceBinding) {
        // Needed so LiveData used in the layout's binding expressions updates while this fragment
        // is alive.
        binding.lifecycleOwner = this
        binding.setDialogProcessor(processor)

        val args = arguments
        if (args != null) {
            booking = args.getSerializable("extra_booking") as? BookingModel
            priceAddition = args.getString("key_price_addition")
            caption = args.getString("key_caption", "")

            // The earlier price wins over the booking price, so priceAddition "12000" gives 12000
            // and priceText "12,000".
            val price = priceAddition?.toInt() ?: booking?.price
            priceText = String.format(Locale.JAPANESE, "%,d", price)
            binding.editSecond.setText(priceText)
            // Selecting the whole text lets the first keystroke replace the old price.
            binding.editSecond.setSelection(0, priceText.length)

            binding.editSecond.addTextChangedListener(PriceTextWatcher(this))

            binding.editSecond.requestFocus()
            binding.editSecond.setOnEditorActionListener { v, actionId, event ->
                onEditorAction(binding, this@ChangePriceDialogFragment, v, actionId, event)
            }

            if (caption.isNotEmpty())
                // Seeds the memo from an earlier submit, which matches the "key_caption" the
                // submit bundle returns.
                processor.priceInputData.value = caption
        } else {
            // Without arguments there is nothing to edit, so the sheet closes; the observers below
            // are still registered.
            dismiss()
            hideKeyboard()
        }

        // The confirm event skips, closing the sheet and reporting onSkip with null; the cancel
        // event below runs full validation.
        processor.confirmEvent.observeClicks(this@ChangePriceDialogFragment){
            onCancelRequested(this@ChangePriceDialogFragment, it)
        }
        processor.cancelEvent.observeClicks(this@ChangePriceDialogFragment){
            onSubmitClicked(this@ChangePriceDialogFragment, it)
        }
        processor.clickEvent.observeClicks(this@ChangePriceDialogFragment){
            showKeyboard(this@ChangePriceDialogFragment, it)
        }
        processor.dismissEvent.observeClicks(this@ChangePriceDialogFragment){
            onCloseRequested(this@ChangePriceDialogFragment, it)
        }
        // Each priceHint value is passed as the memo text, so the submit state updates as the memo
        // changes.
        processor.priceHint.observe(this@ChangePriceDialogFragment){
            onMemoChanged(this@ChangePriceDialogFragment, it)
        }
    }

    companion object{
        @JvmStatic fun bindingOf(fragment: ChangePriceDialogFragment): DialogBottomChangePriceBinding{
            return fragment.binding
        }
        // Writes the grouped price back and keeps the cursor beside the same digit when a separator is added or removed
        @JvmStatic fun formatPriceInput(fragment: ChangePriceDialogFragment, price: Long, cursor: Int){
            val s: String = String.format(Locale.JAPANESE, "%,d", price)
            val oldSeparators : Int = fragment.priceText.count { ch -> return@count ch.toString() == "," }
            val newSeparators : Int = s.count { ch -> return@count ch.toString() == "," }
            val shifted : Int = if (newSeparators > oldSeparators && cursor < s.length) {
                cursor + 1
            } else cursor
            val selection : Int = if (newSeparators < oldSeparators && shifted > 0) {
                shifted - 1
            } else shifted

            val binding : DialogBottomChangePriceBinding = bindingOf(fragment)
            binding.editSecond.setText(s)
            fragment.priceText = s
            binding.editSecond.setSelection(if (selection >= 0) selection else s.length)
        }
        fun onMemoChanged(fragment: ChangePriceDialogFragment, it: String){
            val price = bindingOf(fragment).editSecond.text.toString()
            // Reads the price field at the moment the memo changes, so both values are always
            // judged together.
            fragment.updateSubmitEnabled(price, it)
        }
        fun onCancelRequested(fragment: ChangePriceDialogFragment, value: Int?) {
            fragment.dismiss()
            fragment.listener?.onSkip(null)
        }

        fun onSubmitClicked(fragment: ChangePriceDialogFragment, unit: Int?) {
            // The minimum price is the coupon value plus 100, or 100 when there is no coupon or
            // its value is null; a coupon of 500 gives 600.
            val transferStringCoupon: Long =
                if(fragment.booking?.coupon != null){
                    fragment.booking?.coupon?.value?.plus(100) ?: 100L
                } else 100L
            // Submit update price
            val memo = bindingOf(fragment).editFirst.text.toString()
            // The checks run in order: empty price, then below the minimum, then unchanged from
            // the booking price, then blank memo. Only input that passes all four reaches the
            // listener.
            if (bindingOf(fragment).editSecond.text.toString().isEmpty()) {
                val dialog = MessageDialogFragment.newInstance(
                    fragment.getString(R.string.please_input_price),
                    true
                )
                fragment.childFragmentManager
                    .beginTransaction()
                    .add(dialog, MessageDialogFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
            } else {
                val price = bindingOf(fragment).editSecond.text.toString().replace(",", "").toInt()
                if (price >= transferStringCoupon) {
                    // An Int compared with the booking price; a null booking never matches, so the
                    // check is skipped.
                    if (fragment.booking?.price == price) {
                        val dialog = MessageDialogFragment.newInstance(
                            fragment.getString(R.string.you_havent_change_the_price),
                            true
                        )
                        fragment.childFragmentManager
                            .beginTransaction()
                            .add(dialog, MessageDialogFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                    } else {
                        if (memo.trim().isEmpty()) {
                            val dialog = MessageDialogFragment.newInstance(
                                fragment.getString(R.string.please_input_price_change_memo),
                                true
                            )
                            fragment.childFragmentManager
                                .beginTransaction()
                                .add(dialog, MessageDialogFragment::class.java.simpleName)
                                .commitAllowingStateLoss()
                        } else {
                            // The bundle uses the same keys that setupBinding reads, so the result
                            // can be passed back as arguments when the sheet reopens.
                            fragment.listener?.let { listener ->
                                listener.onConfirm(
                                    fragment.tag,
                                    true,
                                    bundleOf(
                                        "key_price_addition" to bindingOf(fragment).editSecond.text.toString()
                                            .replace(",", ""),
                                        "key_caption" to bindingOf(fragment).editFirst.text.toString().trim()
                                    )
                                )
                                fragment.dismiss()
                                fragment.hideKeyboard()
                            }
                        }
                    }
                }
                else {
                    // With a coupon, the message shows the raised minimum formatted as currency; a
                    // price of 550 against 600 ends here.
                    if (fragment.booking?.coupon != null) {
                        val dialog = MessageDialogFragment.newInstance(
                            fragment.getString(
                                R.string.promotion_code_not_allowed_to_use_for_under,
                                AppUtils.formatCurrency(transferStringCoupon)
                            ),
                            true
                        )
                        fragment.childFragmentManager
                            .beginTransaction()
                            .add(dialog, MessageDialogFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                    } else {
                        val dialog = MessageDialogFragment.newInstance(
                            fragment.getString(R.string.price_must_be_over_100),
                            true
                        )
                        fragment.childFragmentManager
                            .beginTransaction()
                            .add(dialog, MessageDialogFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                    }
                }
            }
        }

        fun showKeyboard(fragment: ChangePriceDialogFragment, unit: Int?) {
            // Focus first, so the soft keyboard attaches to the price field.
            bindingOf(fragment).editSecond.requestFocus()
            val imm =
                fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(bindingOf(fragment).editSecond, 0)
        }

        fun onCloseRequested(fragment: ChangePriceDialogFragment, value: Int?) {
            fragment.hideKeyboard()
        }

        // Done closes the keyboard once price and memo are filled, otherwise moves to the memo field
        fun onEditorAction(
            binding: DialogBottomChangePriceBinding,
            fragment: ChangePriceDialogFragment,
            v: TextView?,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            // Only IME_ACTION_DONE is consumed; for any other action this returns false and the
            // default handling runs.
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.editSecond.text.toString().isNotEmpty() && binding.editFirst.text.toString().isNotEmpty()) {
                    fragment.hideKeyboard()
                } else {
                    binding.editFirst.requestFocus()
                }
                handled = true
            }
            return handled
        }
    }

    fun updateSubmitEnabled(price: String, memo: String?) {
        // True when a non-empty price differs from priceAddition, or from 0 when there is none.
        val nPrice = price.trim().let {
            if (it.isNotEmpty())
                (it.replace(",", "").toInt()) != (priceAddition?.toInt() ?: 0)
            else false
        }
        // A null memo counts as changed, but the next line disables submit for it anyway.
        val nMemo = memo?.trim() != caption
        // Submit stays off for an empty or zero price, an empty memo, or when neither value
        // changed. Example: priceAddition "5000", caption "late", price "5,000" and memo "late"
        // give false; memo "late fee" gives true.
        val nData = !(price.trim().isEmpty() || memo.isNullOrEmpty() || (!nPrice && !nMemo) || price.trim().replace(",","").toInt() == 0)
        processor.priceValidData.value = nData
    }
}
