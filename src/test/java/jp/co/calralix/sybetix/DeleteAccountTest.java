package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.parse.ParseUser;

import app.api.proxy.ApiFactory;
import app.api.service.UserApi;

import java.util.concurrent.atomic.AtomicReference;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The delete-account check and request (UserApi.checkAccountCanDelete / requestDeleteAccount). */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void freeCustomerCanDeleteAndIsDeactivated() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        UserApi api = ApiFactory.getInstance().createService(UserApi.class);
        AtomicReference<Object> check = new AtomicReference<>();
        api.checkAccountCanDelete().runCallback((result, e) -> check.set(e != null ? e : result));
        assertEquals(Boolean.TRUE, JobKit.await(check));
        AtomicReference<Object> request = new AtomicReference<>();
        api.requestDeleteAccount("NOT_USE", "test detail").runCallback((result, e) -> request.set(e != null ? e : result));
        assertEquals(Boolean.TRUE, JobKit.await(request));
        JSONObject row = JobKit.firstRow("DeleteAccountRequest",
                "{\"user\":" + JobKit.ptr("_User", user.getObjectId()) + "}");
        assertNotNull(row);
        assertEquals("test detail", row.getString("detail"));
        assertEquals("INACTIVE", JobKit.master("GET", "/users/" + user.getObjectId(), null).getString("status"));
    }
}
