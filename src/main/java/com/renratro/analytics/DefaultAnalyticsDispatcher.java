package com.renratro.analytics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;

public class DefaultAnalyticsDispatcher implements AnalyticsDispatcher {
    private final Logger logger = LoggerFactory.getLogger(DefaultAnalyticsDispatcher.class);

    private final AnalyticsEventModelFactory mAnalyticsEventModelFactory;
    private AnalyticsWriter mWriter;

    public DefaultAnalyticsDispatcher(AnalyticsWriter writer, AnalyticsEventModelFactory analyticsEventModelFactory) {
        mWriter = writer;
        mAnalyticsEventModelFactory = analyticsEventModelFactory;
    }

    @Override
    public void dispatch(String eventName, AnalyticsContext context) {
        // This method never throws. Failures while building the model or subscribing are logged
        // and the event is dropped.
        try {
            AnalyticsEventModel model = mAnalyticsEventModelFactory.create(eventName, context);

            // The write completes asynchronously. Its failure reaches only onError, which logs it
            // without retrying.
            mWriter.write(model).subscribe(new Subscriber<Void>() {

                @Override
                public void onCompleted() {
                    logger.info("send analytics completed.");
                }

                @Override
                public void onError(Throwable ex) {
                    logger.warn("send analytics failed.", ex);
                }

                @Override
                public void onNext(Void aVoid) {
                }
            });
        } catch (Throwable error) {
            logger.warn("error while trying to dispatch event with name:" + eventName, error);
        }
    }
}
