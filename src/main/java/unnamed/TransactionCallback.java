package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Runs {@link DatabaseUtil#updateRow} for a row id and owner on the given database. */
public final class TransactionCallback implements DatabaseUtil.Transaction {

  public final long rowId;
  public final Transactional owner;

  public TransactionCallback(long rowId, Transactional owner) {
    this.rowId = rowId;
    this.owner = owner;
  }

  /**
   * database must be an SQLiteDatabase, or the cast throws ClassCastException. This always returns
   * null.
   */
  @Override
  public final Object apply(Object database) {
    DatabaseUtil.updateRow(rowId, owner, (SQLiteDatabase) database);
    return null;
  }
}
