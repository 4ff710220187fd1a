package com.renratro.solutohome.gcm;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.renratro.configuration.ConfigurationSet;
import com.renratro.solutohome.conversation.ConversationHistoryApi;
import com.renratro.solutohome.gcm.badgeCalculators.AsyncChatNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.badgeCalculators.ChatNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.badgeCalculators.ConversationNotificationBadgeCalculator;
import com.renratro.solutohome.gcm.badgeCalculators.NotificationBadgeCalculator;
import com.renratro.solutohome.gcm.handlers.BadgeCountExecutor;
import com.renratro.solutohome.storage.SharedPrefStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;

/** Badge rules: what each calculator counts, and the sum. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BadgeCountingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private final Map<String, String> config = new HashMap<>();
    private final ConfigurationSet configurationSet = new MapConfigurationSet(config);

    @Test
    public void chatCalculatorsCountTheShownMessagesOfTheirGroups() {
        post(-1000, "chatNotificationGroup", "a", "b", "c");   // grouped chat summary: 3 messages
        post(7, "chatNotificationGroup");                      // single chat line
        post(-2000, "chatNotificationGroup");                  // SessionEnded notice: no message
        post(-4000, "asyncChatNotificationGroup", "x", "y");  // async chat summary: 2 messages
        post(5, null, "other");                                // not a chat notification
        NotificationBadgeCalculator chat = new ChatNotificationBadgeCalculator(configurationSet, nm);
        NotificationBadgeCalculator asyncChat = new AsyncChatNotificationBadgeCalculator(configurationSet, nm);

        assertEquals(0, count(chat));
        assertEquals(0, count(asyncChat));
        config.put("chatnotifications_badge_enabled", "true");
        assertEquals(4, count(chat));
        assertEquals(2, count(asyncChat));
    }

    @Test
    public void conversationCountComesFromTheHistoryServiceForTheStoredDevice() {
        final List<String> asked = new ArrayList<>();
        ConversationHistoryApi api = new ConversationHistoryApi() {
            @Override
            public Observable<Integer> getUnreadCount(String deviceId) {
                asked.add(deviceId);
                return Observable.just(6);
            }
        };
        SharedPrefStorage storage = new SharedPrefStorage(context);
        NotificationBadgeCalculator conversation = new ConversationNotificationBadgeCalculator(configurationSet, api, storage);

        assertEquals(0, count(conversation)); // no device id yet
        storage.put("deviceId", "dev-1");
        assertEquals(6, count(conversation));
        config.put("notificationbadge_countingmethod", "none");
        assertEquals(0, count(conversation));
        assertEquals(Arrays.asList("dev-1"), asked);
    }

    @Test
    public void handlerAppliesTheSumAndAFailingCalculatorCountsZero() throws Exception {
        RecordingExecutor executor = new RecordingExecutor();
        NotificationBadgeCountHandler handler = new NotificationBadgeCountHandler(context, configurationSet, executor,
                Arrays.asList(fixed(Observable.just(2)), fixed(Observable.<Integer>error(new RuntimeException("offline"))), fixed(Observable.just(3))));
        assertEquals(false, handler.isBadgeCountEnabled());
        config.put("notificationbadge_isenabled", "true");
        assertEquals(true, handler.isBadgeCountEnabled());

        handler.updateBadgeCount();
        assertEquals("apply 5", executor.next());

        new NotificationBadgeCountHandler(context, configurationSet, executor, Arrays.asList(fixed(Observable.just(0)))).updateBadgeCount();
        assertEquals("remove", executor.next());
    }

    private void post(int id, String group, String... lines) {
        NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
        for (String line : lines) {
            inbox.addLine(line);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("t").setGroup(group);
        if (lines.length > 0) {
            builder.setStyle(inbox);
        }
        nm.notify(id, builder.build());
    }

    private static int count(NotificationBadgeCalculator calculator) {
        return calculator.calculate().toBlocking().single();
    }

    private static NotificationBadgeCalculator fixed(final Observable<Integer> count) {
        return new NotificationBadgeCalculator() {
            @Override
            public Observable<Integer> calculate() {
                return count;
            }
        };
    }

    /** Records the badge operations, which the handler runs on the io scheduler. */
    private static class RecordingExecutor extends BadgeCountExecutor {
        private final List<String> calls = new ArrayList<>();
        private CountDownLatch latch = new CountDownLatch(1);

        @Override
        public synchronized boolean applyCount(Context context, int badgeCount) {
            calls.add("apply " + badgeCount);
            latch.countDown();
            return true;
        }

        @Override
        public synchronized boolean removeCount(Context context) {
            calls.add("remove");
            latch.countDown();
            return true;
        }

        String next() throws InterruptedException {
            assertEquals(true, latch.await(5, TimeUnit.SECONDS));
            synchronized (this) {
                latch = new CountDownLatch(1);
                return calls.remove(0);
            }
        }
    }

    /** Configuration read from a map, as the app's configuration set reads its merged map. */
    static class MapConfigurationSet implements ConfigurationSet {
        private final Map<String, String> values;

        MapConfigurationSet(Map<String, String> values) {
            this.values = values;
        }

        @Override public Optional<String> get(String key) { return Optional.fromNullable(values.get(key)); }
        @Override public <T> T get(String key, T defaultVal, Function<String, T> transformer) { return get(key).transform(transformer).or(defaultVal); }
        @Override public <T> Optional<T> get(String key, Function<String, T> transformer) { return get(key).transform(transformer); }
        @Override public String getString(String key, String defaultVal) { return get(key).or(defaultVal); }
        @Override public String getString(String key) { return values.get(key); }
        @Override public boolean getBoolean(String key, boolean defaultVal) { return values.containsKey(key) ? Boolean.parseBoolean(values.get(key)) : defaultVal; }
        @Override public int getInt(String key, int defaultVal) { return values.containsKey(key) ? Integer.parseInt(values.get(key)) : defaultVal; }
        @Override public Long getLong(String key, long defaultVal) { return values.containsKey(key) ? Long.parseLong(values.get(key)) : defaultVal; }
    }
}
