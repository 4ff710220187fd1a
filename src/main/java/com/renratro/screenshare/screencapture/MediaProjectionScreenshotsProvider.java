/*
 * Turns the MediaProjection screen mirror into an Rx stream of fixed-size, portrait-shaped, 32-bit
 * screenshots. When the first subscriber arrives, the OnSubscribe gets a projection from the
 * approval intent and mirrors the screen into a square ImageReader. Each frame that becomes
 * available is rotated when the device is in landscape, cropped to width×height, copied into a
 * buffer and emitted with an MD5 hash. Because the stream is shared, all subscribers use one
 * projection, and the unsubscribe action tears it down when the shared subscription ends.
 */
package com.renratro.screenshare.screencapture;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.view.Surface;

import com.renratro.screenshare.display.Screen;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * A ScreenshotsProvider that uses Android's MediaProjection API, available since Android Lollipop.
 */
public class MediaProjectionScreenshotsProvider implements ScreenshotsProvider {

    /**
     * Built once in the constructor. Nothing is captured until something subscribes.
     */
    private Observable<Screenshot> screenshots;

    public MediaProjectionScreenshotsProvider(final Intent userApprovalIntent, final Context context, final int screenshotWidth) {
        // subscribeOn runs the setup on the Android main thread. share() makes concurrent
        // subscribers use a single upstream subscription instead of each creating its own
        // projection.
        this.screenshots = Observable.create(createScreenshotsObservable(userApprovalIntent, context, screenshotWidth))
                .subscribeOn(AndroidSchedulers.mainThread())
                .share();
    }


