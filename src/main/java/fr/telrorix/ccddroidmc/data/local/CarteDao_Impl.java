/*
 * Data access for cartes, sectors and signatures. Each write method runs its insertion adapter in
 * its own transaction. One Converters instance turns dates into INTEGER column values when binding
 * and back when reading. get returns LiveData whose query reruns whenever cartes changes.
 * getSectors and getSignature query once on the calling thread and return plain values.
 */
package fr.telrorix.ccddroidmc.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.telrorix.ccddroidmc.data.entities.Carte;
import fr.telrorix.ccddroidmc.data.entities.Sector;
import fr.telrorix.ccddroidmc.data.entities.Signature;
import fr.telrorix.ccddroidmc.utilities.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarteDao_Impl implements CarteDao {
  // The database that every adapter, shared statement and query here is bound to.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Carte> __insertionAdapterOfCarte;

  private final EntityInsertionAdapter<Sector> __insertionAdapterOfSector;

  private final EntityInsertionAdapter<Signature> __insertionAdapterOfSignature;

  // Converts each Date to the long stored in the date columns, and back on reads. getSectors and
  // getSignature take that long directly, so callers must pass the value longFromDate gives for
  // the day they want.
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CarteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarte = new EntityInsertionAdapter<Carte>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a serial number that is already present replaces its row
        // instead of failing.
        return "INSERT OR REPLACE INTO `cartes` (`serialNumber`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Carte value) {
        stmt.bindString(1, value.getSerialNumber());
      }
    };
    this.__insertionAdapterOfSector = new EntityInsertionAdapter<Sector>(__db) {
      @Override
      public String createQuery() {
        // Rows are replaced on the key serialNumber, date and id. Saving a day's sectors again
        // overwrites the rows whose ids match and leaves rows with other ids in place.
        return "INSERT OR REPLACE INTO `sectors` (`serialNumber`,`date`,`number`,`id`,`data`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sector value) {
        stmt.bindString(1, value.getSerialNumber());
        stmt.bindLong(2, __converters.longFromDate(value.getDate()));
        stmt.bindLong(3, value.getNumber());
        stmt.bindLong(4, value.getId());
        stmt.bindString(5, value.getData());
      }
    };
    this.__insertionAdapterOfSignature = new EntityInsertionAdapter<Signature>(__db) {
      @Override
      public String createQuery() {
        // A second signature for the same card and day replaces the first, because those two
        // columns form the key.
        return "INSERT OR REPLACE INTO `signatures` (`serialNumber`,`date`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Signature value) {
        stmt.bindString(1, value.getSerialNumber());
        stmt.bindLong(2, __converters.longFromDate(value.getDate()));
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only cartes rows are deleted; sectors and signatures rows stay.
        return "DELETE FROM cartes";
      }
    };
  }

  @Override
  public void insertOrUpdateCarte(final Carte carte) {
    // If insert throws, endTransaction runs without setTransactionSuccessful, so the write is
    // rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarte.insert(carte);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateSectors(final List<Sector> sector) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every sector is stored or none is;
      // an empty list commits without writing a row.
      __insertionAdapterOfSector.insert(sector);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateSignature(final Signature signature) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSignature.insert(signature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so the next
    // clear can reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<Carte> get(final String serialNumber) {
    final String _sql = "SELECT * from cartes WHERE serialNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, serialNumber);
    // The query reruns whenever the cartes table changes, and observers receive each result. A
    // serial number with no row gives null, so observers see null for an unknown card.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cartes"}, false, new Callable<Carte>() {
      @Override
      public Carte call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final Carte _result;
          // serialNumber is the primary key, so at most one row matches and only the first is
          // read.
          if(_cursor.moveToFirst()) {
            _result = new Carte(_cursor.getString(_cursorIndexOfSerialNumber));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query belongs to the Callable for as long as the LiveData can rerun it. It is
      // released only when the Callable is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Sector> getSectors(final String serialNumber, final long date) {
    // Rows come back ordered by id, and the method returns an empty list, not null, when the card
    // has no sectors for that date.
    final String _sql = "SELECT * from sectors WHERE serialNumber = ? AND date = ? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, serialNumber);
    _statement.bindLong(2, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // The list is sized from the cursor's row count before the rows are read.
      final List<Sector> _result = new ArrayList<Sector>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Date _tmpDate = __converters.dateFromLong(_cursor.getLong(_cursorIndexOfDate));
        _result.add(new Sector(_cursor.getString(_cursorIndexOfSerialNumber), _tmpDate, _cursor.getInt(_cursorIndexOfNumber), _cursor.getShort(_cursorIndexOfId), _cursor.getString(_cursorIndexOfData)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Signature getSignature(final String serialNumber, final long date) {
    // The key already allows at most one row for a card and date; LIMIT 1 keeps the read to that
    // single row.
    final String _sql = "SELECT * from signatures WHERE serialNumber = ? AND date = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, serialNumber);
    _statement.bindLong(2, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final Signature _result;
      // No signature for that day gives null.
      if(_cursor.moveToFirst()) {
        final Date _tmpDate = __converters.dateFromLong(_cursor.getLong(_cursorIndexOfDate));
        _result = new Signature(_cursor.getString(_cursorIndexOfSerialNumber), _tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's pool, so it must not be used after this
      // point.
      _statement.release();
    }
  }

  // The list is empty because this class creates its own Converters and needs no converter
  // instance supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
