/*
 * A one-argument function object that puts a ResultLiveData holder into loading state, then asks
 * the user API whether the account can be deleted, with the reply going to LiveResourceCallback2.
 * The static handleCallbackResult interprets such a reply: a Boolean becomes success, any other
 * payload is read as an error body, and a ParseException is passed on as the error.
 */
package app.repository;

import com.google.gson.Gson;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.ErrorResult;

import app.data.model.ResultLiveData;
import app.util2.AppUtils;

public final class LiveResourceResultHandler extends Lambda<Unit> implements Function1<ResultLiveData, Unit> {
    public final PhoneAuthRepository repository;

    /**
     * アカウント削除可否チェック結果処理
     */
    public static void handleCallbackResult(ResultLiveData liveResource, Object result, ParseException ex) {
        if (ex == null) {
            if (result instanceof Boolean) {
                liveResource.setSuccess(result);
            } else {
                // A non-Boolean payload is round-tripped through Gson JSON to map it onto
                // ErrorResult, and the error message is its English or Japanese text, chosen by
                // AppUtils.isEnglishLocale.
                ErrorResult errorResult = new Gson().fromJson(new Gson().toJson(result), ErrorResult.class);
                if (AppUtils.isEnglishLocale()) {
                    liveResource.setError(new Exception(errorResult.getError().getEn()));
                } else {
                    liveResource.setError(new Exception(errorResult.getError().getJa()));
                }
            }
        } else {
            liveResource.setError(ex);
        }
    }


    public LiveResourceResultHandler(PhoneAuthRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public Unit invoke(ResultLiveData liveResource) {
        ResultLiveData.setLoadingWithDefault(liveResource, 0, 1, null);
        PhoneAuthRepository.getUserApi(repository).checkAccountCanDelete().runCallback(new LiveResourceCallback2(liveResource));
        return Unit.INSTANCE;
    }
}
