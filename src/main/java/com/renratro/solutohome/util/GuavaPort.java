package com.renratro.solutohome.util;

/**
 * Small parts of Guava kept in the app's own code.
 */
public class GuavaPort {

    private GuavaPort() {
    }

    /**
     * A source of time in nanoseconds, read relative to an arbitrary fixed point.
     */
    public abstract static class Ticker {

        private static final Ticker SYSTEM_TICKER = new Ticker() {
            @Override
            public long read() {
                return System.nanoTime();
            }
        };

        protected Ticker() {
        }

        public abstract long read();

        public static Ticker systemTicker() {
            return SYSTEM_TICKER;
        }
    }
}
