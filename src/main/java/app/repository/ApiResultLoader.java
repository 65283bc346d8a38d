/*
 * Runs an account-deletion request and reports its outcome through a ResultLiveData. invoke marks
 * the live data as loading, sends the stored name and value to requestDeleteAccount, and hands the
 * reply to a LiveResourceCallback. handleApiResult turns a reply into a state: a Boolean means
 * success, and any other value is read as an error payload whose message follows the device
 * language.
 */
package app.repository;

import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;
import app.util2.AppUtils;

import jp.co.calralix.sybetix.model.gson.ErrorResult;

import com.google.gson.Gson;

public final class ApiResultLoader extends Lambda implements Function1 {
    public final String name;
    public final PhoneAuthRepository repository;
    public final String value;

    public ApiResultLoader(PhoneAuthRepository phoneAuthRepository, String name, String value) {
        super(1);
        this.repository = phoneAuthRepository;
        this.name = name;
        this.value = value;
    }

    /**
     * A Boolean reply, true or false alike, is passed on as success. A ParseException is checked
     * first and is always published as the error, whatever the reply holds.
     */
    public static final void handleApiResult(ResultLiveData resultLiveData, Object result, ParseException parseException) {
        Intrinsics.checkNotNullParameter(resultLiveData, "$this_liveResource");
        if (parseException == null) {
            if (result instanceof Boolean) {
                resultLiveData.setSuccess(result);
                return;
            }
            // any non-boolean answer is an error payload with localized messages
            Object fromJson = new Gson().fromJson(new Gson().toJsonTree(result), ErrorResult.class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(Gson().t\u2026 ErrorResult::class.java)");
            ErrorResult errorResult = (ErrorResult) fromJson;
            // English locales get the en message, and every other locale gets the ja one.
            if (AppUtils.isEnglishLocale()) {
                resultLiveData.setError(new Exception(errorResult.getError().getEn()));
            } else {
                resultLiveData.setError(new Exception(errorResult.getError().getJa()));
            }
        } else {
            resultLiveData.setError(parseException);
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        ResultLiveData resultLiveData = (ResultLiveData) obj;
        Intrinsics.checkNotNullParameter(resultLiveData, "$this$liveResource");
        // Loading is published before the request starts, so observers see it before any result.
        ResultLiveData.setLoadingWithDefault(resultLiveData, 0, 1, null);
        PhoneAuthRepository.getUserApi(this.repository).requestDeleteAccount(this.name, this.value).runCallback(new LiveResourceCallback(resultLiveData));
        return Unit.INSTANCE;
    }
}
