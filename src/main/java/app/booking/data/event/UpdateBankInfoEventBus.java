package app.booking.data.event;

/**
 * Posted when the bank info may have changed; the my-page hub re-checks the bank warning and the
 * settings badge. Holds no fields.
 */
public final class UpdateBankInfoEventBus {
    public UpdateBankInfoEventBus() {

    }
}
