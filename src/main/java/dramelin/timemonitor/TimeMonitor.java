/*
 * Keeps named stopwatches in a static map shared by the whole process. start replaces any timer
 * with the same id, and stop and elapsed return -1 for an id that is not present.
 */
package dramelin.timemonitor;

import java.util.HashMap;

public class TimeMonitor {
    private static HashMap<String, Measurement> stopwatches = new HashMap<String, Measurement>();

    public static void start(String id) {
        stopwatches.put(id, new Measurement().start());
    }

    public static long stop(String id) {
       Measurement measurement = stopwatches.get(id);

        if (measurement == null) {
            return -1;
        }

        // stop leaves the entry in the map, so elapsed keeps returning the frozen span until
        // remove is called.
        return measurement.stop().elapsed();

    }

    public static long elapsed(String id) {
        Measurement measurement = stopwatches.get(id);

        if (measurement == null) {
            return -1;
        } else {
            return measurement.elapsed();
        }
    }

    public static void remove(String id) {
        stopwatches.remove(id);
    }
}
