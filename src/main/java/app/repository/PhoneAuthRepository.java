/*
 * Runs phone and email verification for the account by chaining Firebase Authentication and Parse
 * Cloud calls. Phone sign-in goes from signInAndVerifyPhone, or from verifyPhone with a given
 * token, to checkPhoneExists or to linkPhoneAuth. checkPhoneExists logs in through Parse when the
 * number is known; linkPhoneAuth attaches the number to the account and then marks the user
 * active. These flows report through three SingleEventLiveData channels passed down every
 * callback: a loading flag, an error, and a success value of 1. The email, skip and boolean calls
 * instead return a MutableLiveData that starts in LOADING and is later replaced by one SUCCESS or
 * ERROR Resource.
 */
package app.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import bolts.Task;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.HashMap;
import java.util.Objects;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.VerifyEmailActivity.ScreenType;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.auth.verifyotp.AuthMode;
import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.booking.data.HashMapCallbackWrapper;
import app.booking.data.HashMapResultCallback;
import app.booking.data.MapForwardingCallbackC;
import app.booking.data.RecordStatus;
import app.core.livedata.SingleEventLiveData;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.api.service.UserApi;
import app.util2.AppPreferences;
import kotlin.LazyKt;
import app.util2.RemoteConfigManager;
import com.parse.ParseCloud;

public final class PhoneAuthRepository {
    /**
     * Built by UserApiInitializer on the first getUserApi call and reused after that, since
     * kotlin.Lazy caches its value.
     */
    @NonNull
    public final Lazy userApiLazy;

    public PhoneAuthRepository() {
        this.userApiLazy = LazyKt.lazy(UserApiInitializer.INSTANCE);
    }

    /**
     * Static accessor used by LiveResourceResultHandler. The cast is needed because the Lazy field
     * is declared without a type argument.
     */
    public static final UserApi getUserApi(PhoneAuthRepository repository) {
        return (UserApi) repository.userApiLazy.getValue();
    }
    /**
     * Boolean型APIの結果を処理
     */
    public static void handleBooleanLinkResult(@NonNull MutableLiveData<Resource<Boolean>> data, Boolean result, ParseException ex) {
        // On success the Boolean becomes the Resource data. On failure the data is null and the
        // ParseException is the error, so observers should check status before reading data.
        if (ex == null) {
            data.setValue(new Resource<>(ResultStatus.SUCCESS, result, null, null));
        } else {
            data.setValue(new Resource<>(ResultStatus.ERROR, null, ex, null));
        }
    }

    /**
     * Boolean型APIの結果を処理
     */
    public static void handleBooleanResult(@NonNull MutableLiveData<Resource<Boolean>> data, Boolean result, ParseException ex) {
        if (ex == null) {
            data.setValue(new Resource<>(ResultStatus.SUCCESS, result, null, null));
        } else {
            data.setValue(new Resource<>(ResultStatus.ERROR, null, ex, null));
        }
    }

    /**
     * ユーザ取得結果を処理
     */
    public static void onUserFetched(@NonNull MutableLiveData<Resource<Boolean>> data, ParseUser user, ParseException ex) {
        // The fetched user is not delivered; SUCCESS carries true, which only signals that the
        // refresh finished.
        if (ex == null) {
            data.setValue(new Resource<>(ResultStatus.SUCCESS, true, null, null));
        } else {
            data.setValue(new Resource<>(ResultStatus.ERROR, null, ex, null));
        }
    }

    /**
     * Email更新後の結果処理
     */
    public static void fetchCurrentUserAndNotify(@NonNull MutableLiveData<Resource<Boolean>> data, ParseUser user, ParseException ex) {
        if (ex == null) {
            // ユーザ情報を最新化してから成功通知
            Task<ParseUser> task = ParseUser.getCurrentUser().fetchInBackground();
            GetCallback<ParseUser> callback = (fetchedUser, fetchEx) -> onUserFetched(data, fetchedUser, fetchEx);
            BindingAdapters.callbackOnMainThreadAsync(task, callback);
        } else {
            data.setValue(new Resource<>(ResultStatus.ERROR, null, ex, null));
        }
    }

    /**
     * 認証メール送信結果を処理
     */
    public static void handleTokenResult(@NonNull MutableLiveData<Resource<String>> data, String token, ParseException ex) {
        // The string returned by the verify-email cloud call becomes the SUCCESS data that
        // requestEmailVerification's caller receives.
        if (ex == null) {
            data.setValue(new Resource<>(ResultStatus.SUCCESS, token, null, null));
        } else {
            data.setValue(new Resource<>(ResultStatus.ERROR, null, ex, null));
        }
    }

