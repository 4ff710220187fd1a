/*
 * Downloads a retail receipt image after app creation when "retailReceiptDownload_enabled" is
 * true, and logs the result. The AppCreatedEvent is flat-mapped into the flag's stream. Each value
 * is logged, and false values are dropped. Each true value starts
 * ReceiptDownloader.downloadReceiptWhenAvailable, and each container it emits is logged with its
 * id, path and file size.
 */
package com.renratro.solutohome.featureLifecycleTriggers;

import com.renratro.configuration.ConfigurationStream;
import com.renratro.solutohome.eventBus.PublishSubjectAppEventBus;
import com.renratro.solutohome.eventBus.events.AppCreatedEvent;
import com.renratro.solutohome.retail.ReceiptDownloader;
import com.renratro.solutohome.retail.ReceiptImageContainer;
import com.dramelin.exceptionEnrichment.ExtraData;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class RetailDeviceFeatureLifecycleTrigger implements FeatureLifecycleTrigger {

    private static Logger logger = LoggerFactory.getLogger(RetailDeviceFeatureLifecycleTrigger.class);

    private ReceiptDownloader mReceiptDownloader;
    private ConfigurationStream mConfigurationStream;

    public RetailDeviceFeatureLifecycleTrigger(
            ReceiptDownloader receiptDownloader,
            ConfigurationStream configurationStream) {
        mReceiptDownloader = receiptDownloader;
        mConfigurationStream = configurationStream;
    }

    @Override
    public void registerToAppEvent(PublishSubjectAppEventBus appEventBus) {
        appEventBus.getAppCreatedEventObservable()
                .flatMap(new Func1<AppCreatedEvent, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(AppCreatedEvent appCreatedEvent) {
                        // No take(1), so every value the flag stream emits after app creation
                        // reaches the filter, and each app-created event adds another inner
                        // subscription.
                        return mConfigurationStream.getBoolean("retailReceiptDownload_enabled");
                    }
                })
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean featureEnabled) {
                        logger.debug("Receipt image downloading feature is " + (featureEnabled ? "enabled" : "disabled"));
                    }
                })
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean featureEnabled) {
                        // A false value stops here, so no download starts while the feature is
                        // off.
                        return featureEnabled;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<ReceiptImageContainer>>() {
                    @Override
                    public Observable<ReceiptImageContainer> call(Boolean aBoolean) {
                        // One download subscription per true value. If the flag emits true twice,
                        // two download streams run side by side and both log their containers.
                        return mReceiptDownloader.downloadReceiptWhenAvailable();
                    }
                })
                .subscribe(new Action1<ReceiptImageContainer>() {
                               @Override
                               public void call(ReceiptImageContainer receiptImageContainer) {
                                   logger.info("Receipt image downloaded and stored",
                                           ExtraData.create()
                                                   .with("receiptId", receiptImageContainer.ReceiptId)
                                                   .with("receiptLocation", receiptImageContainer.ReceiptLocation)
                                                   .with("receiptSizeInBytes", new File(receiptImageContainer.ReceiptLocation).length()));
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable error) {
                                // Under RxJava's contract, an error from the flag stream or the
                                // downloader ends the whole chain, and no further receipts are
                                // logged.
                                logger.error("Unexpected error in RetailDeviceFeatureLifecycleTrigger", error);
                            }
                        });
    }
}
