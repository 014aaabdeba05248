/*
 * Saves visit records through TableVisitRecord and checks that saving the same key twice keeps one
 * row with the newer title.
 */
package com.valderia.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valderia.bean.VisitInfoBean;

import db.utils.BaseDbBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Visit records are kept one a key in their SQLite table: a second visit updates the first. */
@RunWith(RobolectricTestRunner.class)
public class TableVisitRecordTest {
    @Test
    public void secondVisitOfAKeyUpdatesItsRow() {
        // The database name and version must be set before init, which opens that database for the
        // table class.
        BaseDbBean.setDBConfig("visit-test.db", 1);
        BaseDbBean.init(RuntimeEnvironment.getApplication(), TableVisitRecord.class);
        TableVisitRecord table = new TableVisitRecord();
        assertNull(table.findByUnionKey("course#7"));

        // Both saves of "course#7" report success, the second as an update.
        assertTrue(table.saveOne(new VisitInfoBean("course#7", "First title", "course")));
        assertTrue(table.saveOne(new VisitInfoBean("course#7", "New title", "course")));
        assertTrue(table.saveOne(new VisitInfoBean("course#8", "Other", "course")));

        TableVisitRecord row = table.findByUnionKey("course#7");
        assertEquals("New title", row.getName());
        assertTrue(row.getLastVisit() > 0);
        // Two rows, one for each distinct key: "course#7" and "course#8".
        assertEquals(2, table.query(null, null, null, null, null, null).size());
    }
}