    /**
     * 認証完了通知（成功フラグを投稿）
     */
    public static void notifySignUpSuccess(@NonNull SingleEventLiveData<Integer> eventSignUpSuccess, ParseException ex) {
        // Its only caller passes the null exception of a successful save.
        eventSignUpSuccess.postValue(1);
    }

    /**
     * 電話番号の存在チェック結果を処理し、存在すればログイン
     */
    public static void onPhoneExistsChecked(@NonNull PhoneAuthRepository repository, @NonNull HashMap<String, String> data, String source, @NonNull SingleEventLiveData<Boolean> eventLoading, @NonNull SingleEventLiveData<Exception> eventShowError, @NonNull SingleEventLiveData<Integer> eventSignUpSuccess, Boolean exists, ParseException ex) {
        if (ex == null) {
            // For a known number, this logs in to Parse with the Firebase id and token as auth
            // data under the source auth type. It then finishes in linkPhoneAuthTask with a null
            // phone, so that step posts success without saving anything.
            if (exists) {
                ParseUser.logInWithInBackground(source, data).continueWith(task -> linkPhoneAuthTask(null, null, eventSignUpSuccess, eventLoading, eventShowError, task));
            } else {
                // An unknown number ends the flow with loading off and a ParseException coded 9016
                // that carries the localized not-exist message.
                eventLoading.setValue(false);
                eventShowError.setValue(new ParseException(9016, SybetixApplication.getInstance().getString(R.string.warn_phone_number_not_exist)));
            }
        } else {
            eventLoading.setValue(false);
            eventShowError.setValue(ex);
        }
    }

    /**
     * 電話番号紐づけ結果を処理し、ユーザを有効化
     */
    public static void onPhoneStatusSaved(@NonNull SingleEventLiveData<Boolean> eventLoading, @NonNull SingleEventLiveData<Exception> eventShowError, @NonNull SingleEventLiveData<Integer> eventSignUpSuccess, Boolean result, ParseException ex) {
        // Loading is cleared as soon as the link call returns, before the status save below
        // finishes; the later outcome arrives only through the success or error events.
        eventLoading.setValue(false);
        if (ex == null) {
            // A pointer object holding only the current user's id is saved, so just the status
            // field is written, not the whole cached user; this requires a logged-in user.
            ParseObject user = ParseObject.createWithoutData("_User", ParseUser.getCurrentUser().getObjectId());
            user.put("status", RecordStatus.ACTIVE.toString());
            SaveCallback callback = saveEx -> {
                if (saveEx == null) {
                    onStatusSaved(eventSignUpSuccess, saveEx);
                } else {
                    eventShowError.setValue(saveEx);
                }
            };
            user.saveInBackground(callback);
        } else if (ex.getCode() == 9014) {
            eventShowError.setValue(new ParseException(9014, SybetixApplication.getInstance().getString(R.string.error_phone_exists)));
        } else {
            eventShowError.setValue(ex);
        }
    }

    /**
     * ステータス保存後にユーザ情報を再取得
     */
    public static void onStatusSaved(@NonNull SingleEventLiveData<Integer> eventSignUpSuccess, ParseException ex) {
        // After activation the current user is refetched so that its cached copy has the new
        // status before success is reported.
        GetCallback<ParseUser> callback = (user, fetchEx) -> onSignUpUserFetched(eventSignUpSuccess, user, fetchEx);
        ParseUser.getCurrentUser().fetchInBackground(callback);
    }

    /**
     * ユーザ再取得後に成功を通知
     */
    public static void onSignUpUserFetched(@NonNull SingleEventLiveData<Integer> eventSignUpSuccess, ParseUser user, ParseException ex) {
        eventSignUpSuccess.setValue(1);
    }

