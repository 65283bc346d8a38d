/*
 * Holds the phone-login screen's input and button events for data binding. The view attaches
 * phoneTextWatcher, which copies each text change into inputText and hasInputText. It also
 * attaches the three click listeners, and each one pushes the value 1 into a single-event
 * LiveData. Every mutable holder is exposed again as a read-only LiveData. getFullPhoneNumber
 * turns the current input into an international number, and setLoading drives the loading event.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.text.StringsKt;

import app.core.livedata.SingleEventLiveData;
import app.repository.PhoneAuthRepository;

public final class PhoneLoginViewModel extends ViewModel {

    public PhoneAuthRepository userRepository; // ユーザーリポジトリ
    public final SingleEventLiveData<Integer> nextClickEvent
            = new SingleEventLiveData<>();      // 「次へ」クリックイベントを保持（単発通知）
    public final LiveData<Integer> nextClickEventLive = nextClickEvent;

    public final SingleEventLiveData<Integer> backClickEvent
            = new SingleEventLiveData<>();      // 「戻る」クリックイベントを保持（単発通知）
    public final LiveData<Integer> backClickEventLive = backClickEvent;

    public final MutableLiveData<Boolean> hasInputText
            = new MutableLiveData<>();      // 入力があるかどうかを保持
    public final LiveData<Boolean> hasInputTextLive = hasInputText;

    public final MutableLiveData<String> inputText
            = new MutableLiveData<>();      // 入力された電話番号文字列（国際番号付きにも変換可能）
    public final LiveData<String> inputTextLive = inputText;

    public final SingleEventLiveData<Boolean> loadingEvent
            = new SingleEventLiveData<>();      // ローディングの表示・非表示を管理するイベント
    public final LiveData<Boolean> loadingEventLive = loadingEvent;

    public final SingleEventLiveData<Integer> skipClickEvent
            = new SingleEventLiveData<>();          // 「あとで」クリックイベント（スキップ扱い）
    public final LiveData<Integer> skipClickEventLive = skipClickEvent;

    public String lastInput;

    /**
     * Seeds the holders so observers start from empty text, no input and loading off instead of
     * null; setValue requires this to run on the main thread.
     */
    public PhoneLoginViewModel(PhoneAuthRepository userRepository) {
        this.userRepository = userRepository;
        lastInput = "";
        MutableLiveData<String> initialInput = inputText;
        String emptyText = "";
        initialInput.setValue(emptyText);  // 初期状態は空文字
        hasInputText.setValue(false); // 入力なし
        loadingEvent.setValue(false); // 初期状態はローディングOFF
    }

    /**
     * TextWatcher: ユーザーの入力を監視するリスナー
     * - 入力値を inputText に反映
     * - 入力が空でなければ hasInputText を true にする
     */
    public final TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 未使用
        }

        // Updates on every keystroke rather than in afterTextChanged; typing "0" and then deleting
        // it sets hasInputText to true and then back to false.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            inputText.setValue(String.valueOf(s)); // 現在の入力値を保持
            hasInputText.setValue(String.valueOf(s).length() > 0); // 入力があるかを反映
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 未使用
        }
    };

    /**
     * 「次へ」ボタンのクリックリスナー
     * - クリックイベントを通知
     */
    public final View.OnClickListener nextClickListener = view -> {
        nextClickEvent.setValue(1); // 次へクリックイベントを発火
    };

    /**
     * backClickEvent を通知するクリックリスナー
     */
    public final View.OnClickListener skipClickListener = view -> {
        backClickEvent.setValue(1); // 戻るクリックイベントを発火
    };

    /**
     * skipClickEvent を通知するクリックリスナー
     */
    public final View.OnClickListener backClickListener = view -> {
        skipClickEvent.setValue(1); // あとで/スキップクリックイベントを発火
    };

    public String getFullPhoneNumber() {
        // The trimmed input must not be empty, since charAt(0) on an empty string throws
        // StringIndexOutOfBoundsException.
        String phoneNumber = StringsKt.trim(String.valueOf(inputText.getValue())).toString();
        // For example, " 0312 " becomes "+810312", while "+44 12" comes back trimmed but otherwise
        // unchanged.
        return phoneNumber.charAt(0) == '+' ? StringsKt.trim(String.valueOf(inputText.getValue())).toString() : "+81" + StringsKt.trim(String.valueOf(inputText.getValue())).toString(); // 先頭が + でなければ +81 を付ける
    }

    public void setLoading(boolean loading) {
        // Must be called on the main thread because it uses setValue, which throws when called
        // from a background thread.
        loadingEvent.setValue(loading);
    }
}
