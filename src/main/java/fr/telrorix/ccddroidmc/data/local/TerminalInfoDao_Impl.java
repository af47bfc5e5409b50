/*
 * Implements TerminalInfoDao on a Room database. Writes bind a TerminalInfo's fields to an INSERT
 * OR REPLACE statement inside a transaction. Reads return a LiveData that reruns a SELECT on
 * terminalinfo each time Room's invalidation tracker reports a change to that table. The `cartes`
 * list is stored as one string column, and the shared Converters instance handles it in both
 * directions, so the write and read conversions must match. A read maps only the first row, so the
 * LiveData exposes a single TerminalInfo or null.
 */
package fr.telrorix.ccddroidmc.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.telrorix.ccddroidmc.data.entities.TerminalInfo;
import fr.telrorix.ccddroidmc.utilities.Converters;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TerminalInfoDao_Impl implements TerminalInfoDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it holds both the SQL and the
  // field-to-placeholder mapping.
  private final EntityInsertionAdapter<TerminalInfo> __insertionAdapterOfTerminalInfo;

  // The same instance serves bind and the read callable, so `cartes` is encoded and decoded by one
  // pair of conversions.
  private final Converters __converters = new Converters();

  public TerminalInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTerminalInfo = new EntityInsertionAdapter<TerminalInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose id already exists be overwritten, which is how
        // insertOrUpdate also updates. The placeholder order fixes the indexes 1 to 8 used in
        // bind.
        return "INSERT OR REPLACE INTO `TerminalInfo` (`cartes`,`keyB`,`motDePasse`,`nBJourDroits`,`url1`,`url2`,`versionApp`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TerminalInfo value) {
        // A null from the converter becomes SQL NULL, not a string.
        final String _tmp = __converters.stringFromStringList(value.getCartes());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getKeyB() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyB());
        }
        if (value.getMotDePasse() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMotDePasse());
        }
        // nBJourDroits and id go through bindLong with no null branch, unlike the string columns.
        stmt.bindLong(4, value.getNBJourDroits());
        if (value.getUrl1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl1());
        }
        if (value.getUrl2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl2());
        }
        if (value.getVersionApp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVersionApp());
        }
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public void insertOrUpdate(final TerminalInfo terminal) {
    // Throws if a suspending transaction is open on this thread. Without setTransactionSuccessful,
    // the endTransaction in finally rolls the insert back, so a failing insert leaves the table
    // unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTerminalInfo.insert(terminal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<TerminalInfo> get() {
    final String _sql = "SELECT `terminalinfo`.`cartes` AS `cartes`, `terminalinfo`.`keyB` AS `keyB`, `terminalinfo`.`motDePasse` AS `motDePasse`, `terminalinfo`.`nBJourDroits` AS `nBJourDroits`, `terminalinfo`.`url1` AS `url1`, `terminalinfo`.`url2` AS `url2`, `terminalinfo`.`versionApp` AS `versionApp`, `terminalinfo`.`id` AS `id` FROM terminalinfo";
    // Acquired with zero arguments once per get() call and shared by every rerun of the callable.
    // It returns to Room's pool only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction. The callable runs again on each invalidation of
    // terminalinfo while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"terminalinfo"}, false, new Callable<TerminalInfo>() {
      @Override
      public TerminalInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final TerminalInfo _result;
          // An empty table yields a null value instead of an exception.
          if(_cursor.moveToFirst()) {
            final List<String> _tmpCartes;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // A NULL column reaches the converter as null, so the converter decides what cartes
            // becomes in that case.
            _tmpCartes = __converters.stringListFromString(_tmp);
            final String _tmpKeyB;
            if (_cursor.isNull(1)) {
              _tmpKeyB = null;
            } else {
              _tmpKeyB = _cursor.getString(1);
            }
            final String _tmpMotDePasse;
            if (_cursor.isNull(2)) {
              _tmpMotDePasse = null;
            } else {
              _tmpMotDePasse = _cursor.getString(2);
            }
            final int _tmpNBJourDroits;
            _tmpNBJourDroits = _cursor.getInt(3);
            final String _tmpUrl1;
            if (_cursor.isNull(4)) {
              _tmpUrl1 = null;
            } else {
              _tmpUrl1 = _cursor.getString(4);
            }
            final String _tmpUrl2;
            if (_cursor.isNull(5)) {
              _tmpUrl2 = null;
            } else {
              _tmpUrl2 = _cursor.getString(5);
            }
            final String _tmpVersionApp;
            if (_cursor.isNull(6)) {
              _tmpVersionApp = null;
            } else {
              _tmpVersionApp = _cursor.getString(6);
            }
            // The constructor takes no id, so it is set afterwards from column 7.
            _result = new TerminalInfo(_tmpCartes,_tmpKeyB,_tmpMotDePasse,_tmpNBJourDroits,_tmpUrl1,_tmpUrl2,_tmpVersionApp);
            _result.setId(_cursor.getInt(7));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: the Converters instance is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
