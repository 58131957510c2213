package eu.zalnorel.messenger;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The code reads strings by the numeric ids that public.xml pins.
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void pinnedIdsResolveWithTheirArguments() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Unknown caller", context.getString(2131689512));
        assertEquals("Ann started following you", context.getString(2131689571, "Ann"));
        assertEquals("Bo reacted +1 to your poll", context.getString(R.string.reaction_preview_poll, "Bo", "+1"));
    }
}
