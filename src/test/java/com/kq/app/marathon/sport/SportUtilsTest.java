/*
 * Checks SportUtils' pace texts: the split pace that formatPace writes and HyYdps reads back as
 * seconds, and the average pace of a time over a distance.
 */
package com.kq.app.marathon.sport;

import static org.junit.Assert.assertEquals;

import com.kq.app.marathon.entity.HyYdps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pace text that a run's splits store, and the split's reading of it. */
@RunWith(RobolectricTestRunner.class)
public class SportUtilsTest {

    @Test
    public void splitPaceIsMinutesAndTwoDigitSecondsThatTheSplitReadsBack() {
        HyYdps split = new HyYdps();
        // 307 s is 5 minutes and 7 seconds, with the seconds padded to two digits.
        split.setPs(SportUtils.formatPace(307L));
        assertEquals("5′07″", split.getPs());
        assertEquals(307, split.getPsm());
    }

    @Test
    public void averagePaceOfNoDistanceYetIsZero() {
        // Zero distance yields 0′00″. 1800 s over 5000 m is 360 s per kilometre, so 6′00″.
        assertEquals("0′00″", SportUtils.calculationFormatPace(5, 0));
        assertEquals("6′00″", SportUtils.calculationFormatPace(1800, 5000));
    }
}
