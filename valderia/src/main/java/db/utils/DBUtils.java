package db.utils;

import java.util.List;

/**
 * Writes or deletes lists of rows in one transaction.
 */
public class DBUtils {

    /** Inserts each row; returns how many were written. */
    public static long insertAll(List<? extends BaseDbBean> list) {
        return insertAll(list, null);
    }

    /** Inserts each row, replacing the row with the same value in keyColumn when one is given. */
    public static long insertAll(final List<? extends BaseDbBean> list, final String keyColumn) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return BaseDbBean.inTransaction(new BaseDbBean.Work() {
            @Override
            public long run() {
                long n = 0;
                for (BaseDbBean bean : list) {
                    boolean ok = keyColumn == null ? bean.insert(false)
                            : bean.insert(true, keyColumn, bean.columnValue(keyColumn));
                    if (ok) {
                        n++;
                    }
                }
                return n;
            }
        });
    }

    /** Deletes the given rows (matched on all their columns), or, with where, the rows it selects. */
    public static long deleteAll(final List<? extends BaseDbBean> list, final String where) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return BaseDbBean.inTransaction(new BaseDbBean.Work() {
            @Override
            public long run() {
                long n = 0;
                for (BaseDbBean bean : list) {
                    n += where != null ? bean.rawDelete(where, null) : bean.deleteSelf();
                }
                return n;
            }
        });
    }
}