    /**
     * Parseログイン結果を処理し、必要なら電話番号を保存
     */
    public static com.google.android.gms.tasks.Task linkPhoneAuthTask(String phone, String countryCode, @NonNull SingleEventLiveData<Integer> eventSignUpSuccess, @NonNull SingleEventLiveData<Boolean> eventLoading, @NonNull SingleEventLiveData<Exception> eventShowError, @NonNull Task<ParseUser> task) {
        // Remote config is fetched and activated first, and the Parse login outcome is handled in
        // the continuation. continueWith runs whatever the fetch outcome, and only the login task
        // is examined.
        return RemoteConfigManager.getInstance().getRemoteConfig().fetchAndActivate().continueWith(configTask -> {
            // 電話番号を保存し、認証終了を通知
            if (task.getError() == null) {
                ParseUser savedUser = task.getResult();
                // The phone is saved only when the logged-in user has no email and a non-empty
                // phone was given. For example, the login path passes a null phone, so needSave is
                // false and success is posted at once. A user with no email who registers a phone
                // instead gets that phone, and the country code if present, saved before success.
                boolean needSave = (savedUser.getEmail() == null && !(phone == null || phone.length() == 0));
                if (needSave) {
                    savedUser.put("phone", phone);
                    if (countryCode != null) {
                        savedUser.put("phoneCountryCode", countryCode);
                    }
                    SaveCallback callback = saveEx -> {
                        if (saveEx == null) {
                            notifySignUpSuccess(eventSignUpSuccess, saveEx);
                        } else {
                            eventLoading.postValue(false);
                            eventShowError.postValue(saveEx);
                        }
                    };
                    savedUser.saveInBackground(callback);
                } else {
                    eventSignUpSuccess.postValue(1);
                }
            } else {
                // A failed Parse login turns loading off and forwards the login error.
                eventLoading.postValue(false);
                eventShowError.postValue(task.getError());
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Firebase認証完了時の紐づけ開始
     */
    public static void onFirebaseTokenReady(String uid, @NonNull AuthMode screenType, @NonNull PhoneAuthRepository repository, String phone, String source, @NonNull SingleEventLiveData<Boolean> eventLoading, @NonNull SingleEventLiveData<Exception> eventShowError, @NonNull SingleEventLiveData<Integer> eventSignUpSuccess, String countryCode, @NonNull com.google.android.gms.tasks.Task<GetTokenResult> task) {
        // Runs as the getAccessToken listener; the task holds the Firebase ID token result.
        if (task.isSuccessful()) {
            String token = task.getResult().getToken();
            // requireNonNull throws NullPointerException when Firebase returns no token string.
            Objects.requireNonNull(token);
            // The Firebase uid and ID token form the auth data map that both Parse cloud paths
            // receive.
            HashMap<String, String> authData = new HashMap<>();
            authData.put("id", uid);
            authData.put("token", token);
            // LOGIN checks that the phone exists before logging in. REGISTER and any other mode
            // link the phone to the current account, with isRegistration true only for REGISTER,
            // and this path passes no source to linkPhoneAuth.
            switch (screenType) {
                case LOGIN:
                    repository.checkPhoneExists(uid, phone, source, authData, eventLoading, eventShowError, eventSignUpSuccess);
                    break;
                case REGISTER:
                default:
                    repository.linkPhoneAuth(authData, phone, countryCode, (screenType == AuthMode.REGISTER), null, eventLoading, eventShowError, eventSignUpSuccess);
                    break;
            }
        } else {
            // A failure to get a token ends the flow with loading off and the Firebase exception
            // shown.
            eventLoading.setValue(false);
            eventShowError.setValue(task.getException());
        }
    }
    /**
     * サインイン結果を処理
     */
    public static void onCredentialSigned(@NonNull
    SingleEventLiveData eventLoading,
            @NonNull
    SingleEventLiveData eventShowError,
            @NonNull
    AuthMode screenType,
            @NonNull
    PhoneAuthRepository repository,
            String phone,
            String source,
            @NonNull
    SingleEventLiveData eventSignUpSuccess,
            String countryCode,
            @NonNull
    com.google.android.gms.tasks.Task task) {
        // Only the sign-in task's exception decides the branch; a missing AuthResult or user does
        // not stop the flow.
        if (task.getException() == null) {
            com.google.firebase.auth.AuthResult result = (com.google.firebase.auth.AuthResult) task.getResult();
            String uid = null;
            if (result != null) {
                com.google.firebase.auth.FirebaseUser user = result.getUser();
                if (user != null) {
                    uid = user.getUid();
                }
            }
            // String.valueOf turns an absent uid into the text "null", which is then used as the
            // id in the auth data.
            final String uidValue = String.valueOf(uid);
            // getAccessToken(true) forces a fresh ID token, which Parse receives alongside the uid
            // in onFirebaseTokenReady.
            FirebaseAuth.getInstance().getAccessToken(true).addOnCompleteListener((task2) -> {
                PhoneAuthRepository.onFirebaseTokenReady(uidValue, screenType, repository, phone, source, eventLoading, eventShowError, eventSignUpSuccess, countryCode, task2);
            });
        } else {
            eventLoading.setValue(false);
            eventShowError.setValue(task.getException());
        }
    }

    /**
     * スキップ結果を処理
     */
    public static void onSkipVerifyResult(@NonNull MutableLiveData<Resource<Boolean>> data, Boolean result, ParseException ex) {
        if (ex == null) {
            // The refetch of the current user starts without a callback, and SUCCESS is set at
            // once, before the refetch completes.
            ParseUser.getCurrentUser().fetchInBackground();
            data.setValue(new Resource<>(ResultStatus.SUCCESS, result, null, null));
        } else {
            data.setValue(new Resource<>(ResultStatus.ERROR, null, ex, null));
        }
    }

    /**
     * Boolean型APIの結果を処理
     */
    public static void handleBooleanResponse(@NonNull MutableLiveData<Resource<Boolean>> data, Boolean result, ParseException ex) {
        if (ex == null) {
            data.setValue(new Resource<>(ResultStatus.SUCCESS, result, null, null));
        } else {
            data.setValue(new Resource<>(ResultStatus.ERROR, null, ex, null));
        }
    }

    @NonNull
    public LiveData<Resource<Boolean>> checkEmailExists(String email) {
        MutableLiveData<Resource<Boolean>> data = new MutableLiveData<>();
        // The cloud call updates the user's email. fetchCurrentUserAndNotify then refetches the
        // current user and only afterwards replaces LOADING with SUCCESS(true), or sets ERROR if
        // the update failed.
        data.setValue(new Resource<>(ResultStatus.LOADING, null, null, 0));
        // CloudApi呼び出しでEmail更新
        CloudApi.updateEmailForUser(email, (FunctionCallback<ParseUser>) (user, ex) -> PhoneAuthRepository.fetchCurrentUserAndNotify(data, user, ex));
        return data;
    }
    public void linkInstallationToUser() {
        // Points this device's installation at the current user, which must be logged in. The save
        // starts with NoOpSaveCallback, and clearSearchSettings runs right away without waiting
        // for it.
        ParseObject installation = ParseInstallation.getCurrentInstallation();
        ParseObject currentUser = ParseObject.createWithoutData("_User", ParseUser.getCurrentUser().getObjectId());
        installation.put("user", currentUser);
        installation.saveInBackground(NoOpSaveCallback.INSTANCE);
        AppPreferences.clearSearchSettings(true);
    }
    /**
     * 電話番号の存在チェック
     * @param uid ユーザーID
     * @param phone 電話番号
     * @param source 認証元
     * @param data 認証データ
     */
    public void checkPhoneExists(String uid, String phone, String source, @NonNull HashMap<String, String> data, @NonNull SingleEventLiveData<Boolean> eventLoading, @NonNull SingleEventLiveData<Exception> eventShowError, @NonNull SingleEventLiveData<Integer> eventSignUpSuccess) {
        // eventLoading is not changed here: callers set it to true beforehand, and
        // onPhoneExistsChecked or linkPhoneAuthTask turns it off on each failure.
        FunctionCallback<Boolean> callback = (exists, ex) -> {
            onPhoneExistsChecked(this, data, source, eventLoading, eventShowError, eventSignUpSuccess, exists, ex);
        };
        // The base parameters from CloudApi are extended with the Firebase id and phone, and
        // source is added only when non-null. The Boolean reply reaches onPhoneExistsChecked
        // through HashMapCallbackWrapper.
        HashMap params = CloudApi.buildBaseParams();
        params.put("id", uid);
        params.put("phone", phone);
        if (source != null) {
            params.put("source", source);
        }
        ParseCloud.callFunctionInBackground(ApiFunction.CheckExistsPhoneAuth.toString(), params, new HashMapCallbackWrapper(callback));
    }
    /**
     * 電話番号の紐づけリクエスト
     * @param data 認証データ
     * @param phone 電話番号
     * @param countryCode 国コード
     * @param isRegistration 新規登録フラグ
     * @param source 認証元
     * @param eventLoading ローディングイベント
     * @param eventShowError エラーイベント
     * @param eventSignUpSuccess 成功イベント
     */
    public void linkPhoneAuth(@NonNull HashMap<String, String> data, String phone, String countryCode, boolean isRegistration, String source, @NonNull SingleEventLiveData<Boolean> eventLoading, @NonNull SingleEventLiveData<Exception> eventShowError, @NonNull SingleEventLiveData<Integer> eventSignUpSuccess) {
        // Loading is switched on here too, so this method can start the flow by itself;
        // onPhoneStatusSaved turns it off when the link call returns.
        eventLoading.setValue(true);
        FunctionCallback<Boolean> callback = (result, ex) -> {
            onPhoneStatusSaved(eventLoading, eventShowError, eventSignUpSuccess, result, ex);
        };
        /*
         * 電話番号を保存
         */
        HashMap params = CloudApi.buildBaseParams();
        // authData carries the id and token map. fromWeb is always false from this client, and
        // source is included only when non-null.
        params.put("authData", data);
        params.put("phone", phone);
        params.put("phoneCountryCode", countryCode);
        params.put("isRegistration", isRegistration);
        params.put("fromWeb", false);
        if (source != null) {
            params.put("source", source);
        }
        ParseCloud.callFunctionInBackground(ApiFunction.LinkPhoneAuthToAccount.toString(), params, new HashMapResultCallback(callback));
    }

    /**
     * Email認証メール送信
     * @param email Email
     * @param screenType 画面タイプ
     * @return 認証結果
     */
    @NonNull
    public LiveData<Resource<String>> requestEmailVerification(@NonNull String email, @NonNull ScreenType screenType) {
        MutableLiveData<Resource<String>> data = new MutableLiveData<>();
        // The token from the verify-email cloud call is delivered as SUCCESS data through
        // handleTokenResult, with the email and screen type passed on unchanged.
        data.setValue(new Resource<>(ResultStatus.LOADING, null, null, 0));
        // CloudApi呼び出しで認証メール送信
        CloudApi.sendVerifyEmail(email, screenType, (FunctionCallback<String>) (token, ex) -> PhoneAuthRepository.handleTokenResult(data, token, ex));
        return data;
    }
    /**
     * 電話認証クレデンシャルからサインイン
     * @param credential 認証クレデンシャル
     * @param phone 電話番号
     * @param countryCode 国コード
     * @param source 認証元
     * @param eventLoading ローディングイベント
     * @param eventShowError エラーイベント
     * @param eventSignUpSuccess 成功イベント
     * @param screenType 画面タイプ
     */
    public void signInAndVerifyPhone(@NonNull com.google.firebase.auth.PhoneAuthCredential credential, String phone, String countryCode, String source, @NonNull SingleEventLiveData<Boolean> eventLoading, @NonNull SingleEventLiveData<Exception> eventShowError, @NonNull SingleEventLiveData<Integer> eventSignUpSuccess, @NonNull AuthMode screenType) {
        // Loading is turned on before the Firebase call, and each later failure in the chain turns
        // it off.
        eventLoading.setValue(true);
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener((task) -> {
            PhoneAuthRepository.onCredentialSigned(eventLoading, eventShowError, screenType, this, phone, source, eventSignUpSuccess, countryCode, task);
        });
    }
    /**
     * 電話番号とトークンで認証
     * @param phone 電話番号
     * @param countryCode 国コード
     * @param token トークン
     * @param source 認証元
     * @param screenType 画面タイプ
     * @param eventLoading ローディングイベント
     * @param eventShowError エラーイベント
     * @param eventSignUpSuccess 成功イベント
     */
    public void verifyPhone(@NonNull String phone, String countryCode, @NonNull String token, String source, @NonNull AuthMode screenType, @NonNull SingleEventLiveData<Boolean> eventLoading, @NonNull SingleEventLiveData<Exception> eventShowError, @NonNull SingleEventLiveData<Integer> eventSignUpSuccess) {
        // Here the auth id comes from the phone through BindingAdapters.toPhoneAuthId instead of a
        // Firebase uid, and the given token is used as is. LOGIN uses the same derived id for the
        // existence check; other modes link the phone and pass source through.
        HashMap data = new HashMap();
        data.put("id", BindingAdapters.toPhoneAuthId(phone));
        data.put("token", token);
        eventLoading.setValue(true);
        switch (screenType) {
            case LOGIN:
                checkPhoneExists(BindingAdapters.toPhoneAuthId(phone), phone, source, data, eventLoading, eventShowError, eventSignUpSuccess);
                break;
            case REGISTER:
            default:
                linkPhoneAuth(data, phone, countryCode, screenType == AuthMode.REGISTER, source, eventLoading, eventShowError, eventSignUpSuccess);
                break;
        }
    }
    /**
     * 電話番号認証スキップ
     */
    @NonNull
    public LiveData<Resource<Boolean>> skipPhoneVerification() {
        MutableLiveData<Resource<Boolean>> data = new MutableLiveData<>();
        // The skip call needs only the base parameters, and its Boolean reply goes through
        // MapForwardingCallbackC to onSkipVerifyResult.
        data.setValue(new Resource<>(ResultStatus.LOADING, null, null, 0));
        FunctionCallback<Boolean> callback = (result, ex) -> {
            PhoneAuthRepository.onSkipVerifyResult(data, result, ex);
        };
        HashMap params = CloudApi.buildBaseParams();
        ParseCloud.callFunctionInBackground(ApiFunction.SkipVerifyPhone.toString(), params, new MapForwardingCallbackC(callback));
        return data;
    }
}
