/*
 * Gives UI code access to device actions and app events. The actions are turning on Wi-Fi,
 * switching to automatic brightness, sharing text through a chooser dialog, opening settings and
 * sending the app's task to the background. It also offers observables for back-button presses,
 * foreground changes and keyboard visibility. Outcomes of the Wi-Fi and brightness actions appear
 * as centered custom toasts posted to the main thread. Back-button events come from the
 * publish-subject bus, while foreground and keyboard events come from the general event bus.
 */
package com.renratro.solutohome.util;

import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renratro.analytics.AnalyticsDispatcher;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.MainActivityProvider;
import com.renratro.solutohome.R;
import com.renratro.solutohome.eventBus.EventBus;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.AppInForegroundEvent;
import com.renratro.solutohome.eventBus.events.BackButtonPressedEvent;
import com.renratro.solutohome.eventBus.events.KeyboardShownEvent;
import com.renratro.solutohome.navigation.SettingsNavigator;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func1;

public class UiEventsProxy {

    private static final Logger logger = LoggerFactory.getLogger(UiEventsProxy.class);
    private final WifiManager mWifiManager;
    private final SettingsNavigator mSettingsNavigator;
    private final Context mContext;
    private final PublishSubjectAppEventBus mPublishSubjectAppEventBus;
    private final AnalyticsDispatcher mAnalyticsDispatcher;
    private EventBus mEventBus;
    private MainActivityProvider mainActivityProvider;

    public UiEventsProxy(WifiManager wifiManager, SettingsNavigator settingsNavigator,
                         @ForApplication Context context,
                         PublishSubjectAppEventBus publishSubjectAppEventBus, AnalyticsDispatcher analyticsDispatcher,
                         EventBus eventBus, MainActivityProvider mainActivityProvider) {
        mWifiManager = wifiManager;
        mSettingsNavigator = settingsNavigator;
        mContext = context;
        mPublishSubjectAppEventBus = publishSubjectAppEventBus;
        mAnalyticsDispatcher = analyticsDispatcher;
        mEventBus = eventBus;
        this.mainActivityProvider = mainActivityProvider;
    }

    /**
     * If Wi-Fi is off, this enables it, scans, and reacts to the first scan-result broadcast. The
     * receiver is registered before startScan so an early result is not missed.
     */
    public void changeWifiState() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);

            mContext.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent received) {
                    // Unregistering at once makes this a one-shot receiver, so later scans do not
                    // reopen the picker.
                    mContext.unregisterReceiver(this);

                    List<ScanResult> result = mWifiManager.getScanResults();
                    // If networks were found, the system Wi-Fi picker opens;
                    // FLAG_ACTIVITY_NEW_TASK is needed because the application context is not an
                    // activity. If none were found, Wi-Fi is switched back off.
                    if (result != null && !result.isEmpty()) {
                        Intent intent = new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        showResponseToUser("WiFi is now enabled");

                    } else {
                        mWifiManager.setWifiEnabled(false);
                        showResponseToUser("There are no available connections, WiFi is turned-off");
                    }
                }
            }, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

            mWifiManager.startScan();
        } else {
            showResponseToUser("WiFi is already enabled");
        }
    }

    /**
     * Reading the mode throws SettingNotFoundException if it is unset, and writing needs the
     * system-settings write permission. Either failure is only logged, and no toast appears.
     */
    public void changeToAutoBrightness() {
        try {
            ContentResolver contentResolver = mContext.getContentResolver();
            boolean isAutoBrightness = android.provider.Settings.System.getInt(contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;

            if (!isAutoBrightness) {
                Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                showResponseToUser("Auto-brightness is now enabled");
            } else {
                showResponseToUser("Auto-brightness is already enabled");
            }
        } catch (Exception ex) {
            logger.warn("Error when trying to change to auto-brightness", ex);
        }
    }

    public String addNewDevice() {
        return "1";
    }

    /**
     * Builds a plain-text ACTION_SEND intent with the content and subject. It then shows a chooser
     * dialog fragment tagged "choose_activity_fragment" through runOnUiThread, because fragment
     * transactions must happen on the UI thread.
     */
    public void shareText(String shareMessage, String content, String subject, UiEventAnalytics analyticsEventModel) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.setType("text/plain");

        mainActivityProvider.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = mainActivityProvider.get().getFragmentManager();

                ActivityChooserDialogBuilder chooserDialogBuilder = new ActivityChooserDialogBuilder(
                        mContext, mainActivityProvider.get(), mAnalyticsDispatcher);

                chooserDialogBuilder.build(shareMessage, sendIntent, analyticsEventModel)
                        .show(fm, "choose_activity_fragment");
            }
        });

    }

    /**
     * Passes the setting name unchanged to SettingsNavigator.
     */
    public void navigateToSetting(String settingName) {
        mSettingsNavigator.navigateToSetting(settingName);
    }

    /**
     * Maps each back-button event to the name of the page it came from.
     */
    public Observable<String> getBackButtonObservable() {
        return mPublishSubjectAppEventBus.getBackButtonPressedSubject().map(new Func1<BackButtonPressedEvent, String>() {
            @Override
            public String call(BackButtonPressedEvent backButtonPressedEvent) {
                return backButtonPressedEvent.getPageName();
            }
        });
    }

    /**
     * Maps each AppInForegroundEvent to its isAppInForeground flag.
     */
    public Observable<Boolean> getAppInForegroundObservable() {
        return mEventBus.registerTo(AppInForegroundEvent.class)
            .map(new Func1<AppInForegroundEvent, Boolean>() {
                @Override
                public Boolean call(AppInForegroundEvent appInForegroundEvent) {
                    return appInForegroundEvent.isAppInForeground;
                }
            });
    }

    /**
     * Posting to a Handler on the main looper lets this be called from any thread, such as the
     * scan-result receiver. The toast inflates R.layout.popup_toast, puts the text into its
     * textToShow view, and shows it centered for the long duration.
     */
    private void showResponseToUser(final CharSequence text) {
        final Handler mainHandler = new Handler(mContext.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                final View layout = inflater.inflate(R.layout.popup_toast, null);
                TextView textView = (TextView) layout.findViewById(R.id.textToShow);
                textView.setText(text);
                final Toast toast = new Toast(mContext);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                
                toast.setView(layout);
                toast.show();
            }
        };
        mainHandler.post(myRunnable);

    }

    /**
     * Passing true moves the whole task to the back even when the main activity is not the task
     * root.
     */
    public void moveToBack() {
        mainActivityProvider.get().moveTaskToBack(true);
    }

    /**
     * Maps each KeyboardShownEvent to its isKeyboardShown flag.
     */
    public Observable<Boolean> getKeyboardShownObservable() {
        return mEventBus.registerTo(KeyboardShownEvent.class)
                .map(new Func1<KeyboardShownEvent, Boolean>() {
                     @Override
                     public Boolean call(KeyboardShownEvent keyboardShownEvent) {
                         return keyboardShownEvent.isKeyboardShown;
                     }
                 });
    }
}
