package com.renratro.solutohome.gcm;

import android.content.Context;

import com.renratro.configuration.ConfigurationSet;
import com.renratro.diframework.ForApplication;
import com.renratro.solutohome.gcm.badgeCalculators.NotificationBadgeCalculator;
import com.renratro.solutohome.gcm.handlers.BadgeCountExecutor;
import com.renratro.solutohome.util.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Keeps the launcher badge equal to the sum of what the badge calculators count. Counting may
 * reach the server, so it runs on the io scheduler; a calculator that fails counts 0.
 */
public class NotificationBadgeCountHandler {
    private static final Logger logger = LoggerFactory.getLogger(NotificationBadgeCountHandler.class);

    private final Context mContext;
    private final ConfigurationSet mConfigurationSet;
    private final BadgeCountExecutor mBadgeCountExecutor;
    private final List<NotificationBadgeCalculator> mCalculators;

    @Inject
    public NotificationBadgeCountHandler(@ForApplication Context context,
                                         ConfigurationSet configurationSet,
                                         BadgeCountExecutor badgeCountExecutor,
                                         List<NotificationBadgeCalculator> calculators) {
        mContext = context;
        mConfigurationSet = configurationSet;
        mBadgeCountExecutor = badgeCountExecutor;
        mCalculators = calculators;
    }

    public boolean isBadgeCountEnabled() {
        return mConfigurationSet.getBoolean("notificationbadge_isenabled", false);
    }

    public void updateBadgeCount() {
        Observable.from(mCalculators)
                .concatMap(new Func1<NotificationBadgeCalculator, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(final NotificationBadgeCalculator calculator) {
                        return calculator.calculate().onErrorReturn(new Func1<Throwable, Integer>() {
                            @Override
                            public Integer call(Throwable throwable) {
                                logger.warn("failed counting badge of " + calculator.getClass().getSimpleName(), throwable);
                                return 0;
                            }
                        });
                    }
                })
                .reduce(0, new Func2<Integer, Integer, Integer>() {
                    @Override
                    public Integer call(Integer total, Integer count) {
                        return total + count;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer total) {
                        // A count of 0 clears the badge.
                        if (total > 0) {
                            mBadgeCountExecutor.applyCount(mContext, total);
                        } else {
                            mBadgeCountExecutor.removeCount(mContext);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("failed updating badge count", throwable);
                    }
                });
    }

    public void removeCount() {
        mBadgeCountExecutor.removeCount(mContext);
    }
}
