package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import com.mggames.card29.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void consentLayoutInflatesWithItsViews() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(R.layout.consent_layout, null);
        assertNotNull(root.findViewById(R.id.consentTitle));
        assertNotNull(root.findViewById(R.id.consentMsg));
        assertTrue(root.findViewById(R.id.accept).isClickable());
        assertTrue(root.findViewById(R.id.decline).isClickable());
        assertEquals("Card 29", app.getString(R.string.app_name));
    }
}
