package com.telnonor.spider;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.frame.app.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpiderApplicationTest {

    /** The manifest's one application is the older screens' one, started as ApplicationStart too. */
    @Test
    public void theRunningApplicationIsTheOlderScreensOne() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SpiderApplication);
        assertSame(RuntimeEnvironment.getApplication(), SpiderApplication.getInstance());
        assertSame(SpiderApplication.getInstance(), AppStart.getInstance());
        assertTrue(((ApplicationStart) SpiderApplication.getInstance()).mlocationClient != null);
    }
}
