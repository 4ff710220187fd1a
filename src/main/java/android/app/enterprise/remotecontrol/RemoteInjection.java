package android.app.enterprise.remotecontrol;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Each method here throws a RuntimeException unconditionally, so no call ever returns an instance,
 * injects an event or reports success.
 */
public class RemoteInjection {

    /**
     * Get the instance of the class.
     *
     * @return the instance of the class.
     */
    public static RemoteInjection getInstance() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Inject the specified {@link KeyEvent} into the system.
     *
     * @param event the key event to inject
     * @param sync  {@code true} to wait until the event has been processed
     * @return {@code true} if the specified key event was injected
     * successfully
     */
    public boolean injectKeyEvent(KeyEvent event, boolean sync) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Inject the specified {@link MotionEvent} into the system.
     *
     * @param event the Pointer event to inject
     * @param sync  {@code true} to wait until the event has been processed
     * @return {@code true} if the specified pointer event was injected
     * successfully
     */
    public boolean injectPointerEvent(MotionEvent event, boolean sync) {
        throw new RuntimeException("Stub!");
    }
}
