/*
 * Runs on behalf of PermissionRequest.start. It launches the intent passed in PERMISSION_INTENT
 * for a result and forwards that result as a package-restricted USER_PERMISSION_RESULT broadcast
 * tagged with the caller's UID. It then closes itself through a stop broadcast for the same UID.
 * The subscription made in onCreate finishes both the launched activity and this one, and
 * onDestroy sends a final stop before ending it.
 */
package com.renratro.permissions.request;

import static com.renratro.permissions.request.PermissionRequest.PERMISSION_INTENT;
import static com.renratro.permissions.request.PermissionRequest.PERMISSION_UID;
import static com.renratro.permissions.request.PermissionRequest.REQUEST_CODE;
import static com.renratro.permissions.request.PermissionRequest.RESULT_CODE;
import static com.renratro.permissions.request.PermissionRequest.RESULT_INTENT;
import static com.renratro.permissions.request.PermissionRequest.USER_PERMISSION_RESULT;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.dramelin.rxbroadcastobservable.BroadcastObservable;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class PermissionRequestActivity extends Activity {
    private Subscription stopSubscription;
    //-----------------------------------------------------------------------------------------LifeCycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String permissionUid = getIntent().getStringExtra(PERMISSION_UID);
        final int requestCode = getRequestCode();
        // PERMISSION_INTENT must be present; a null here fails on the next line.
        Intent startKnoxActivityForResult = getIntent().getParcelableExtra(PERMISSION_INTENT);
        // Clearing the URI grant flags means the launched activity gets no URI access from this
        // app through this intent.
        startKnoxActivityForResult.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        startKnoxActivityForResult.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code also keys finishActivity and the match in onActivityResult; a negative
        // code would return no result.
        startActivityForResult(startKnoxActivityForResult,requestCode);
        // A stop broadcast for this UID closes the launched child and then this activity. Stops
        // sent from onActivityResult also reach here; the subscription ends in onDestroy.
        stopSubscription = BroadcastObservable.fromBroadcast(this,new IntentFilter(PermissionRequest.USER_PERMISSION_ACTIVITY_STOP_ACTION))
                .filter(new Func1<Intent, Boolean>() {
                    @Override
                    public Boolean call(Intent intent) {
                        String sessionIdToStop = intent.getStringExtra(PERMISSION_UID);
                        return permissionUid!=null && permissionUid.equals(sessionIdToStop);
                    }
                })
                .take(1)
        .subscribe(new Action1<Intent>() {

                    @Override
                    public void call(Intent intent) {

                        finishActivity(requestCode);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String permissionUid = getIntent().getStringExtra(PERMISSION_UID);
        // A result with another request code is not forwarded, but the stop below still runs, so
        // any result ends the request.
        if(getRequestCode()==requestCode){
            Intent resultIntent  = new Intent(USER_PERMISSION_RESULT);
            resultIntent.setPackage(getPackageName());
            resultIntent.putExtra(RESULT_INTENT,data);
            resultIntent.putExtra(RESULT_CODE,resultCode);
            resultIntent.putExtra(PERMISSION_UID,permissionUid);
            sendBroadcast(resultIntent);
        }
        // This stop reaches the onCreate subscription, which finishes the activity, and ends a
        // timed start's wait if no result got there first.
        PermissionRequest.stop(this,permissionUid);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        String permissionUid = getIntent().getStringExtra(PERMISSION_UID);
        // Sending a stop here too ends a timed start waiting on this UID even when the activity is
        // destroyed without a result.
        PermissionRequest.stop(this,permissionUid);
        if (stopSubscription != null) {
            stopSubscription.unsubscribe();
        }
    }
    //-----------------------------------------------------------------------------------------Private
    private int getRequestCode(){
        // Defaults to 0 when REQUEST_CODE is absent; onCreate and onActivityResult both read it
        // here, so they always agree.
        return getIntent().getIntExtra(REQUEST_CODE,0);
    }
}
