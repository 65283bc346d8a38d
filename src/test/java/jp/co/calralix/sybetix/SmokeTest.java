package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resourcesLoad() {
        assertEquals("Sybetix", RuntimeEnvironment.getApplication().getString(jp.sybetix.app.android.R.string.app_name));
    }
}
