/*
 * Runs the SIM-ready check once under Robolectric and expects Boolean.FALSE, passing zeros and
 * nulls for all four arguments.
 */
package ms.bd.c;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimReadyCheckTest {
    @Test
    public void reportsNotReadyWhenTheHiddenServiceNameFindsNoService() {
        assertEquals(Boolean.FALSE, new SimReadyCheck().a(0, 0L, null, null));
    }
}
