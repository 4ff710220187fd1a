/*
 * Sends an account-details request for this device to a server when the service is started, but
 * skips it while the configured wait since the last successful run has not yet passed, unless the
 * start intent carries a force flag. onStartCommand makes that check and builds the request from
 * the stored device id, the Mdn provider and the carrier-name resource. It sends nothing when the
 * Mdn is empty. A configuration flag picks the anonymous or the authenticated AccountDetailsApi.
 * The inner response handler writes the current time into AppStorage only when a request
 * completes, and shouldSendRequest reads that stamp back on later starts.
 */
package com.renratro.solutohome.account;

import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.Anonymous;
import com.renratro.diframework.Authenticated;
import com.renratro.diframework.InjectingService;
import com.renratro.solutohome.R;
import com.renratro.solutohome.DramelinHomeApp;
import com.renratro.solutohome.network.MdnProvider;
import com.renratro.solutohome.storage.AppStorage;
import com.renratro.solutohome.util.restAdapterWrappers.NoInternetConnectivityException;

import dagger.Lazy;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;

public class AccountDetailsService extends InjectingService {

    private static final Logger logger = LoggerFactory.getLogger(AccountDetailsService.class);

    /**
     * Holds "deviceId" for the request and the "lastAccountDetailsServiceRunAt" stamp that the
     * response handler writes and shouldSendRequest reads.
     */
    @Inject
    AppStorage mAppStorage;

    @Inject
    MdnProvider mMdnProvider;

    @Inject
    ConfigurationSet mConfigurationSet;

    /**
     * Wrapped in Lazy so an API object is only obtained on its first get(), which means only the
     * branch chosen by the configuration flag is ever built.
     */
    @Anonymous
    @Inject
    Lazy<AccountDetailsApi> mAnonymousAccountDetailsApi;

    @Authenticated
    @Inject
    Lazy<AccountDetailsApi> mAuthenticatedAccountDetailsApi;

    /**
     * Returning null means the service cannot be bound; it is driven only through start requests
     * and onStartCommand.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void injectService() {
        DramelinHomeApp app = (DramelinHomeApp) getApplication();
        app.getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.debug("AccountDetailsService Started");
        // A forced start skips the time check entirely, and the short-circuit means storage is not
        // even read in that case.
        if (isForcedStart(intent) || shouldSendRequest()){
            logger.info("Sending AccountDetails Request");
            AccountRequestModel accountRequestModel = createAccountRequestModel();
            // With a null or empty Mdn nothing is sent, so no stamp is saved either, and the next
            // start checks again.
            if (!TextUtils.isEmpty(accountRequestModel.Mdn)){
                sendAccountDetailsRequest(accountRequestModel);
            }
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until it is started again explicitly.
        return START_NOT_STICKY;
    }

    /**
     * The flag is read on every call, so a configuration change applies to the next request;
     * retry(3) resubscribes up to three times after an error, four attempts in all, and the
     * handler's onError sees only the last error.
     */
    void sendAccountDetailsRequest(final AccountRequestModel accountRequestModel){
        boolean isAuthenticationEnabled = mConfigurationSet.getBoolean("accountdetailsrequest_authenticationenabled", false);

        if (!isAuthenticationEnabled) {
            mAnonymousAccountDetailsApi.get().getAccount(accountRequestModel)
                    .retry(3)
                    .subscribe(new AccountDetailsService.AccountResponseHandler());
        } else {
            mAuthenticatedAccountDetailsApi.get().getAccountAuthenticated(accountRequestModel)
                    .retry(3)
                    .subscribe(new AccountDetailsService.AccountResponseHandler());
        }
    }

    /**
     * A null intent counts as not forced.
     */
    private boolean isForcedStart(Intent intent){
        return (intent != null) && intent.getBooleanExtra("isServiceForceStart", false);
    }

    /**
     * Returns true when no stamp is stored, and also when the stamp cannot be parsed, because the
     * swallowed exception leaves shouldService at its initial true; otherwise hasTimePassedSince
     * decides.
     */
    private boolean shouldSendRequest(){
        boolean shouldService = true;
        String lastServerConfigurationReceivedAt = mAppStorage.get("lastAccountDetailsServiceRunAt", null);
        if (lastServerConfigurationReceivedAt != null) {
            // Must match the pattern onCompleted writes with, minute precision, in the default
            // time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm");
            try {
                Date lastRunDate = sdf.parse(lastServerConfigurationReceivedAt);
                shouldService = hasTimePassedSince(lastRunDate);
            } catch (Exception e){ }
        }

        return  shouldService;
    }

    /**
     * With the default of 48, a run stamped 47 hours ago gives false and one stamped 49 hours ago
     * gives true.
     */
    private boolean hasTimePassedSince(Date lastEventTime){

        int timeToWaitInHours = mConfigurationSet.getInt("waitinhoursbetweenaccountrequests", 48);
        Calendar expiryTime = Calendar.getInstance();
        expiryTime.setTime(lastEventTime); //start at last time stamp
        expiryTime.add(Calendar.HOUR, timeToWaitInHours); //add specified hours
        return expiryTime.getTime().before(new Date());  //Check if the additional amount of time has passed since the last request
    }

    /**
     * DeviceId is null when "deviceId" has never been stored; only an empty Mdn stops the send.
     */
    private AccountRequestModel createAccountRequestModel() {
        AccountRequestModel accountRequestModel = new AccountRequestModel();
        accountRequestModel.DeviceId = mAppStorage.get("deviceId", null);
        accountRequestModel.Mdn = mMdnProvider.get();
        accountRequestModel.Carrier = getApplicationContext().getResources().getString(R.string.carrier_name);
        return accountRequestModel;
    }

    /**
     * The response body is Void, so the outcome is carried only by onCompleted or onError.
     */
    private class AccountResponseHandler extends Subscriber<Void> {

        @Override
        public void onCompleted() {
            logger.info("AccountDetailsService completed successfully");
            // If this pattern and the one in shouldSendRequest differ, every stored stamp fails to
            // parse and each start is treated as due.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm");
            String currentRunDate = sdf.format(new Date());
            mAppStorage.put("lastAccountDetailsServiceRunAt", currentRunDate);
        }

        @Override
        public void onError(Throwable e) {
            // Connectivity loss and timeouts are logged as warnings and anything else as an error;
            // no stamp is saved on any error, so the next start tries again.
            if (e instanceof NoInternetConnectivityException) {
                logger.warn("No internet connectivity while trying to send AccountDetailsRequest", e);
            } else if (e instanceof SocketTimeoutException) {
                logger.warn("AccountDetailsRequest timed out", e);
            } else {
                logger.error("Failed to send AccountDetailsRequest", e);
            }
        }

        @Override
        public void onNext(Void aVoid) {

        }
    }
}
