// Stand-in for the transport runtime's SQLite event store: updates one row in a transaction.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface Transactional {
    void updateRow(long rowId, SQLiteDatabase database);
}
