/*
 * Supplies the current moment as a Date, read from a new Calendar instance on each call.
 */
package com.renratro.solutohome.util.restAdapterWrappers;

import java.util.Calendar;
import java.util.Date;

public class CurrentTimeProvider {
    public Date GetCurrentTime() {
        Date currentTime = Calendar.getInstance().getTime();
        return currentTime;
    }
}
