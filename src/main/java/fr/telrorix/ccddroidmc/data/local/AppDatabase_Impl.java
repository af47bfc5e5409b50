/*
 * Room database for the tables cartes, terminalInfo, sectors and signatures. createOpenHelper
 * wraps a RoomOpenHelper whose delegate creates or drops these tables. On open, the delegate
 * records the database and starts the invalidation tracker. createInvalidationTracker makes that
 * tracker watch the same four tables, so LiveData queries from the DAOs rerun after writes. The
 * two DAOs are built on first request and then reused, each bound to this database.
 */
package fr.telrorix.ccddroidmc.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile CarteDao _carteDao;

  private volatile TerminalInfoDao _terminalInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. RoomOpenHelper compares the identity stored in the
    // database file with the first hash string passed after the delegate to decide whether the
    // existing tables fit this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A card is one row per serial number; a signature one per card and day; a sector one per
        // card, day and sector id, so a second sync replaces rows instead of adding them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cartes` (`serialNumber` TEXT NOT NULL, PRIMARY KEY(`serialNumber`))");
        // terminalInfo is keyed by id alone, so a row written again with the same id replaces the
        // old one under INSERT OR REPLACE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `terminalInfo` (`cartes` TEXT NOT NULL, `keyB` TEXT NOT NULL, `motDePasse` TEXT NOT NULL, `nBJourDroits` INTEGER NOT NULL, `url1` TEXT NOT NULL, `url2` TEXT NOT NULL, `versionApp` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sectors` (`serialNumber` TEXT NOT NULL, `date` INTEGER NOT NULL, `number` INTEGER NOT NULL, `id` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`serialNumber`, `date`, `id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `signatures` (`serialNumber` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`serialNumber`, `date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 stores the schema identity that RoomOpenHelper reads back on later
        // opens; INSERT OR REPLACE keeps it a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f1d0c2b8a6e4d5f9b7a1c0e2d4f6a8b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four app tables are dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `cartes`");
        _db.execSQL("DROP TABLE IF EXISTS `terminalInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `sectors`");
        _db.execSQL("DROP TABLE IF EXISTS `signatures`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder was given no callbacks; otherwise each callback's
        // onCreate runs after every table exists.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the tracker is set up before the callbacks run, so both
        // are ready when a callback touches the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "3f1d0c2b8a6e4d5f9b7a1c0e2d4f6a8b", "c4e2a1f0b9d8e7c6a5b4f3e2d1c0b9a8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only subscribe to the four table names listed here. The empty shadow-table and
    // view maps mean that no FTS tables or views are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cartes","terminalInfo","sectors","signatures");
  }

  @Override
  public void clearAllTables() {
    // Clearing the tables is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cartes`");
      _db.execSQL("DELETE FROM `terminalInfo`");
      _db.execSQL("DELETE FROM `sectors`");
      _db.execSQL("DELETE FROM `signatures`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletes into the main file,
      // and VACUUM then shrinks that file. VACUUM cannot run inside a transaction, so it is
      // skipped when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CarteDao carteDao() {
    // Double-checked creation: the volatile read skips the lock once the DAO exists, and the
    // second check under the lock stops two threads from each building one.
    if (_carteDao != null) {
      return _carteDao;
    } else {
      synchronized(this) {
        if(_carteDao == null) {
          _carteDao = new CarteDao_Impl(this);
        }
        return _carteDao;
      }
    }
  }

  @Override
  public TerminalInfoDao terminalInfoDao() {
    // Same lazy pattern as carteDao, so only one TerminalInfoDao_Impl is made for this database.
    if (_terminalInfoDao != null) {
      return _terminalInfoDao;
    } else {
      synchronized(this) {
        if(_terminalInfoDao == null) {
          _terminalInfoDao = new TerminalInfoDao_Impl(this);
        }
        return _terminalInfoDao;
      }
    }
  }
}
