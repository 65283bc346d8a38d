package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmokeTest {
    @Test
    public void appResourcesAreLinked() {
        assertEquals("jp.sybetix.app.android", RuntimeEnvironment.getApplication().getPackageName());
        assertEquals("App name", RuntimeEnvironment.getApplication().getString(jp.sybetix.app.android.R.string.app_name));
    }
}
