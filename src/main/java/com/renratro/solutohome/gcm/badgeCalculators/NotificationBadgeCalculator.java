package com.renratro.solutohome.gcm.badgeCalculators;

import rx.Observable;

/**
 * Counts the unseen items of one kind of notification for the launcher badge. The count is
 * emitted once; NotificationBadgeCountHandler adds up the counts of all calculators.
 */
public interface NotificationBadgeCalculator {
    Observable<Integer> calculate();
}
