package app.chat.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.parse.ParseUser;

import app.booking.data.VerifyEmailResult;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.repository.PhoneAuthRepository;

import java.util.Collections;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Executor;

import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.activity.VerifyEmailActivity;
import jp.co.calralix.sybetix.view.auth.register.CreateAccountWorker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E-mail sign-up mails the magic link, RegisterViewModel verifies it and CreateAccountWorker creates the account. */
@RunWith(RobolectricTestRunner.class)
public class EmailSignUpJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static void waitWhile(java.util.function.BooleanSupplier pending) throws Exception {
        for (int i = 0; i < 200 && pending.getAsBoolean(); i++) JobKit.idle(100);
    }

    private static VerifyEmailResult mailAndVerify(String email) throws Exception {
        LiveData<Resource<String>> sent = new PhoneAuthRepository().requestEmailVerification(email, VerifyEmailActivity.ScreenType.REGISTER);
        sent.observeForever(r -> { });
        waitWhile(() -> sent.getValue().status == ResultStatus.LOADING);
        assertEquals(ResultStatus.SUCCESS, sent.getValue().status);

        JSONObject mail = JobKit.firstRow("MailOutbox", "{\"to\":\"" + email + "\",\"kind\":\"email-auth\"}");
        assertNotNull(mail);
        String link = mail.getString("link");

        RegisterViewModel viewModel = new RegisterViewModel();
        Resource<VerifyEmailResult>[] verified = new Resource[1];
        viewModel.getVerifyResult().observeForever(r -> verified[0] = r);
        viewModel.handleVerifyEmail(email, link, false);
        waitWhile(() -> verified[0] == null);
        assertEquals(ResultStatus.SUCCESS, verified[0].status);
        assertEquals(email, verified[0].data.email);
        assertNotNull(verified[0].data.parseToken);
        return verified[0].data;
    }

    @Test
    public void mailsLinkAndVerifiesIt() throws Exception {
        String email = "s" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        assertEquals(email, mailAndVerify(email).email);
    }

    @Test
    public void emptyLinkReportsAnError() throws Exception {
        RegisterViewModel viewModel = new RegisterViewModel();
        Resource<VerifyEmailResult>[] verified = new Resource[1];
        viewModel.getVerifyResult().observeForever(r -> verified[0] = r);
        viewModel.handleVerifyEmail("e@example.com", "", false);
        waitWhile(() -> verified[0] == null);
        assertEquals(ResultStatus.ERROR, verified[0].status);
    }

    @Test
    public void verifiedLinkCreatesTheAccount() throws Exception {
        String email = "c" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        HashMap<String, String> auth = mailAndVerify(email).toParams();
        // The input VerifyEmailActivity.enqueueCreateAccount gives the "Create_account" work.
        Data input = new Data.Builder().putString("id", auth.get("id")).putString("token", auth.get("token"))
                .putBoolean("extra_ixtetia_register", false).putString("EXTRA_EMAIL", email).build();
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, direct, new WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableWorker.Result result = new CreateAccountWorker(RuntimeEnvironment.getApplication(), params).doWork();
        assertTrue(result instanceof ListenableWorker.Result.Success);
        assertTrue(result.getOutputData().getBoolean("EXTRA_WORK_CREATE_ACCOUNT_RESULT", false));
        ParseUser user = ParseUser.getCurrentUser();
        assertEquals(email, user.getEmail());
        assertEquals("CUSTOMER", user.getString("role"));
    }
}