    @Override
    public Observable<Screenshot> onScreenshot() {
        // Every caller gets the same shared observable.
        return screenshots;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Observable.OnSubscribe<Screenshot> createScreenshotsObservable(final Intent userApprovalIntent, final Context context, final int screenshotWidth) {
        return new Observable.OnSubscribe<Screenshot>() {
            @Override
            public void call(final Subscriber<? super Screenshot> subscriber) {
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                // A null projection ends the stream with onError before any reader or display is
                // created.
                final MediaProjection mMediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, userApprovalIntent);
                if (mMediaProjection == null) {
                    subscriber.onError(new Exception("Couldn't get MediaProjection"));
                    return;
                }
                mMediaProjection.registerCallback(new MediaProjectionCallback(), null );
                // The screenshot height keeps the screen's long-to-short ratio whatever the
                // current orientation. For example, a 1080×1920 screen with width 540 gives
                // 1920/1080 × 540 = 960, and a 1920×1080 screen also gives 960. The int cast
                // truncates any fraction.
                Point resolution = Screen.getResolution(context);
                int height;
                if (resolution.x < resolution.y) {
                    height = (int) (((float) resolution.y / (float) resolution.x) * screenshotWidth);
                } else {
                    height = (int) (((float) resolution.x / (float) resolution.y) * screenshotWidth);
                }
                final int screenshotHeight = height;
                // With 540 and 960 this is 960. The ratio is at least 1, so the height is normally
                // the longer side.
                final int screenshotLongestAxis = Math.max(screenshotWidth, screenshotHeight);
                // A square surface whose side is the longest axis fits the mirrored screen in
                // either orientation. At most five frames can be held at once.
                final ImageReader mImageReader = ImageReader.newInstance(screenshotLongestAxis, screenshotLongestAxis, PixelFormat.RGBA_8888, 5 /* images buffered */);
                final Surface surface = mImageReader.getSurface();

                // With a null handler, the listener runs on the looper of the thread that
                // registers it, which here is the main thread because of subscribeOn.
                mImageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                    @Override
                    public void onImageAvailable(ImageReader reader) {
                        Image image = null;
                        try {
                            // acquireLatestImage skips older pending frames. It returns null when
                            // nothing is available, and that callback is then ignored.
                            image = reader.acquireLatestImage();
                            if (image == null) return;
                            // Four bytes per RGBA pixel, so 540×960 needs 540×960×4 = 2,073,600
                            // bytes.
                            ByteBuffer bytesBuffer = ByteBuffer.allocate(screenshotWidth * screenshotHeight * 32 / 8);
                            // The orientation is read on every frame, so rotation follows the
                            // device as it turns.
                            boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                            Bitmap portraitBitmap = null;
                            try {
                                portraitBitmap = getPortraitBitmapFromImage(image, isLandscape, screenshotWidth, screenshotHeight);
                                // copyPixelsToBuffer advances the buffer's position. The rewind
                                // puts it back to 0 so readers of the screenshot start at the
                                // first pixel.
                                portraitBitmap.copyPixelsToBuffer(bytesBuffer);
                                bytesBuffer.rewind();
                            } finally {
                                // The pixels were already copied into the buffer, so the bitmap
                                // can be recycled even when the copy succeeded.
                                if (portraitBitmap != null) portraitBitmap.recycle();
                            }

                            Screenshot screenshot = createScreenshot(bytesBuffer, screenshotWidth, screenshotHeight);
                            subscriber.onNext(screenshot);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        } finally {
                            // Closing the image returns its slot to the reader. Without this, the
                            // five buffered images would run out and acquiring new ones would
                            // fail.
                            if (image != null) {
                                image.close();
                            }
                        }
                    }
                }, null);
                // Mirror the screen into the ImageReader's surface
                final VirtualDisplay virtualDisplay = mMediaProjection
                        .createVirtualDisplay("TechExpert",
                                screenshotLongestAxis, screenshotLongestAxis, 4,
                                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                                surface, null, null);
                // Registered on the subscriber so that unsubscribing, which for the shared stream
                // happens when the last subscriber leaves, closes the reader, stops the projection
                // and releases the virtual display.
                Subscription actionOnUnsubscribe = Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        mImageReader.close();
                        mMediaProjection.stop();
                        virtualDisplay.release();
                    }
                });
                subscriber.add(actionOnUnsubscribe);
            }
        };
    }

    /**
     * Converts the frame to a bitmap, rotates it 90 degrees when in landscape, then crops
     * width×height out of the square. The finally block recycles the intermediate bitmaps on every
     * path, including when conversion or rotation throws.
     */
    private static Bitmap getPortraitBitmapFromImage(Image image, boolean isLandscape, int screenshotWidth, int screenshotHeight) {
        Bitmap bitmapWithRowPadding = null;
        Bitmap portraitBitmap = null;
        try {
            bitmapWithRowPadding = BitmapExtensions.convertImageToBitmap(image);
            if (isLandscape) {
                portraitBitmap = BitmapExtensions.rotateBitmap(bitmapWithRowPadding, 90);
            } else {
                portraitBitmap = bitmapWithRowPadding;
            }
            return BitmapExtensions.cropPortraitFromSquareBitmap(portraitBitmap, screenshotWidth, screenshotHeight);
        } finally {
            if (bitmapWithRowPadding != null) bitmapWithRowPadding.recycle();
            if (portraitBitmap != null) portraitBitmap.recycle();
        }
    }

    /**
     * bpp is fixed at 32 to match the four bytes per pixel written into the buffer.
     */
    private static Screenshot createScreenshot(ByteBuffer bytesBuffer, int width, int height) {
        Screenshot screenshot = new Screenshot();
        screenshot.pixels = bytesBuffer;
        screenshot.width = width;
        screenshot.height = height;
        screenshot.bpp = 32;
        // array() works here because ByteBuffer.allocate creates a heap buffer with an accessible
        // backing array. The hash covers the whole array.
        screenshot.md5 = calcMd5(bytesBuffer.array());
        return screenshot;
    }

    /**
     * Each digest byte is masked to 0–255 and left-padded to two hex digits, for example 0x0A
     * becomes "0a", so an MD5 digest yields 32 characters. If MD5 is unavailable, the stack trace
     * is printed and the initial value is returned.
     */
    private static String calcMd5(byte[] data) {
        String returnVal = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] messageDigest = md.digest(data);
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {

                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            returnVal = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return returnVal;
    }

    /**
     * Registered on every projection, but onStop does nothing. Resources are released only by the
     * unsubscribe action.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static class MediaProjectionCallback extends MediaProjection.Callback {
        @Override
        public void onStop() {}
    }



}
