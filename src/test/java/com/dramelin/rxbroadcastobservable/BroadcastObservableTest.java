package com.dramelin.rxbroadcastobservable;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BroadcastObservableTest {

    @Test
    public void emitsEachBroadcastUntilUnsubscribed() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> received = new ArrayList<>();
        int receivers = shadowOf(app).getRegisteredReceivers().size();
        Subscription subscription = BroadcastObservable.fromBroadcast(app, new IntentFilter("PermissionRequest_7"))
                .subscribe(new Action1<Intent>() {
                    @Override
                    public void call(Intent intent) {
                        received.add(intent.getStringExtra("n"));
                    }
                });

        app.sendBroadcast(new Intent("PermissionRequest_7").putExtra("n", "1"));
        app.sendBroadcast(new Intent("PermissionRequest_8").putExtra("n", "other"));
        app.sendBroadcast(new Intent("PermissionRequest_7").putExtra("n", "2"));
        shadowOf(app.getMainLooper()).idle();
        assertEquals(2, received.size());
        assertEquals("2", received.get(1));

        subscription.unsubscribe();
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
        app.sendBroadcast(new Intent("PermissionRequest_7").putExtra("n", "3"));
        shadowOf(app.getMainLooper()).idle();
        assertEquals(2, received.size());
    }
}
