/*
 * Shows a JavaScript-enabled WebView as a floating window added through a WindowManager, and
 * passes its events to subscribers through Rx subjects. load and unload post their work to the
 * main thread. load builds the view only while none exists, and unload removes and destroys it.
 * The page calls close, writeEvent and loadCompleted through a JavaScript interface registered
 * under a name the caller supplies. HTTP errors during loading and finished drags are turned into
 * the same kinds of events. Subscriptions made with the subscribeOn methods sit in one composite
 * that unload cancels, so they must be registered again before a later load.
 */
package com.renratro.solutohome.content.walkthrough;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramelin.exceptionEnrichment.ExtraData;

import java.lang.reflect.Type;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class SelfDisposableWebView {
    private final Logger mLogger = LoggerFactory.getLogger(SelfDisposableWebView.class);

    private final Context mContext;
    private final WindowManager mWindowManager;
    private final Handler mUiHandler;
    /**
     * Carries close reasons from the page, or "Error" after an HTTP failure.
     */
    private final PublishSubject<String> mCloseEvent;
    private final PublishSubject<Pair<String, Map<String, Object>>> mWriteAnalyticsEvent;
    /**
     * These two subjects emit null, so subscribers learn only that the event happened.
     */
    private final PublishSubject mLoadErrorEvent;
    private final PublishSubject mLoadFinishEvent;
    /**
     * unload replaces this object, because an RxJava CompositeSubscription that has been
     * unsubscribed immediately unsubscribes anything added to it afterwards.
     */
    private CompositeSubscription mSubscription;

    /**
     * Reassigned each time a new WebView is built in load.
     */
    public Observable mFinishDragObservable;

    private WebView mWebView;
    public SelfDisposableWebView(Context context, WindowManager windowManager) {
        mContext = context;
        mWindowManager = windowManager;
        // A Handler bound to the main looper makes load and unload touch the view on the UI
        // thread, whichever thread calls them.
        mUiHandler = new Handler(Looper.getMainLooper());
        mCloseEvent = PublishSubject.create();
        mWriteAnalyticsEvent = PublishSubject.create();
        mLoadErrorEvent = PublishSubject.create();
        mLoadFinishEvent = PublishSubject.create();
        mSubscription = new CompositeSubscription();
    }

    public void load(final String url, final String injectedExposedApiName, final WindowManager.LayoutParams layout, final String backgroundColor) {
        // Returns before the view exists. A load while a view already exists does nothing, and its
        // URL and layout are ignored.
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                final ExtraData extraForLogging = ExtraData.create().with("url", url);
                try {
                    if (mWebView == null) {
                        DraggableTouchListener draggableTouchListener = createDraggableTouchListener(layout);

                        mWebView = new WebView(mContext);
                        mWebView.getSettings().setJavaScriptEnabled(true);
                        // Color.parseColor throws on a malformed string. The catch below then
                        // destroys the half-built view, so a later load can try again.
                        mWebView.setBackgroundColor(Color.parseColor(backgroundColor));
                        mWebView.setVerticalScrollBarEnabled(false);
                        mWebView.setOnTouchListener(draggableTouchListener);
                        // Registers this object under the caller's name. On API 17 and later the
                        // page can call only methods marked @JavascriptInterface.
                        mWebView.addJavascriptInterface(SelfDisposableWebView.this, injectedExposedApiName);
                        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                        mWebView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                                // Errors that arrive once progress reaches 100 are ignored, so
                                // only failures during loading close the window. close only emits
                                // the reason; removing the view is left to the close subscribers.
                                if (mWebView != null && mWebView.getProgress() < 100) {
                                    Exception ex = new Exception("HttpError", extraForLogging.mergeWith(getErrorExtraData(errorResponse)));
                                    mLogger.error("Error when loading url", ex);
                                    mLoadErrorEvent.onNext(null);
                                    close("Error");
                                }
                            }
                        });

                        // The page starts loading before the view is attached to the window.
                        mWebView.loadUrl(url);
                        mWindowManager.addView(mWebView, layout);

                    }
                } catch (Exception ex) {
                    // Resetting mWebView to null lets the next load build the view from scratch.
                    mLogger.error("Unexpected exception while trying to initiate SelfDisposableWebView", ExtraData.enrichedException(ex, extraForLogging));
                    if (mWebView != null) {
                        mWebView.destroy();
                        mWebView = null;
                    }
                }
            }
        });
    }

    /**
     * Turns each finished drag into a "Drag" analytics event with null extras. If registering for
     * drag events fails, the failure is only logged and the listener is still returned, so
     * dragging keeps working.
     */
    private DraggableTouchListener createDraggableTouchListener(final WindowManager.LayoutParams layout) {
        DraggableTouchListener draggableTouchListener = DraggableTouchListener.create(mContext, layout);
        try {
            mFinishDragObservable = draggableTouchListener.getFinishDragObservable();
            Subscription dragFinishSubscription =
                    mFinishDragObservable.subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            writeEvent("Drag", null);
                        }
                    });

            mSubscription.add(dragFinishSubscription);
        } catch (Exception ex) {
            mLogger.warn("Unexpected exception while register to drag events", ex);
        }


        return draggableTouchListener;
    }

    @JavascriptInterface
    public void close(String reason) {
        // Calls from JavaScript arrive on a WebView background thread, and PublishSubject calls
        // its subscribers on the emitting thread, so close subscribers may not run on the main
        // thread.
        mCloseEvent.onNext(reason);
    }

    public SelfDisposableWebView subscribeOnClose(Action1<String> onClose) {
        // Each subscriber hears only the events emitted after it subscribed. Returning this lets
        // calls be chained.
        Subscription closeSubscription = mCloseEvent.asObservable().subscribe(onClose);
        mSubscription.add(closeSubscription);
        return this;
    }

    public SelfDisposableWebView subscribeOnAnalytics(Action1<Pair<String, Map<String, Object>>> onWriteAnalytics) {
        Subscription writeAnalyticsSubscription = mWriteAnalyticsEvent.asObservable().subscribe(onWriteAnalytics);
        mSubscription.add(writeAnalyticsSubscription);
        return this;
    }

    public SelfDisposableWebView subscribeOnError(Action1<Void> onHttpError) {
        Subscription onErrorSubscription = mLoadErrorEvent.asObservable().subscribe(onHttpError);
        mSubscription.add(onErrorSubscription);
        return this;
    }

    public SelfDisposableWebView subscribeOnLoadFinished(Action1<Void> onHttpError) {
        Subscription onLoadSubscription = mLoadFinishEvent.asObservable().subscribe(onHttpError);
        mSubscription.add(onLoadSubscription);
        return this;
    }

    public void unload() {
        // Subscriptions are cancelled right away, before the posted teardown runs, so any event
        // raised during teardown reaches no subscriber.
        mSubscription.unsubscribe();
        mSubscription = new CompositeSubscription();

        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mWebView != null) {
                        // Loading a blank page stops the current page's scripts and media before
                        // the view is removed and destroyed.
                        mWebView.loadUrl("about:blank");
                        mWindowManager.removeView(mWebView);
                        mWebView.destroy();
                        mWebView = null;
                    }
                } catch (Exception ex) {
                    mLogger.error("Unexpected exception while trying to dispose SelfDisposableWebView", ex);
                }
            }
        });
    }

    @JavascriptInterface
    public void writeEvent(String eventName, String extraDataRawValue) {
        try {
            // The TypeToken keeps the generic type so Gson builds a Map<String, Object>. Gson
            // turns JSON numbers into Double there, and null input gives a null map.
            Type typeOfExtraData = new TypeToken<Map<String, Object>>(){}.getType();
            Map<String, Object> extraData = new Gson().fromJson(extraDataRawValue, typeOfExtraData);
            mWriteAnalyticsEvent.onNext(new Pair<>(eventName, extraData));
        } catch (Exception ex) {
            // Malformed JSON lands here, and the analytics event is dropped.
            mLogger.warn("Unexpected exception while parse analytics json", ex);
        }
    }

    @JavascriptInterface
    public void loadCompleted() {
        mLoadFinishEvent.onNext(null);
    }
     private ExtraData getErrorExtraData(WebResourceResponse errorResponse) {
        // The status code and reason phrase are read only on API 21 and later. Older versions log
        // without them.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            return ExtraData.create()
                    .with("code", errorResponse.getStatusCode())
                    .with("description", errorResponse.getReasonPhrase());
        }

        return ExtraData.create();
    }
}
