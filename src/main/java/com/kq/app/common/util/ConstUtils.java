package com.kq.app.common.util;

/**
 * Constants of the utilities.
 */
public final class ConstUtils {

    private ConstUtils() {
    }

    /** Units of TimeUtils.getIntervalTime, with their length in milliseconds. */
    public enum TimeUnit {
        /**
         * Each value is the length in milliseconds, so HOUR is 3,600,000.
         */
        SEC(1000L), MIN(60 * 1000L), HOUR(60 * 60 * 1000L);

        final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }
}
