package jp.co.calralix.sybetix.view.auth.register;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.HashMap;

import app.booking.data.AccountType;
import app.booking.data.CloudApi;
import bolts.Task;

/**
 * E-mail sign-up, run by VerifyEmailActivity under the unique name "Create_account" once the mailed
 * link was verified. Inputs: "id" and "token" (the verified link's auth data), "EXTRA_EMAIL" and
 * "extra_ixtetia_register". Logs in with the "email" auth provider, sets the new account up with
 * cloud function initDataUserByRole (role IXTETIA for a nailist sign-up, CUSTOMER otherwise) and
 * re-fetches the current user so the screen reads its new status. RegisterViewModel.toAuthResult
 * reads the output: "EXTRA_WORK_CREATE_ACCOUNT_RESULT" on success, "EXTRA_WORK_EXCEPTION_CODE" and
 * "EXTRA_WORK_EXCEPTION_MSG" on failure.
 */
public class CreateAccountWorker extends Worker {

    public CreateAccountWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data input = getInputData();
        HashMap<String, String> authData = new HashMap<>();
        authData.put("id", input.getString("id"));
        authData.put("token", input.getString("token"));
        AccountType role = input.getBoolean("extra_ixtetia_register", false)
                ? AccountType.Ixtetia : AccountType.Customer;
        String email = input.getString("EXTRA_EMAIL");
        try {
            await(ParseUser.logInWithInBackground("email", authData));
            Boolean success = await(CloudApi.initDataUserByRole(role.toString(), email));
            ParseUser.getCurrentUser().fetch();
            return Result.success(new Data.Builder()
                    .putBoolean("EXTRA_WORK_CREATE_ACCOUNT_RESULT", Boolean.TRUE.equals(success))
                    .build());
        } catch (Exception e) {
            Data.Builder output = new Data.Builder().putString("EXTRA_WORK_EXCEPTION_MSG", e.getMessage());
            if (e instanceof ParseException) {
                output.putInt("EXTRA_WORK_EXCEPTION_CODE", ((ParseException) e).getCode());
            }
            return Result.failure(output.build());
        }
    }

    /** Waits on this worker's thread for the task and returns its result or throws its error. */
    private static <T> T await(Task<T> task) throws Exception {
        task.waitForCompletion();
        if (task.isFaulted()) {
            throw task.getError();
        }
        if (task.isCancelled()) {
            throw new ParseException(ParseException.OTHER_CAUSE, "cancelled");
        }
        return task.getResult();
    }
}
