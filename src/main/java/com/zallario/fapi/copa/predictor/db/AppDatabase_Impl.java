/*
 * Defines the app's SQLite schema through Room and hands out the DAO objects that use it.
 * createOpenHelper builds an open helper whose delegate creates ten tables with their indices and
 * foreign keys, turns on foreign-key enforcement on every open, and, after a migration, checks
 * each table against the expected columns, keys and indices. The same ten table names appear in
 * createAllTables, dropAllTables, validateMigration, createInvalidationTracker and clearAllTables,
 * so adding or renaming a table means editing every one of these lists together. Each DAO is
 * created lazily, at most once per database instance, and receives this database in its
 * constructor. clearAllTables empties all ten tables in one transaction and then checkpoints and
 * vacuums the file.
 */
package com.zallario.fapi.copa.predictor.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zallario.fapi.copa.predictor.db.dao.AdDao;
import com.zallario.fapi.copa.predictor.db.dao.AdDao_Impl;
import com.zallario.fapi.copa.predictor.db.dao.CommandDao;
import com.zallario.fapi.copa.predictor.db.dao.CommandDao_Impl;
import com.zallario.fapi.copa.predictor.db.dao.FixtureDao;
import com.zallario.fapi.copa.predictor.db.dao.FixtureDao_Impl;
import com.zallario.fapi.copa.predictor.db.dao.GroupDao;
import com.zallario.fapi.copa.predictor.db.dao.GroupDao_Impl;
import com.zallario.fapi.copa.predictor.db.dao.IncrementDao;
import com.zallario.fapi.copa.predictor.db.dao.IncrementDao_Impl;
import com.zallario.fapi.copa.predictor.db.dao.RoundDao;
import com.zallario.fapi.copa.predictor.db.dao.RoundDao_Impl;
import com.zallario.fapi.copa.predictor.db.dao.TableDao;
import com.zallario.fapi.copa.predictor.db.dao.TableDao_Impl;
import com.zallario.fapi.copa.predictor.db.dao.TableRowDao;
import com.zallario.fapi.copa.predictor.db.dao.TableRowDao_Impl;
import com.zallario.fapi.copa.predictor.db.dao.config.AppConfigDao;
import com.zallario.fapi.copa.predictor.db.dao.config.AppConfigDao_Impl;
import com.zallario.fapi.copa.predictor.db.dao.names.AdsNamesDao;
import com.zallario.fapi.copa.predictor.db.dao.names.AdsNamesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete AppDatabase that fills in the schema callbacks, the invalidation tracker, the table
 * wipe and the abstract DAO getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its getter first runs. Being volatile lets a getter's unlocked
  // null check see an instance that another thread fully built and published.
  private volatile IncrementDao _incrementDao;

  private volatile AppConfigDao _appConfigDao;

  private volatile FixtureDao _fixtureDao;

  private volatile CommandDao _commandDao;

  private volatile GroupDao _groupDao;

  private volatile RoundDao _roundDao;

  private volatile TableDao _tableDao;

  private volatile TableRowDao _tableRowDao;

  private volatile AdDao _adDao;

  private volatile AdsNamesDao _adsNamesDao;

  // Wraps the schema delegate in a RoomOpenHelper and passes it as the callback of a
  // SupportSQLiteOpenHelper built by the configured factory. Room opens the database through the
  // returned helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version, 2, is the schema version RoomOpenHelper compares with the version
    // stored in the file to decide between creating, migrating or just opening. The two hash
    // strings after the delegate are what RoomOpenHelper checks against the hash saved in
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs on a newly created database file and issues every CREATE statement in one pass.
      // Foreign keys may name tables that are created further down, because SQLite checks
      // references only when rows are written.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per str_key, since it is the primary key. Both counters are NOT NULL, so an
        // insert must always supply a number for value and saved_value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `increments` (`str_key` TEXT NOT NULL, `value` INTEGER NOT NULL, `saved_value` INTEGER NOT NULL, PRIMARY KEY(`str_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `config` (`key_name` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key_name`))");
        // validateMigration expects a unique index with exactly this name on key_name, so the name
        // and uniqueness must stay in step with it.
        _db.execSQL("CREATE UNIQUE INDEX `key_name` ON `config` (`key_name`)");
        // Every fixture must point at an existing round and two existing commands once foreign
        // keys are on. With ON DELETE CASCADE, deleting a command or a round also deletes the
        // fixtures that reference it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fixtures` (`id` INTEGER NOT NULL, `round` INTEGER NOT NULL, `lc_def_name` TEXT, `vc_def_name` TEXT, `local_command` INTEGER NOT NULL, `visitor_command` INTEGER NOT NULL, `local_score` INTEGER NOT NULL, `visitor_score` INTEGER NOT NULL, `lc_p` INTEGER NOT NULL, `vc_p` INTEGER NOT NULL, `stadium` TEXT, `start_date` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`local_command`) REFERENCES `commands`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`visitor_command`) REFERENCES `commands`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`round`) REFERENCES `rounds`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // These three indices cover each foreign-key column of fixtures. A cascading delete from
        // commands or rounds can then find the child rows without a full table scan.
        _db.execSQL("CREATE  INDEX `index_fixtures_local_command` ON `fixtures` (`local_command`)");
        _db.execSQL("CREATE  INDEX `index_fixtures_visitor_command` ON `fixtures` (`visitor_command`)");
        _db.execSQL("CREATE  INDEX `index_fixtures_round` ON `fixtures` (`round`)");
        // Commands hang off groups. Deleting a group cascades to its commands, and from there on
        // to the fixtures and tables_rows that reference those commands.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `commands` (`id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `iso_code` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`group_id`) REFERENCES `groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_commands_group_id` ON `commands` (`group_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // isCurrent is stored as a NOT NULL INTEGER, so a flag row always has a 0 or 1 style value
        // rather than NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rounds` (`id` INTEGER NOT NULL, `isCurrent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each table row belongs to a group and is removed with it by the cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tables` (`id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`group_id`) REFERENCES `groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_tables_group_id` ON `tables` (`group_id`)");
        // Each row has two parents: deleting either its table or its command removes the row. The
        // numeric standings columns are all NOT NULL, while color may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tables_rows` (`id` INTEGER NOT NULL, `command_id` INTEGER NOT NULL, `table_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `matches_played` INTEGER NOT NULL, `wins` INTEGER NOT NULL, `draws` INTEGER NOT NULL, `losts` INTEGER NOT NULL, `goals_for` INTEGER NOT NULL, `goals_against` INTEGER NOT NULL, `points` INTEGER NOT NULL, `color` TEXT, `metric` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`table_id`) REFERENCES `tables`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`command_id`) REFERENCES `commands`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // validateMigration lists this index on id along with the two foreign-key indices, so all
        // three must be kept here and there alike.
        _db.execSQL("CREATE  INDEX `index_tables_rows_id` ON `tables_rows` (`id`)");
        _db.execSQL("CREATE  INDEX `index_tables_rows_command_id` ON `tables_rows` (`command_id`)");
        _db.execSQL("CREATE  INDEX `index_tables_rows_table_id` ON `tables_rows` (`table_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ads` (`id` INTEGER NOT NULL, `lang` TEXT, `priority` INTEGER NOT NULL, `adPackage` TEXT, `imgUrl` TEXT, PRIMARY KEY(`id`))");
        // The key is the pair (adId, iso_code): an ad can have one name per code, and inserting
        // the same pair twice violates the primary key. Deleting an ad deletes its names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_names` (`iso_code` TEXT NOT NULL, `name` TEXT, `adId` INTEGER NOT NULL, PRIMARY KEY(`adId`, `iso_code`), FOREIGN KEY(`adId`) REFERENCES `ads`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_ad_names_adId` ON `ad_names` (`adId`)");
        _db.execSQL("CREATE  INDEX `index_ad_names_iso_code` ON `ad_names` (`iso_code`)");
        // room_master_table is a single-row table that records the schema identity hash. On later
        // opens RoomOpenHelper reads it back and refuses to open when it differs from the hash
        // given to its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the one fixed-id row, so rerunning creation leaves exactly
        // one hash row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e4d9dec19d06a49a87f62c821a705f8a\")");
      }

      // Drops the ten app tables but keeps room_master_table. IF EXISTS lets it run on a schema
      // that is only partly present.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `increments`");
        _db.execSQL("DROP TABLE IF EXISTS `config`");
        _db.execSQL("DROP TABLE IF EXISTS `fixtures`");
        _db.execSQL("DROP TABLE IF EXISTS `commands`");
        _db.execSQL("DROP TABLE IF EXISTS `groups`");
        _db.execSQL("DROP TABLE IF EXISTS `rounds`");
        _db.execSQL("DROP TABLE IF EXISTS `tables`");
        _db.execSQL("DROP TABLE IF EXISTS `tables_rows`");
        _db.execSQL("DROP TABLE IF EXISTS `ads`");
        _db.execSQL("DROP TABLE IF EXISTS `ad_names`");
      }

      // Forwards first-time creation to the callbacks registered on the database, after all tables
      // exist. A null list means none were registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, new or existing. The steps run in order: store the connection, enable
      // foreign keys, start change tracking, then notify callbacks.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Saved first, so that anything the later steps or the callbacks trigger through the
        // database finds the open connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up table-change tracking on this connection before user callbacks get a chance to
        // write.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations have been applied. For each table it builds the expected TableInfo,
      // reads the real one from the file with TableInfo.read, and throws IllegalStateException
      // carrying both descriptions at the first mismatch. Tables after a failing one are not
      // checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsIncrements = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, SQL type, notNull and primary-key position. Position 1 marks
        // the first key column and 0 marks a column outside the key.
        _columnsIncrements.put("str_key", new TableInfo.Column("str_key", "TEXT", true, 1));
        _columnsIncrements.put("value", new TableInfo.Column("value", "INTEGER", true, 0));
        _columnsIncrements.put("saved_value", new TableInfo.Column("saved_value", "INTEGER", true, 0));
        // increments has no foreign keys or indices, so empty sets are expected. An index added to
        // the real table would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysIncrements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIncrements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIncrements = new TableInfo("increments", _columnsIncrements, _foreignKeysIncrements, _indicesIncrements);
        final TableInfo _existingIncrements = TableInfo.read(_db, "increments");
        if (! _infoIncrements.equals(_existingIncrements)) {
          throw new IllegalStateException("Migration didn't properly handle increments(com.zallario.fapi.copa.predictor.vo.model.Increment).\n"
                  + " Expected:\n" + _infoIncrements + "\n"
                  + " Found:\n" + _existingIncrements);
        }
        final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsConfig.put("key_name", new TableInfo.Column("key_name", "TEXT", true, 1));
        _columnsConfig.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and the indexed columns in order; this entry
        // mirrors the unique key_name index created above.
        _indicesConfig.add(new TableInfo.Index("key_name", true, Arrays.asList("key_name")));
        final TableInfo _infoConfig = new TableInfo("config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final TableInfo _existingConfig = TableInfo.read(_db, "config");
        if (! _infoConfig.equals(_existingConfig)) {
          throw new IllegalStateException("Migration didn't properly handle config(com.zallario.fapi.copa.predictor.vo.model.config.BaseConfig).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
        // The initial capacity of 12 equals the number of fixtures columns put below; it only
        // sizes the map.
        final HashMap<String, TableInfo.Column> _columnsFixtures = new HashMap<String, TableInfo.Column>(12);
        _columnsFixtures.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFixtures.put("round", new TableInfo.Column("round", "INTEGER", true, 0));
        _columnsFixtures.put("lc_def_name", new TableInfo.Column("lc_def_name", "TEXT", false, 0));
        _columnsFixtures.put("vc_def_name", new TableInfo.Column("vc_def_name", "TEXT", false, 0));
        _columnsFixtures.put("local_command", new TableInfo.Column("local_command", "INTEGER", true, 0));
        _columnsFixtures.put("visitor_command", new TableInfo.Column("visitor_command", "INTEGER", true, 0));
        _columnsFixtures.put("local_score", new TableInfo.Column("local_score", "INTEGER", true, 0));
        _columnsFixtures.put("visitor_score", new TableInfo.Column("visitor_score", "INTEGER", true, 0));
        _columnsFixtures.put("lc_p", new TableInfo.Column("lc_p", "INTEGER", true, 0));
        _columnsFixtures.put("vc_p", new TableInfo.Column("vc_p", "INTEGER", true, 0));
        _columnsFixtures.put("stadium", new TableInfo.Column("stadium", "TEXT", false, 0));
        _columnsFixtures.put("start_date", new TableInfo.Column("start_date", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFixtures = new HashSet<TableInfo.ForeignKey>(3);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. ON DELETE comes before ON UPDATE
        // here, the reverse of the SQL text.
        _foreignKeysFixtures.add(new TableInfo.ForeignKey("commands", "CASCADE", "NO ACTION",Arrays.asList("local_command"),Arrays.asList("id")));
        _foreignKeysFixtures.add(new TableInfo.ForeignKey("commands", "CASCADE", "NO ACTION",Arrays.asList("visitor_command"),Arrays.asList("id")));
        _foreignKeysFixtures.add(new TableInfo.ForeignKey("rounds", "CASCADE", "NO ACTION",Arrays.asList("round"),Arrays.asList("id")));
        // All three non-unique indices must exist under these exact names, matching the CREATE
        // INDEX statements for fixtures.
        final HashSet<TableInfo.Index> _indicesFixtures = new HashSet<TableInfo.Index>(3);
        _indicesFixtures.add(new TableInfo.Index("index_fixtures_local_command", false, Arrays.asList("local_command")));
        _indicesFixtures.add(new TableInfo.Index("index_fixtures_visitor_command", false, Arrays.asList("visitor_command")));
        _indicesFixtures.add(new TableInfo.Index("index_fixtures_round", false, Arrays.asList("round")));
        final TableInfo _infoFixtures = new TableInfo("fixtures", _columnsFixtures, _foreignKeysFixtures, _indicesFixtures);
        final TableInfo _existingFixtures = TableInfo.read(_db, "fixtures");
        if (! _infoFixtures.equals(_existingFixtures)) {
          throw new IllegalStateException("Migration didn't properly handle fixtures(com.zallario.fapi.copa.predictor.vo.model.Fixture).\n"
                  + " Expected:\n" + _infoFixtures + "\n"
                  + " Found:\n" + _existingFixtures);
        }
        final HashMap<String, TableInfo.Column> _columnsCommands = new HashMap<String, TableInfo.Column>(3);
        _columnsCommands.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCommands.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0));
        _columnsCommands.put("iso_code", new TableInfo.Column("iso_code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommands = new HashSet<TableInfo.ForeignKey>(1);
        // Expects commands.group_id to reference groups.id with a cascading delete, as declared in
        // the CREATE TABLE statement.
        _foreignKeysCommands.add(new TableInfo.ForeignKey("groups", "CASCADE", "NO ACTION",Arrays.asList("group_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCommands = new HashSet<TableInfo.Index>(1);
        _indicesCommands.add(new TableInfo.Index("index_commands_group_id", false, Arrays.asList("group_id")));
        final TableInfo _infoCommands = new TableInfo("commands", _columnsCommands, _foreignKeysCommands, _indicesCommands);
        final TableInfo _existingCommands = TableInfo.read(_db, "commands");
        if (! _infoCommands.equals(_existingCommands)) {
          throw new IllegalStateException("Migration didn't properly handle commands(com.zallario.fapi.copa.predictor.vo.model.Command).\n"
                  + " Expected:\n" + _infoCommands + "\n"
                  + " Found:\n" + _existingCommands);
        }
        final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(2);
        _columnsGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGroups.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroups = new TableInfo("groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
        final TableInfo _existingGroups = TableInfo.read(_db, "groups");
        if (! _infoGroups.equals(_existingGroups)) {
          throw new IllegalStateException("Migration didn't properly handle groups(com.zallario.fapi.copa.predictor.vo.model.Group).\n"
                  + " Expected:\n" + _infoGroups + "\n"
                  + " Found:\n" + _existingGroups);
        }
        final HashMap<String, TableInfo.Column> _columnsRounds = new HashMap<String, TableInfo.Column>(2);
        _columnsRounds.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // isCurrent must be NOT NULL INTEGER, so a migration that adds it as a nullable column
        // fails this check.
        _columnsRounds.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRounds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRounds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRounds = new TableInfo("rounds", _columnsRounds, _foreignKeysRounds, _indicesRounds);
        final TableInfo _existingRounds = TableInfo.read(_db, "rounds");
        if (! _infoRounds.equals(_existingRounds)) {
          throw new IllegalStateException("Migration didn't properly handle rounds(com.zallario.fapi.copa.predictor.vo.model.Round).\n"
                  + " Expected:\n" + _infoRounds + "\n"
                  + " Found:\n" + _existingRounds);
        }
        final HashMap<String, TableInfo.Column> _columnsTables = new HashMap<String, TableInfo.Column>(2);
        _columnsTables.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTables.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTables = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTables.add(new TableInfo.ForeignKey("groups", "CASCADE", "NO ACTION",Arrays.asList("group_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTables = new HashSet<TableInfo.Index>(1);
        _indicesTables.add(new TableInfo.Index("index_tables_group_id", false, Arrays.asList("group_id")));
        final TableInfo _infoTables = new TableInfo("tables", _columnsTables, _foreignKeysTables, _indicesTables);
        final TableInfo _existingTables = TableInfo.read(_db, "tables");
        if (! _infoTables.equals(_existingTables)) {
          throw new IllegalStateException("Migration didn't properly handle tables(com.zallario.fapi.copa.predictor.vo.model.Table).\n"
                  + " Expected:\n" + _infoTables + "\n"
                  + " Found:\n" + _existingTables);
        }
        // The initial capacity of 13 equals the number of tables_rows columns checked below.
        final HashMap<String, TableInfo.Column> _columnsTablesRows = new HashMap<String, TableInfo.Column>(13);
        _columnsTablesRows.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTablesRows.put("command_id", new TableInfo.Column("command_id", "INTEGER", true, 0));
        _columnsTablesRows.put("table_id", new TableInfo.Column("table_id", "INTEGER", true, 0));
        _columnsTablesRows.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsTablesRows.put("matches_played", new TableInfo.Column("matches_played", "INTEGER", true, 0));
        _columnsTablesRows.put("wins", new TableInfo.Column("wins", "INTEGER", true, 0));
        _columnsTablesRows.put("draws", new TableInfo.Column("draws", "INTEGER", true, 0));
        _columnsTablesRows.put("losts", new TableInfo.Column("losts", "INTEGER", true, 0));
        _columnsTablesRows.put("goals_for", new TableInfo.Column("goals_for", "INTEGER", true, 0));
        _columnsTablesRows.put("goals_against", new TableInfo.Column("goals_against", "INTEGER", true, 0));
        _columnsTablesRows.put("points", new TableInfo.Column("points", "INTEGER", true, 0));
        _columnsTablesRows.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsTablesRows.put("metric", new TableInfo.Column("metric", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablesRows = new HashSet<TableInfo.ForeignKey>(2);
        // Both parents of tables_rows are checked: tables through table_id and commands through
        // command_id.
        _foreignKeysTablesRows.add(new TableInfo.ForeignKey("tables", "CASCADE", "NO ACTION",Arrays.asList("table_id"),Arrays.asList("id")));
        _foreignKeysTablesRows.add(new TableInfo.ForeignKey("commands", "CASCADE", "NO ACTION",Arrays.asList("command_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTablesRows = new HashSet<TableInfo.Index>(3);
        // The index on the primary-key column id is part of the expected set, so removing it from
        // the real table would fail validation.
        _indicesTablesRows.add(new TableInfo.Index("index_tables_rows_id", false, Arrays.asList("id")));
        _indicesTablesRows.add(new TableInfo.Index("index_tables_rows_command_id", false, Arrays.asList("command_id")));
        _indicesTablesRows.add(new TableInfo.Index("index_tables_rows_table_id", false, Arrays.asList("table_id")));
        final TableInfo _infoTablesRows = new TableInfo("tables_rows", _columnsTablesRows, _foreignKeysTablesRows, _indicesTablesRows);
        final TableInfo _existingTablesRows = TableInfo.read(_db, "tables_rows");
        if (! _infoTablesRows.equals(_existingTablesRows)) {
          throw new IllegalStateException("Migration didn't properly handle tables_rows(com.zallario.fapi.copa.predictor.vo.model.TableRow).\n"
                  + " Expected:\n" + _infoTablesRows + "\n"
                  + " Found:\n" + _existingTablesRows);
        }
        // ads has no foreign keys or indices. Its NOT NULL columns are only id and priority.
        final HashMap<String, TableInfo.Column> _columnsAds = new HashMap<String, TableInfo.Column>(5);
        _columnsAds.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAds.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
        _columnsAds.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        _columnsAds.put("adPackage", new TableInfo.Column("adPackage", "TEXT", false, 0));
        _columnsAds.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAds = new TableInfo("ads", _columnsAds, _foreignKeysAds, _indicesAds);
        final TableInfo _existingAds = TableInfo.read(_db, "ads");
        if (! _infoAds.equals(_existingAds)) {
          throw new IllegalStateException("Migration didn't properly handle ads(com.zallario.fapi.copa.predictor.vo.model.ad.Ad).\n"
                  + " Expected:\n" + _infoAds + "\n"
                  + " Found:\n" + _existingAds);
        }
        final HashMap<String, TableInfo.Column> _columnsAdNames = new HashMap<String, TableInfo.Column>(3);
        // Key positions follow PRIMARY KEY(adId, iso_code): adId is 1 and iso_code is 2. A table
        // keyed as (iso_code, adId) would therefore not match.
        _columnsAdNames.put("iso_code", new TableInfo.Column("iso_code", "TEXT", true, 2));
        _columnsAdNames.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAdNames.put("adId", new TableInfo.Column("adId", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdNames = new HashSet<TableInfo.ForeignKey>(1);
        // A cascading delete from ads is expected, so removing an ad must also remove its names
        // after a migration.
        _foreignKeysAdNames.add(new TableInfo.ForeignKey("ads", "CASCADE", "NO ACTION",Arrays.asList("adId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAdNames = new HashSet<TableInfo.Index>(2);
        _indicesAdNames.add(new TableInfo.Index("index_ad_names_adId", false, Arrays.asList("adId")));
        _indicesAdNames.add(new TableInfo.Index("index_ad_names_iso_code", false, Arrays.asList("iso_code")));
        final TableInfo _infoAdNames = new TableInfo("ad_names", _columnsAdNames, _foreignKeysAdNames, _indicesAdNames);
        final TableInfo _existingAdNames = TableInfo.read(_db, "ad_names");
        if (! _infoAdNames.equals(_existingAdNames)) {
          throw new IllegalStateException("Migration didn't properly handle ad_names(com.zallario.fapi.copa.predictor.vo.model.names.AdName).\n"
                  + " Expected:\n" + _infoAdNames + "\n"
                  + " Found:\n" + _existingAdNames);
        }
      }
    }, "e4d9dec19d06a49a87f62c821a705f8a", "12b9a6a49a3603b04c7b97779fa0227a");
    // The database file name comes from the Room configuration; with SupportSQLiteOpenHelper a
    // null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the helper;
    // this method only supplies the name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose changes observers can be told about. A table left out of this list
  // would not trigger them.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "increments","config","fixtures","commands","groups","rounds","tables","tables_rows","ads","ad_names");
  }

  // Empties every table but keeps the schema and room_master_table. It refuses to run on the main
  // thread, and any failure rolls the transaction back.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Decides how foreign keys are kept from failing mid-wipe: deferred checking on API 21 and up,
    // switching enforcement off below that.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores foreign_keys changes inside a transaction, so enforcement must be turned
      // off before the transaction begins.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All DELETEs share one transaction, so the tables are either all emptied or, on failure,
      // all left as they were.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The deletes follow the table list used everywhere else. Any cascades only remove rows that
      // a later DELETE in this list would remove anyway.
      _db.execSQL("DELETE FROM `increments`");
      _db.execSQL("DELETE FROM `config`");
      _db.execSQL("DELETE FROM `fixtures`");
      _db.execSQL("DELETE FROM `commands`");
      _db.execSQL("DELETE FROM `groups`");
      _db.execSQL("DELETE FROM `rounds`");
      _db.execSQL("DELETE FROM `tables`");
      _db.execSQL("DELETE FROM `tables_rows`");
      _db.execSQL("DELETE FROM `ads`");
      _db.execSQL("DELETE FROM `ad_names`");
      // Without this mark, endTransaction in the finally block rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, committing or rolling back depending on whether
      // the transaction was marked successful.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement after the transaction on older devices, including when a delete
        // threw, so the connection is not left with foreign keys off.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint moves write-ahead-log pages into the main file; the result cursor is
      // closed straight away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. When a caller's outer transaction is still
      // open, the space is left to be reclaimed later.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lazily creates the DAO using double-checked locking. The common path reads the volatile field
  // without locking, and only the first callers take the lock on this database.
  @Override
  public IncrementDao getIncrementDao() {
    if (_incrementDao != null) {
      return _incrementDao;
    } else {
      // Locking on this instance serialises the first creation across all DAO getters, since they
      // share one monitor.
      synchronized(this) {
        // The second null check stops a thread that waited for the lock from building another DAO
        // after the first thread already stored one.
        if(_incrementDao == null) {
          // The DAO receives this database, so each getter returns an object tied to this instance
          // and its connection.
          _incrementDao = new IncrementDao_Impl(this);
        }
        return _incrementDao;
      }
    }
  }

  // Same lazy, once-only creation as the other getters. Later calls return the stored instance
  // without locking.
  @Override
  public AppConfigDao getAppConfigDao() {
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      synchronized(this) {
        if(_appConfigDao == null) {
          _appConfigDao = new AppConfigDao_Impl(this);
        }
        return _appConfigDao;
      }
    }
  }

  @Override
  public FixtureDao getFixtureDao() {
    if (_fixtureDao != null) {
      return _fixtureDao;
    } else {
      synchronized(this) {
        if(_fixtureDao == null) {
          _fixtureDao = new FixtureDao_Impl(this);
        }
        return _fixtureDao;
      }
    }
  }

  @Override
  public CommandDao getCommandDao() {
    if (_commandDao != null) {
      return _commandDao;
    } else {
      synchronized(this) {
        if(_commandDao == null) {
          _commandDao = new CommandDao_Impl(this);
        }
        return _commandDao;
      }
    }
  }

  @Override
  public GroupDao getGroupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public RoundDao getRoundDao() {
    if (_roundDao != null) {
      return _roundDao;
    } else {
      synchronized(this) {
        if(_roundDao == null) {
          _roundDao = new RoundDao_Impl(this);
        }
        return _roundDao;
      }
    }
  }

  @Override
  public TableDao getTableDao() {
    if (_tableDao != null) {
      return _tableDao;
    } else {
      synchronized(this) {
        if(_tableDao == null) {
          _tableDao = new TableDao_Impl(this);
        }
        return _tableDao;
      }
    }
  }

  @Override
  public TableRowDao getTableRowDao() {
    if (_tableRowDao != null) {
      return _tableRowDao;
    } else {
      synchronized(this) {
        if(_tableRowDao == null) {
          _tableRowDao = new TableRowDao_Impl(this);
        }
        return _tableRowDao;
      }
    }
  }

  @Override
  public AdDao getAdDao() {
    if (_adDao != null) {
      return _adDao;
    } else {
      synchronized(this) {
        if(_adDao == null) {
          _adDao = new AdDao_Impl(this);
        }
        return _adDao;
      }
    }
  }

  // The final getter follows the same pattern, so at most one AdsNamesDao_Impl exists per database
  // instance.
  @Override
  public AdsNamesDao getAdsNamesDao() {
    if (_adsNamesDao != null) {
      return _adsNamesDao;
    } else {
      synchronized(this) {
        if(_adsNamesDao == null) {
          _adsNamesDao = new AdsNamesDao_Impl(this);
        }
        return _adsNamesDao;
      }
    }
  }
}
