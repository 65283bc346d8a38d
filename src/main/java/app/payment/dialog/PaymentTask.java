package app.payment.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import atone.asiantech.vn.atonelibrary.models.Payment;

/**
 * One atone payment handed to PaymentFragment (argument "javaScriptInterface"): the payment, the
 * shared PaymentInfo and the app's callback. In the SDK this object is the bridge between atone's
 * checkout page and the app. Nothing here reaches atone's service, so nothing here can
 * pay: the outcome reported is "cancelled" unless a test set another one with setTestResult.
 * Only the payment's amount and transaction number are parcelled; the callback and the info stay
 * with the instance.
 */
public class PaymentTask extends ProgressOwner implements Parcelable {

    public final Payment payment;
    public final PaymentDialogManager.PaymentInfo paymentInfo;
    public PaymentCallback callback;
    /** Set once the outcome has been reported, so it is reported only once. */
    public boolean finished;

    /** The outcome the next payment reports; null means cancelled (not paid). Tests only. */
    private static Result testResult;

    public PaymentTask(Payment payment, PaymentDialogManager.PaymentInfo paymentInfo) {
        this.payment = payment;
        this.paymentInfo = paymentInfo;
    }

    protected PaymentTask(Parcel in) {
        payment = new Payment();
        payment.amount = in.readInt();
        payment.shopTransactionNo = in.readString();
        paymentInfo = null;
    }

    /** Test-only: the outcome of the next payment, or null for "cancelled". */
    public static void setTestResult(Result result) {
        testResult = result;
    }

    /**
     * Reports the outcome to the callback once: the test outcome when one was set (it is used
     * up), otherwise onPaymentCancelled.
     */
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        Result result = testResult;
        testResult = null;
        if (callback == null) {
            return;
        }
        if (result == null) {
            callback.onPaymentCancelled();
            return;
        }
        switch (result.kind) {
            case Result.SUCCESS:
                callback.onPaymentSuccess(result.first, result.second, result.third);
                break;
            case Result.PENDING:
                callback.onPaymentPending(result.first);
                break;
            case Result.REDIRECT:
                callback.onRedirect(result.first, result.second);
                break;
            case Result.FAILURE:
                callback.onFailure(result.first);
                break;
            default:
                callback.onPaymentCancelled();
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(payment == null ? 0 : payment.getAmount());
        dest.writeString(payment == null ? null : payment.getShopTransactionNo());
    }

    public static final Creator<PaymentTask> CREATOR = new Creator<PaymentTask>() {
        @Override
        public PaymentTask createFromParcel(Parcel in) {
            return new PaymentTask(in);
        }

        @Override
        public PaymentTask[] newArray(int size) {
            return new PaymentTask[size];
        }
    };

    /** A payment outcome set by a test, with the strings PaymentCallback passes on. */
    public static final class Result {
        public static final int CANCELLED = 0;
        public static final int SUCCESS = 1;
        public static final int PENDING = 2;
        public static final int REDIRECT = 3;
        public static final int FAILURE = 4;

        public final int kind;
        public final String first;
        public final String second;
        public final String third;

        public Result(int kind, String first, String second, String third) {
            this.kind = kind;
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }
}
