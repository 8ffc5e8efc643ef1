package cook.book.meight;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appStarts() {
        assertNotNull(App.getContext());
        assertNotNull(App.getContext().getString(com.melrivel.cookmenu.R.string.app_name));
    }
}
