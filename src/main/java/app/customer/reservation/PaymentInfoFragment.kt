package app.customer.reservation

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.dialog.LocationGuideListener
import app.dialog.payment.PaymentPriceDialog
import app.util.BindingAdapters
import app.util2.AppUtils
import jp.co.calralix.sybetix.activity.BookingMenuActivity
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.Coupon

/**
 * The book-again price step: the checked price shows in the existing PaymentPriceDialog (discount
 * colours when a coupon applies). Confirming continues the booking at the ixtetia's menu screen with
 * the old booking's menu selected; date, time and the booking confirmation follow from there.
 */
object PaymentInfoFragment {

    fun newInstance(
        bookingModel: BookingModel,
        params: CheckPriceRequest,
        result: CheckPriceResult,
        selectedSlot: String?,
        coupon: Coupon?
    ): PaymentPriceDialog {
        val dialog = PaymentPriceDialog()
        dialog.arguments = bundleOf(
            "extra_price" to AppUtils.formatCurrency(result.totalPrice ?: 0),
            "extra_has_discount" to (coupon != null)
        )
        dialog.listener = object : LocationGuideListener {
            override fun onConfirm(tag: String?, permissionGranted: Boolean, data: Bundle?) {
                val intent = Intent(dialog.requireContext(), BookingMenuActivity::class.java)
                intent.putExtra("extra_user_object_id", params.ixtetiaId ?: bookingModel.ixtetia?.objectId)
                intent.putExtra("extra_menu_normal_object_id", params.servicePlanId)
                BindingAdapters.putSourceScreen(intent, "booking_histories")
                dialog.startActivity(intent)
            }

            override fun onSkip(tag: String?) = Unit
        }
        return dialog
    }
}
