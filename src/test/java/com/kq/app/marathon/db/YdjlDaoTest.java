/*
 * Checks YdjlDao against the application's database in one sequence. The first save inserts the
 * row and writes the generated id back into run.id, and the second save of the same object updates
 * that row. A query with a raw where clause reads the row back, and delete by id removes it.
 */
package com.kq.app.marathon.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.kq.app.marathon.entity.HyYdjl;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DBDao rules the run jobs rest on, through the app's own YdjlDao. */
@RunWith(RobolectricTestRunner.class)
public class YdjlDaoTest {

    @Test
    public void saveInsertsThenUpdatesAndDeleteRemoves() {
        YdjlDao dao = new YdjlDao(RuntimeEnvironment.getApplication());
        HyYdjl run = new HyYdjl();
        run.userId = "u1";
        run.lcs = 1234.5;
        run.ydscm = 600;
        dao.save(run);
        assertNotNull("insert writes the generated id back", run.id);

        run.sfwc = 1;
        dao.save(run);
        // Only one row matches both conditions, which shows the second save did not insert a copy.
        List<HyYdjl> found = dao.query("userId = 'u1' and sfwc = '1' order by id desc");
        assertEquals("saving again updates the same row", 1, found.size());
        assertEquals(run.id, found.get(0).id);
        assertEquals(1234.5, found.get(0).lcs, 0);
        assertEquals(600, found.get(0).ydscm);

        dao.delete(run.id);
        assertTrue(dao.query("id = '" + run.id + "'").isEmpty());
    }
}
