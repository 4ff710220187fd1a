package com.renratro.screenshare;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Looper;

import com.datatheorem.android.trustkit.TrustKit;
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder;
import com.renratro.solutohome.R;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;

import relay.RelayServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen-share tests need from the device beyond the app: the relay trusted as the
 * platform trusts it, the system's screen-capture consent, and the compositor that mirrors the
 * screen into the projection's image reader (Robolectric's image reader carries no pixels).
 */
public final class ScreenShareHost {
    /**
     * Named in the tests' @Config (a package with no classes) to give them a Robolectric sandbox of
     * their own, where nothing builds the platform trust manager before the relay is trusted.
     */
    public static final String OWN_SANDBOX = "com.renratro.screenshare.relaytrust";

    private ScreenShareHost() {
    }

    /** Before anything in this sandbox builds the platform trust manager. */
    public static void trustRelay() {
        try {
            RelayServer.trustRelayCertificate();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * TrustKit is a process-wide singleton, initialised once per app process; here every test has
     * a new application in the same process, so the previous one's TrustKit is dropped first.
     */
    public static TrustKit newTrustKit(Context context) {
        Reset.clear();
        return TrustKit.initializeWithNetworkSecurityConfiguration(context, R.xml.network_security_config);
    }

    private static final class Reset extends TrustManagerBuilder {
        static void clear() {
            baselineTrustManager = null;
            try {
                Field instance = TrustKit.class.getDeclaredField("trustKitInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The result the system's consent screen gives when the user allows the capture. */
    public static Intent projectionApproval() {
        final Binder binder = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    return method.getName().equals("asBinder") ? binder
                            : type == boolean.class ? Boolean.TRUE : type == int.class ? Integer.valueOf(0) : null;
                });
        binder.attachInterface(projection, IMediaProjection.Stub.DESCRIPTOR);
        return new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
    }

    /** The compositor: mirrors a screen of one colour into every open image reader. */
    @Implements(ImageReader.class)
    public static class MirroringImageReader extends ShadowImageReader {
        private static final List<ImageReader> readers = new ArrayList<>();
        private static int sColor;
        @RealObject
        private ImageReader reader;

        public static void showScreen(int argb) throws Exception {
            sColor = argb;
            Field listener = ImageReader.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            for (ImageReader reader : new ArrayList<>(readers)) {
                ((ImageReader.OnImageAvailableListener) listener.get(reader)).onImageAvailable(reader);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        @Implementation
        protected android.view.Surface nativeGetSurface() {
            readers.add(reader);
            return super.nativeGetSurface();
        }

        @Implementation
        protected void close() {
            readers.remove(reader);
            super.close();
        }

        @Implementation
        protected Image acquireLatestImage() {
            return new ScreenImage(reader.getWidth(), reader.getHeight(), sColor);
        }
    }

    private static final class ScreenImage extends Image {
        private final int width;
        private final int height;
        private final ByteBuffer pixels;

        ScreenImage(int width, int height, int argb) {
            this.width = width;
            this.height = height;
            pixels = ByteBuffer.allocate(width * height * 4);
            while (pixels.hasRemaining()) {
                pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
            }
            pixels.rewind();
        }

        @Override public int getFormat() { return PixelFormat.RGBA_8888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public void close() { }

        @Override
        public Plane[] getPlanes() {
            return new Plane[]{new Plane() {
                @Override public int getRowStride() { return width * 4; }
                @Override public int getPixelStride() { return 4; }
                @Override public ByteBuffer getBuffer() { return pixels; }
            }};
        }
    }
}
