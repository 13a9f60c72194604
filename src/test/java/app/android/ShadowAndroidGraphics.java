package app.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no EGL: GL 2.0 is taken as there, and no GL frame is awaited on destroy.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected void destroy() {
    }
}
