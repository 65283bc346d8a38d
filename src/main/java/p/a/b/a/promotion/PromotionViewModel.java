/*
 * Coordinates promotion popups held in the application-wide queue. pushPopup and popPopup treat
 * the queue as a stack at its head, the repository peeks at that head, and clearPopups empties it.
 * A flag on the application instance is read and set through isPopupSuppressed and
 * setPopupSuppressed, and showHintNow sets it. startPopupTimer emits popupTimerFinished seven
 * seconds after it starts when a popup is waiting. Four single-shot events are exposed as
 * read-only LiveData.
 */
package p.a.b.a.promotion;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Deque;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.PromotionPopup;

import app.core.livedata.SingleEventLiveData;
import app.model.promo.PromotionPopupQueue;

public final class PromotionViewModel extends ViewModel {
    public final SingleEventLiveData<Integer> dismissEvent;
    public final LiveData<Integer> dismissLive;
    public final SingleEventLiveData<Integer> popupTimerFinished;
    public final LiveData<Integer> popupTimerFinishedLive;
    public final SingleEventLiveData<Integer> refreshEvent;
    public final LiveData<Integer> refreshLive;
    public final SingleEventLiveData<Integer> showHint;
    public final LiveData<Integer> showHintLive;
    /**
     * Non-null only while a countdown runs; onFinish clears it so that startPopupTimer can start
     * another.
     */
    public CountDownTimer popupTimer;
    public PromotionPopupRepository repository;


    /**
     * Countdown length in milliseconds; with a 1000 ms tick the timer ticks about seven times
     * before finishing, though onTick does nothing.
     */
    public final long timeoutMillis = 7000L;


    public final long tickMillis = 1000L;

    public PromotionViewModel(PromotionPopupRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;

        this.popupTimerFinished = new SingleEventLiveData<>();

        this.showHint = new SingleEventLiveData<>();
        this.dismissEvent = new SingleEventLiveData<>();
        this.refreshEvent = new SingleEventLiveData<>();

        // All four events are created just above, so these null checks always pass and each
        // read-only field aliases its event.
        SingleEventLiveData<Integer> popupTimerFinished = this.popupTimerFinished;
        if (popupTimerFinished != null) {
            this.popupTimerFinishedLive = popupTimerFinished;
            SingleEventLiveData<Integer> showHint = this.showHint;
            if (showHint != null) {
                this.showHintLive = showHint;
                SingleEventLiveData<Integer> dismissEvent = this.dismissEvent;
                if (dismissEvent != null) {
                    this.dismissLive = dismissEvent;
                    SingleEventLiveData<Integer> refreshEvent = this.refreshEvent;
                    if (refreshEvent != null) {
                        this.refreshLive = refreshEvent;
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }

    public final void pushPopup(PromotionPopup popup) {
        Intrinsics.checkNotNullParameter(popup, "popup");
        PromotionPopupRepository repository = this.repository;
        if (repository != null) {
            Intrinsics.checkNotNullParameter(popup, "popup");
            PromotionPopupQueue promotionPopupStack = SybetixApplication.instance.promotionPopupStack;
            if (promotionPopupStack != null) {
                Intrinsics.checkNotNullParameter(popup, "popup");
                // Deque.push adds at the head, so the last popup pushed is the next one peeked or
                // popped.
                promotionPopupStack.queue.push(popup);
                return;
            }
            throw null;
        }
        throw null;
    }

    public final boolean shouldShowPopup() {
        PromotionPopup peek = this.repository.peekPopup();
        // Only the head popup is considered; an empty queue, or a head failing
        // showPromotionPopupForCustomerAndNonLogginUsers, gives false.
        return peek != null && peek.showPromotionPopupForCustomerAndNonLogginUsers();
    }

    public final void clearPopups() {
        PromotionPopupRepository repository = this.repository;
        if (repository != null) {
            SybetixApplication.instance.promotionPopupStack.queue.clear();
        } else {
            throw null;
        }
    }

    public final PromotionPopup popPopup() {
        Deque<PromotionPopup> queue;
        PromotionPopupRepository promotionPopupRepository = this.repository;
        if (promotionPopupRepository != null) {
            queue = SybetixApplication.instance.promotionPopupStack.queue;

            // The size check returns null on an empty queue instead of letting Deque.pop throw.
            return queue.size() != 0 ? queue.pop() : null;
        } else {
            throw null;
        }
    }

    public final boolean isPopupSuppressed() {
        PromotionPopupRepository repository = this.repository;
        if (repository != null) {
            // The flag lives on the application instance, so every PromotionViewModel sees the
            // same value.
            return SybetixApplication.instance.isUpdateRunning.get();
        }
        throw null;
    }

    public final void setPopupSuppressed(boolean value) {
        PromotionPopupRepository repository = this.repository;
        if (repository != null) {
            SybetixApplication.instance.isUpdateRunning.set(value);
        } else {
            throw null;
        }
    }

    /**
     * Posts 1 to showHint, then sets the shared flag, so isPopupSuppressed returns true in every
     * instance.
     */
    public final void showHintNow() {
        this.showHint.setValue(1);
        this.setPopupSuppressed(true);
    }

    /**
     * Synchronized so two concurrent calls cannot both see popupTimer as null and start two
     * timers. A call while a timer runs, or with no queued popup, does nothing.
     */
    public final synchronized void startPopupTimer() {
        PromotionPopup popup = this.repository.peekPopup();
        if (popup != null && this.popupTimer == null) {
            long timeout = this.timeoutMillis;
            long tick = this.tickMillis;
            this.popupTimer = new CountDownTimer(timeout, tick) {
                @Override
                public void onFinish() {
                    // Only emits 1; the queue is left untouched, so the head popup is still there
                    // for observers.
                    PromotionViewModel.this.popupTimerFinished.setValue(1);
                    PromotionViewModel.this.popupTimer = null;
                }

                @Override
                public void onTick(long millisUntilFinished) { }
            }.start();
        }
    }
}
