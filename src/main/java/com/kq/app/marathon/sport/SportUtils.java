package com.kq.app.marathon.sport;

import java.util.Locale;

/**
 * Time and pace texts of a run.
 */
public class SportUtils {

    /**
     * Elapsed seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String formatSeconds(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Seconds per kilometre as m′ss″ with two-digit seconds, e.g. 307 gives "5′07″"
     * (HyYdps.getPsm reads it back).
     */
    public static String formatPace(double secondsPerKm) {
        long seconds = Math.round(secondsPerKm);
        return String.format(Locale.US, "%d′%02d″", seconds / 60, seconds % 60);
    }

    /**
     * Seconds per kilometre over the given metres; 0 while no distance is covered.
     */
    public static double calculationPace(long seconds, double metres) {
        return metres <= 0 ? 0 : seconds / (metres / 1000);
    }

    public static String calculationFormatPace(long seconds, double metres) {
        return formatPace(calculationPace(seconds, metres));
    }
}
