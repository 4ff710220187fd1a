/*
 * A stopwatch over wall-clock ms in which 0 means unset. start records the start time, stop fixes
 * the end time once, and elapsed reports the span between them.
 */
package dramelin.timemonitor;

import java.util.Date;

class Measurement {
    private long startTime = 0;
    private long stopTime = 0;

    public Measurement start() {
        // restart timer if already started and stopped
        if (startTime != 0) {
            stopTime = 0;
        }

        startTime = new Date().getTime();
        return this;
    }

    public Measurement stop() {
        // A second stop keeps the first stop time, so elapsed stays fixed after that.
        if (stopTime == 0)
        {
            stopTime = new Date().getTime();
        }

        return this;
    }

    // elapsed before stopping returns until-now elapsed time
    public long elapsed() {
        // -1 marks a timer that was never started.
        if (startTime == 0) return -1;

        if (stopTime == 0) {
            return new Date().getTime() - startTime;
        } else {
            return stopTime - startTime;
        }
    }
}
