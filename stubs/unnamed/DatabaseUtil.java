// Stand-in for the transport runtime's SQLite helpers: a transaction body type and the row update it runs.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseUtil {
    public interface Transaction {
        Object apply(Object database);
    }

    public static void updateRow(long rowId, Transactional owner, SQLiteDatabase database) {
        owner.updateRow(rowId, database);
    }
}
