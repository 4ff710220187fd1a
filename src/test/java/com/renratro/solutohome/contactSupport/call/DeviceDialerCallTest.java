package com.renratro.solutohome.contactSupport.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.renratro.permissions.DangerousPermissionsStateGetter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.observers.TestSubscriber;

/**
 * The device-dialer fallback: CallControllerFactory → DeviceDialerCallController.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceDialerCallTest {

    @Test
    public void dialsThroughThePhoneAppOnlyWithAReadySim() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CallController controller = new CallControllerFactory(new DangerousPermissionsStateGetter(activity)).create(activity);
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);

        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        TestSubscriber<Object> noSim = new TestSubscriber<>();
        controller.call("*611#").subscribe(noSim);
        noSim.assertError(SimInvalidException.class);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        TestSubscriber<Object> dialled = new TestSubscriber<>();
        controller.call("*611#").subscribe(dialled);
        dialled.assertCompleted();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:*611%23", dial.getDataString());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        controller.call("*611#").subscribe(new TestSubscriber<>());
        assertEquals(Intent.ACTION_CALL, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
