/*
 * A coroutine body that loads the country-code list from the remote Parse configuration and stores
 * it in the view model and in preferences. It then selects the entry matching the device locale
 * and reports the outcome through resultCallback. create makes a fresh instance bound to the same
 * callback and view model, and invoke runs it at once. invokeSuspend does all the work in one pass
 * with no suspension point and returns Unit. Failures are caught and posted as an ERROR resource
 * rather than thrown.
 */
package app.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.parse.ParseConfig;

import app.data.model.Resource;
import app.data.model.ResultLiveData;
import app.data.model.ResultStatus;
import app.util2.AppPreferences;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jp.co.calralix.sybetix.model.gson.CountryCode;

@DebugMetadata(
        c = "jp.co.calralix.sybetix.view.register_screen.RegisterSMSViewModel$fetchCountryCodes$1",
        f = "RegisterSMSViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FetchCountryCodesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ResultLiveData<CountryCode> resultCallback;
    public final CountryPickerViewModel viewModel;

    public FetchCountryCodesCoroutine(ResultLiveData<CountryCode> resultCallback, CountryPickerViewModel viewModel, Continuation<? super FetchCountryCodesCoroutine> completion) {
        super(2, (Continuation) completion);
        this.resultCallback = resultCallback;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new FetchCountryCodesCoroutine(this.resultCallback, this.viewModel, (Continuation) completion));
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Standard suspend-lambda entry point: a new instance is created and run immediately, with
        // Unit as the resume value.
        return ((FetchCountryCodesCoroutine)(Continuation) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        try {
            Object selected = null;
            // ParseConfig.get fetches the config from the server and can throw; the catch below
            // turns that into an ERROR result.
            ParseConfig config = ParseConfig.get();
            if (config != null) {
                // A missing COUNTRY_CODES key leaves the view model and preferences untouched, and
                // the result falls back to the current selection.
                List list = config.getList("COUNTRY_CODES");
                if (list != null) {
                    CountryPickerViewModel model = this.viewModel;
                    Intrinsics.checkNotNullParameter(list, "listHashMap");
                    ArrayList countryCodes = (ArrayList) (new ArrayList());
                    Iterator mapIterator = list.iterator();

                    while (mapIterator.hasNext()) {
                        // Each entry must be a HashMap with String values under the four keys; a
                        // missing key gives a null field, and any other type throws and ends in
                        // ERROR.
                        HashMap it = (HashMap) mapIterator.next();


                        CountryCode countryCode = new CountryCode( (String) it.get("phoneCode"),
                                (String) it.get("countryCode"),
                                (String) it.get("countryName"),
                                (String) it.get("flagIcon"));

                        countryCodes.add(countryCode);
                    }

                    // The new list replaces both the view model's list and the saved one before
                    // any match is looked up.
                    model.countryCodes = (ArrayList) countryCodes;
                    AppPreferences.saveCountryCodes((ArrayList) countryCodes);
                    Iterator codeIterator = ((ArrayList) countryCodes).iterator();

                    // Pick the country matching the device locale, if any
                    CountryCode localCode;
                    // Same locale match as the view model's constructor: the first entry whose
                    // country code equals Locale.getDefault().getCountry(), or null.
                    do {
                        if (!codeIterator.hasNext()) {
                            localCode = null;
                            break;
                        }



                        localCode = (CountryCode) codeIterator.next();
                    } while (!Intrinsics.areEqual(localCode.getCountryCode(), Locale.getDefault().getCountry()));


                    if (!(localCode == null)) {
                        // postValue is used because this body may run off the main thread.
                        model.selectedCountryCode.postValue(localCode);
                        selected = localCode;
                    }

                    // Saved even when null, replacing the stored choice, while the view model's
                    // selection keeps its old value in that case.
                    AppPreferences.saveCountryCode(localCode);
                }
            }

            MutableLiveData liveData = this.resultCallback;
            // SUCCESS carries the locale match if one was found, otherwise whatever
            // selectedCountryCode currently holds, which may itself be null.
            Resource resource = new Resource(ResultStatus.SUCCESS, selected != null ? selected : this.viewModel.selectedCountryCode.getValue(), null, null);
            liveData.postValue(resource);
        } catch (Exception exception) {
            this.resultCallback.postValue(new Resource(ResultStatus.ERROR, null, exception, null));
        }

        return Unit.INSTANCE;
    }
}
