/*
 * Turns layout clicks into one-shot events that the add-card fragment observes, and carries the
 * ApiProvider used for token submission. Each event is a SingleEventLiveData held in an underscore
 * field. A second LiveData field points at the same object, so observers see only the read-only
 * type.
 */
package app.card.veritrans;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.core.livedata.SingleEventLiveData;
import app.repository.ApiProvider;

/**
 * Holds the one-shot UI events of the add-card screen.
 */
public final class CardVeritransViewModel extends ViewModel {
    /**
     * Read by the fragment when it submits card data.
     */
    public final ApiProvider repository;
    public final SingleEventLiveData<Integer> _submitCardData;
    public final LiveData<Integer> submitCardData;
    public final SingleEventLiveData<Integer> _showCreditCardExplain;
    public final LiveData<Integer> showCreditCardExplain;
    public final SingleEventLiveData<Integer> _gotoMainScreen;
    /**
     * Backed by _gotoMainScreen; when it fires, the fragment finishes its activity.
     */
    public final LiveData<Integer> finishOnSuccess;
    public final SingleEventLiveData<String> _showErrorMessage;
    public final LiveData<String> showErrorMessage;
    public final SingleEventLiveData<Integer> _navigateBack;
    public final LiveData<Integer> navigateBack;
    public final SingleEventLiveData<Integer> _hideLoading;
    public final LiveData<Integer> hideLoading;
    public final View.OnClickListener scanCreditCardClickListener;
    public final View.OnClickListener showCreditCardExplainClickListener;
    public final View.OnClickListener updatePaymentClickListener;

    public CardVeritransViewModel(ApiProvider cardVeritransRepository) {
        super();
        repository = cardVeritransRepository;
        _submitCardData = new SingleEventLiveData<>();
        submitCardData = _submitCardData;
        _showCreditCardExplain = new SingleEventLiveData<>();
        showCreditCardExplain = _showCreditCardExplain;
        _gotoMainScreen = new SingleEventLiveData<>();
        finishOnSuccess = _gotoMainScreen;
        _showErrorMessage = new SingleEventLiveData<>();
        showErrorMessage = _showErrorMessage;
        _navigateBack = new SingleEventLiveData<>();
        navigateBack = _navigateBack;
        _hideLoading = new SingleEventLiveData<>();
        hideLoading = _hideLoading;
        // Each click posts 1, a value the observers ignore; scanCreditCardClickListener fires the
        // submit event, while the scanner is started from the card widget's own listener.
        scanCreditCardClickListener = view -> _submitCardData.setValue(1);
        showCreditCardExplainClickListener = view -> _showCreditCardExplain.setValue(1);
        updatePaymentClickListener = view -> _gotoMainScreen.setValue(1);
    }
}
