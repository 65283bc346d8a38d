/*
 * Turns each TransferHistory entity into a TransferHistoryItemModel ready for display. For every
 * entity it derives localized month and date labels, a status-dependent icon, title and button
 * style, and formatted amounts, hiding any amount that is negative. The English or Japanese layout
 * is chosen by DesignRepository.isEnglishLocale, and every string, drawable and color is loaded
 * from the application context.
 */
package app.transfer.summary;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.booking.data.TransferHistory;
import app.booking.data.TransferHistoryItemModel;
import app.type.CompletionStatus;
import app.util2.DateHelper;
import app.util2.AppUtils;
import app.util2.DesignRepository;
import jp.co.calralix.sybetix.SybetixApplication;
import jp.sybetix.app.android.R;

public final class TransferItemMapper {

    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final TransferItemMapper instance = new TransferItemMapper();

    /**
     * Returns one model per entity in input order; an empty list gives an empty result.
     */
    public final List<TransferHistoryItemModel> toTransferItems(List<TransferHistory> list) {
        List<TransferHistoryItemModel> listTransfer = new ArrayList<>();
        for (TransferHistory entity : list) {
            String startDate = entity.startDate;
            String transferDate = entity.transferDate;
            String month = "";
            // The month label is computed only for a non-blank start date; otherwise it stays "".
            if (startDate != null && !StringsKt.isBlank(startDate)) {
                Calendar startCal = DateHelper.parseCalendar(entity.startDate, "yyyy-MM-dd");
                String textMonth = DateHelper.formatCalendar(startCal, "MM");
                Intrinsics.checkNotNullExpressionValue(textMonth, "parseCalendarToString(ca…eTimeUtils.MONTH_PATTERN)");
                // A start date in March formats as "03", which parses to 3.
                int monthNumber = Integer.parseInt(textMonth);
                // English shows the full month name such as "March"; other locales insert the
                // month number into the month_with_value string resource.
                if (DesignRepository.isEnglishLocale()) {
                    month = DateHelper.formatCalendar(startCal, "MMMM");
                    Intrinsics.checkNotNullExpressionValue(month, "{\n            DateTimeUt…ERN_FULL_MONTH)\n        }");
                } else {
                    String monthFormat = SybetixApplication.getAppContext().getString(R.string.month_with_value);
                    Intrinsics.checkNotNullExpressionValue(monthFormat, "getAppContext().getStrin…h_value\n                )");
                    String format = String.format(monthFormat, Arrays.copyOf(new Object[]{Integer.valueOf(monthNumber)}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    month = format;
                }
            }

            // The status is compared null-safely with COMPLETED's string, so a null or any other
            // status counts as not completed.
            int iconResId = Intrinsics.areEqual(entity.status, CompletionStatus.COMPLETED.toString())
                    ? R.drawable.ic_money_bag_green
                    : R.drawable.ic_piggy_bank;
            Drawable iconRes = ContextCompat.getDrawable(SybetixApplication.getAppContext(), iconResId);
            Calendar startCalendar =
                    DateHelper.parseCalendar(entity.startDate, "yyyy-MM-dd");
            Calendar endCalendar =
                    DateHelper.parseCalendar(entity.endDate, "yyyy-MM-dd");
            String startTxt =
                    DateHelper.formatCalendar(startCalendar, DesignRepository.isEnglishLocale()
                            ? "MM/dd"
                            : "MM\u6708dd\u65e5");
            String endTxt =
                    DateHelper.formatCalendar(endCalendar, DesignRepository.isEnglishLocale()
                            ? "dd"
                            : "dd\u65e5");
            // In English, a period from 5 March to 20 March reads "03/05~20"; the Japanese form
            // adds suffix characters and appends "分" to the end part.
            String dateShowInDesign = startTxt + "~" + (DesignRepository.isEnglishLocale() ? endTxt : (endTxt + "分"));
            String transferTitle = Intrinsics.areEqual(entity.status, CompletionStatus.COMPLETED.toString())
                    ? SybetixApplication.getAppContext().getString(R.string.transfer_history)
                    : SybetixApplication.getAppContext().getString(R.string.lb_schedule_transfer);

            Drawable btnBackgroundRes;
            int textColorRes;
            boolean completedDesign = Intrinsics.areEqual(entity.status, CompletionStatus.COMPLETED.toString());
            // Completed items get the stroked background with teal text, others the filled blue
            // background with white text, paired below as background and text color.
            if (completedDesign) {
                btnBackgroundRes = ContextCompat.getDrawable(SybetixApplication.getAppContext(), R.drawable.drawable_btn_blue_stroke_corner_radius_4);
                textColorRes = ContextCompat.getColor(SybetixApplication.getAppContext(), R.color.green_teal);
            } else {
                btnBackgroundRes = ContextCompat.getDrawable(SybetixApplication.getAppContext(), R.drawable.shape_button_blue_radius_4);
                textColorRes = ContextCompat.getColor(SybetixApplication.getAppContext(), R.color.white);
            }

            Pair<Drawable, Integer> designRes =
                    new Pair<>(btnBackgroundRes, textColorRes);
            boolean isCompleted = Intrinsics.areEqual(entity.status, CompletionStatus.COMPLETED.toString());
            String transfer = "";
            // The transfer date appears only when it is non-blank and parses; the Japanese branch
            // formats with Locale.JAPANESE, so EEE gives the Japanese weekday name.
            if (transferDate != null && !StringsKt.isBlank(transferDate)) {
                Calendar transferCal =
                        DateHelper.parseCalendar(entity.transferDate, "yyyy-MM-dd");
                if (DesignRepository.isEnglishLocale()) {
                    if (transferCal != null) {
                        transfer =
                                new SimpleDateFormat("yyyy/MM/dd (EEE)", Locale.ENGLISH)
                                        .format(transferCal.getTime());
                    }
                } else {
                    if (transferCal != null) {
                        transfer =
                                new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5\uff08EEE\uff09", Locale.JAPANESE)
                                        .format(transferCal.getTime());
                    }
                }
            }
            // An amount is shown only when it is zero or more; a negative one is passed to the
            // model as null. A null amount throws NullPointerException at doubleValue.
            boolean isDisplaySaleAmount = entity.saleAmount.doubleValue() >= 0;
            String saleAmount =
                    AppUtils.formatPrice(entity.saleAmount);
            String bookingFeeTitle =
                    SybetixApplication.getAppContext().getResources().getString(R.string.booking_fee);
            boolean isDisplayBookingFee = entity.bookingFee.doubleValue() >= 0;
            String bookingFee =
                    AppUtils.formatPrice(entity.bookingFee);
            boolean isDisplaySettlementFee = entity.settlementFee.doubleValue() >= 0;
            String settlementFee =
                    AppUtils.formatPrice(entity.settlementFee);
            boolean isDisplaySubTotal = entity.subTotal.doubleValue() >= 0;
            String subTotal =
                    AppUtils.formatPrice(entity.subTotal);
            boolean isDisplayBankFee = entity.bankFee.doubleValue() >= 0;
            String bankFee =
                    AppUtils.formatPrice(entity.bankFee);
            String transferTitleDisplay = Intrinsics.areEqual(entity.status, CompletionStatus.COMPLETED.toString())
                    ? SybetixApplication.getAppContext().getString(R.string.transfer_amount)
                    : SybetixApplication.getAppContext().getString(R.string.txt_schedule_transfer_amount);
            // The transfer amount has no sign check and is always shown.
            String transferAmount =
                    AppUtils.formatPrice(entity.transferAmount);
            String dateValue = entity.startDate;
            String dateText = "";
            // The month-year header is built only from a non-blank start date, as "MMMM yyyy" in
            // English; otherwise it stays "".
            if (dateValue != null && !StringsKt.isBlank(dateValue)) {
                Calendar targetCal =
                        DateHelper.parseCalendar(entity.startDate, "yyyy-MM-dd");
                dateText =
                        DateHelper.formatCalendar(targetCal,
                                DesignRepository.isEnglishLocale()
                                        ? "MMMM yyyy"
                                        : "MM\u6708 yyyy\u5e74");
                Intrinsics.checkNotNullExpressionValue(dateText, "parseCalendarToString(\n …N_MONTH_YEAR_JP\n        )");
            }
            // The argument order must match the model's constructor; each hidden amount is passed
            // as null in its slot.
            TransferHistoryItemModel transferHistory =
                    new TransferHistoryItemModel(entity.saleId, month, iconRes, dateShowInDesign, transferTitle, designRes,
                            isCompleted, transfer, isDisplaySaleAmount ? saleAmount : null, bookingFeeTitle, isDisplayBookingFee
                            ? bookingFee : null, isDisplaySettlementFee ? settlementFee : null, isDisplaySubTotal ? subTotal : null, isDisplayBankFee ? bankFee : null, transferTitleDisplay, transferAmount, dateText);
            listTransfer.add(transferHistory);
        }
        return listTransfer;
    }
}
