/*
 * Declares the Room database over ten entity tables, with one DAO accessor per table, a version 1
 * to 2 migration and a creation callback that seeds the data. On first creation the callback fills
 * groups, rounds, tables, the teams in commands, standings rows and 26 fixtures over seven rounds.
 * An existing version 1 database instead runs MIGRATION_1_2, which rewrites two knockout fixture
 * labels so that fixtures 23 and 24 end with the same labels on both paths. The migration and the
 * callback take effect only once they are passed to the Room builder.
 */
package com.zallario.fapi.copa.predictor.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zallario.fapi.copa.predictor.db.dao.AdDao;
import com.zallario.fapi.copa.predictor.db.dao.CommandDao;
import com.zallario.fapi.copa.predictor.db.dao.FixtureDao;
import com.zallario.fapi.copa.predictor.db.dao.GroupDao;
import com.zallario.fapi.copa.predictor.db.dao.IncrementDao;
import com.zallario.fapi.copa.predictor.db.dao.RoundDao;
import com.zallario.fapi.copa.predictor.db.dao.TableDao;
import com.zallario.fapi.copa.predictor.db.dao.TableRowDao;
import com.zallario.fapi.copa.predictor.db.dao.config.AppConfigDao;
import com.zallario.fapi.copa.predictor.db.dao.names.AdsNamesDao;
import com.zallario.fapi.copa.predictor.vo.model.Command;
import com.zallario.fapi.copa.predictor.vo.model.Fixture;
import com.zallario.fapi.copa.predictor.vo.model.Group;
import com.zallario.fapi.copa.predictor.vo.model.Increment;
import com.zallario.fapi.copa.predictor.vo.model.Round;
import com.zallario.fapi.copa.predictor.vo.model.Table;
import com.zallario.fapi.copa.predictor.vo.model.TableRow;
import com.zallario.fapi.copa.predictor.vo.model.ad.Ad;
import com.zallario.fapi.copa.predictor.vo.model.config.BaseConfig;
import com.zallario.fapi.copa.predictor.vo.model.converters.DateTypeConverter;
import com.zallario.fapi.copa.predictor.vo.model.names.AdName;

import timber.log.Timber;

@Database(
    entities = {
        Increment.class,
        BaseConfig.class,
        Fixture.class,
        Command.class,
        Group.class,
        Round.class,
        Table.class,
        TableRow.class,
        Ad.class,
        AdName.class},
    version = 2)
@TypeConverters(DateTypeConverter.class)
public abstract class AppDatabase extends RoomDatabase {
    // Room supplies the implementations of these abstract getters.
    public abstract IncrementDao getIncrementDao();
    public abstract AppConfigDao getAppConfigDao();
    public abstract FixtureDao getFixtureDao();
    public abstract CommandDao getCommandDao();
    public abstract GroupDao getGroupDao();
    public abstract RoundDao getRoundDao();
    public abstract TableDao getTableDao();
    public abstract TableRowDao getTableRowDao();
    public abstract AdDao getAdDao();
    public abstract AdsNamesDao getAdsNamesDao();

    // Room runs this only when opening a database whose stored version is 1 with this class at
    // version 2; it changes the two fixture rows and adds nothing to the schema.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // With 20 and 23, q1 sets fixture 23's vc_def_name to 'W20'. q2 sets fixture 24's
            // lc_def_name to 'W21'. Starting from version 1's values (W19 v W21, W20 v W22), fixture
            // 23 becomes W19 v W20 and fixture 24 becomes W21 v W22, as onCreateCallback seeds them.
            int matchNumber = 20;
            // matchId1 is the fixture id of the first updated row; the second update targets
            // matchId1 + 1 = 24.
            int matchId1 = 23;
            // With the int constants the concatenation yields fixed SQL: UPDATE `fixtures` SET
            // `vc_def_name` = 'W20' WHERE `id`=23.
            String q1 = "UPDATE `fixtures` SET `vc_def_name` = 'W"+matchNumber+"' WHERE `id`="+matchId1;
            // Each UPDATE touches a different row, so their order does not matter, and if a row is
            // absent its update simply changes nothing.
            database.execSQL(q1); //20
            String q2 = "UPDATE `fixtures` SET `lc_def_name` = 'W"+(matchNumber+1)+"' WHERE `id`="+(matchId1+1);
            database.execSQL(q2); //21
            // Timber.d reaches a log only when a Timber tree has been planted.
            Timber.d("MIGRATION 1_2 CALLED");
        }
    };

    // onCreate runs only when Room first creates the database file, not on upgrade, so its seed
    // must already hold what MIGRATION_1_2 writes: fixture 23 as W19 v W20 and fixture 24 as W21 v
    // W22. Any later change to the seed data needs a matching migration for existing installs.
    public static RoomDatabase.Callback onCreateCallback = new RoomDatabase.Callback() {

        // Room calls this after creating the entity tables, so the inserts can target them.
        // Fixtures 1 to 18 are rounds 1 to 3, in which each group's four teams meet each other
        // once. Fixtures 19 to 22 are round 4, 23 and 24 are round 5, 25 is round 6 and 26 is
        // round 7. Every fixture starts with both scores at -1 and lc_p and vc_p at 0.
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            // Four groups with ids 1 to 4; the fourth, named '3rd', owns table 4.
            db.execSQL("INSERT INTO `groups` (`id`, `name`) VALUES ('1', 'A'), ('2', 'B'), ('3', 'C'), ('4', '3rd')");
            // Round ids 1 to 7 match the round values used by the fixtures, and all start with
            // isCurrent 0, so no seeded round is current.
            db.execSQL("INSERT INTO `rounds` (`id`, `isCurrent`) VALUES ('1', '0'), ('2', '0'), ('3', '0'), ('4', '0'), ('5', '0'), ('6', '0'), ('7', '0')");
            // Each table is tied to the group with the same id.
            db.execSQL("INSERT INTO `tables` (`id`, `group_id`) VALUES ('1', '1'), ('2', '2'), ('3', '3'), ('4', '4')");

            // Four commands per group; these ids are what tables_rows and fixtures reference.
            db.execSQL("INSERT INTO `commands` (`id`, `group_id`, `iso_code`) VALUES ('2240', '1', 'BR'), ('2851', '1', 'BO'), ('2852', '1', 'VE'), ('2237', '1', 'PE')");
            db.execSQL("INSERT INTO `commands` (`id`, `group_id`, `iso_code`) VALUES ('2236', '2', 'AR'), ('2245', '2', 'CO'), ('2853', '2', 'PY'), ('2854', '2', 'QA')");
            db.execSQL("INSERT INTO `commands` (`id`, `group_id`, `iso_code`) VALUES ('2233', '3', 'UY'), ('2855', '3', 'EC'), ('2246', '3', 'JP'), ('957', '3', 'CL')");
            // Command 9999 sits in group 8, which has no seeded groups row and no table, so it
            // appears in no standings; every fixture from round 4 on uses it for both sides and
            // carries its pairing in lc_def_name and vc_def_name instead.
            db.execSQL("INSERT INTO `commands` (`id`, `group_id`, `iso_code`) VALUES ('9999', '8', 'ZZ')");

            // Rows 1 to 12 give each team of groups 1 to 3 a row in its group's table, with
            // positions 1 to 4 in insertion order and every counter at 0, so a freshly bound row
            // shows 0 throughout, including a goal difference of 0.
            db.execSQL("INSERT INTO `tables_rows` (`id`, `command_id`, `table_id`, `position`, `matches_played`, `wins`, `draws`, `losts`, `goals_for`, `goals_against`, `points`, `metric`) VALUES ('1', '2240', '1', '1', '0', '0', '0', '0', '0', '0', '0', '0'), ('2', '2851', '1', '2', '0', '0', '0', '0', '0', '0', '0', '0'), ('3', '2852', '1', '3', '0', '0', '0', '0', '0', '0', '0', '0'), ('4', '2237', '1', '4', '0', '0', '0', '0', '0', '0', '0', '0')");
            db.execSQL("INSERT INTO `tables_rows` (`id`, `command_id`, `table_id`, `position`, `matches_played`, `wins`, `draws`, `losts`, `goals_for`, `goals_against`, `points`, `metric`) VALUES ('5', '2236', '2', '1', '0', '0', '0', '0', '0', '0', '0', '0'), ('6', '2245', '2', '2', '0', '0', '0', '0', '0', '0', '0', '0'), ('7', '2853', '2', '3', '0', '0', '0', '0', '0', '0', '0', '0'), ('8', '2854', '2', '4', '0', '0', '0', '0', '0', '0', '0', '0')");
            db.execSQL("INSERT INTO `tables_rows` (`id`, `command_id`, `table_id`, `position`, `matches_played`, `wins`, `draws`, `losts`, `goals_for`, `goals_against`, `points`, `metric`) VALUES ('9', '2233', '3', '1', '0', '0', '0', '0', '0', '0', '0', '0'), ('10', '2855', '3', '2', '0', '0', '0', '0', '0', '0', '0', '0'), ('11', '2246', '3', '3', '0', '0', '0', '0', '0', '0', '0', '0'), ('12', '957', '3', '4', '0', '0', '0', '0', '0', '0', '0', '0')");
            // Table 4 holds only three rows, and they reuse commands 2852, 2853 and 2246, one team
            // each from groups 1, 2 and 3, so those teams appear in two tables.
            db.execSQL("INSERT INTO `tables_rows` (`id`, `command_id`, `table_id`, `position`, `matches_played`, `wins`, `draws`, `losts`, `goals_for`, `goals_against`, `points`, `metric`) VALUES ('13', '2852', '4', '1', '0', '0', '0', '0', '0', '0', '0', '0'), ('14', '2853', '4', '2', '0', '0', '0', '0', '0', '0', '0', '0'), ('15', '2246', '4', '3', '0', '0', '0', '0', '0', '0', '0', '0')");


            //round 1
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`)" +
                " VALUES ('1', '1', '2240', '2851', '-1', '-1', 'Estádio do Morumbi (São Paulo)', '1560558600000', '0', '0'), " +
                "('2', '1', '2852', '2237', '-1', '-1', 'Arena do Grêmio (Porto Alegre)', '1560625200000', '0', '0'), " +
                "('3', '1', '2236', '2245', '-1', '-1', 'Itaipava Arena Fonte Nova (Salvador)', '1560636000000', '0', '0'), " +
                "('4', '1', '2853', '2854', '-1', '-1', 'Estádio do Maracanã (Rio de Janeiro)', '1560711600000', '0', '0'), " +
                "('5', '1', '2233', '2855', '-1', '-1', 'Estádio Mineirão (Belo Horizonte)', '1560722400000', '0', '0'), " +
                "('6', '1', '2246', '957', '-1', '-1', 'Estádio do Morumbi (São Paulo)', '1560812400000', '0', '0')");

            //round 2
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`)" +
                " VALUES ('7', '2', '2851', '2237', '-1', '-1', 'Estádio do Maracanã (Rio de Janeiro)', '1560893400000', '0', '0'), " +
                "('8', '2', '2240', '2852', '-1', '-1', 'Itaipava Arena Fonte Nova (Salvador)', '1560904200000', '0', '0'), " +
                "('9', '2', '2245', '2854', '-1', '-1', 'Estádio do Morumbi (São Paulo)', '1560979800000', '0', '0'), " +
                "('10', '2', '2236', '2853', '-1', '-1', 'Estádio Mineirão (Belo Horizonte)', '1560990600000', '0', '0'), " +
                "('11', '2', '2233', '2246', '-1', '-1', 'Arena do Grêmio (Porto Alegre)', '1561071600000', '0', '0'), " +
                "('12', '2', '2855', '957', '-1', '-1', 'Itaipava Arena Fonte Nova (Salvador)', '1561158000000', '0', '0')");
            //round 3
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`)" +
                " VALUES ('13', '3', '2851', '2852', '-1', '-1', 'Estádio Mineirão (Belo Horizonte)', '1561230000000', '0', '0'), " +
                "('14', '3', '2237', '2240', '-1', '-1', 'Arena Corinthians (São Paulo)', '1561230000000', '0', '0'), " +
                "('15', '3', '2854', '2236', '-1', '-1', 'Arena do Grêmio (Porto Alegre)', '1561316400000', '0', '0'), " +
                "('16', '3', '2245', '2853', '-1', '-1', 'Itaipava Arena Fonte Nova (Salvador)', '1561316400000', '0', '0'), " +
                "('17', '3', '957', '2233', '-1', '-1', 'Estádio do Maracanã (Rio de Janeiro)', '1561417200000', '0', '0'), " +
                "('18', '3', '2855', '2246', '-1', '-1', 'Estádio Mineirão (Belo Horizonte)', '1561417200000', '0', '0')");

            //round 4
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`)" +
                " VALUES ('19', '4', '1A', '3BC', '9999', '9999', '-1', '-1', 'Arena do Grêmio (Porto Alegre)', '1561681800000', '0', '0'), " +
                "('20', '4', '2A', '2B', '9999', '9999', '-1', '-1', 'Estádio do Maracanã (Rio de Janeiro)', '1561748400000', '0', '0'), " +
                "('21', '4', '1B', '2C', '9999', '9999', '-1', '-1', 'Arena Corinthians (São Paulo)', '1561762800000', '0', '0'), " +
                "('22', '4', '1C', '3AB', '9999', '9999', '-1', '-1', 'Itaipava Arena Fonte Nova (Salvador)', '1561834800000', '0', '0')");
            //round 5
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`)" +
                " VALUES ('23', '5', 'W19', 'W20', '9999', '9999', '-1', '-1', 'Estádio Mineirão (Belo Horizonte)', '1562113800000', '0', '0'), " +
                "('24', '5', 'W21', 'W22', '9999', '9999', '-1', '-1', 'Arena do Grêmio (Porto Alegre)', '1562200200000', '0', '0')");
            //round 6
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`)" +
                " VALUES ('25', '6', 'L23', 'L24', '9999', '9999', '-1', '-1', 'Arena Corinthians (São Paulo)', '1562439600000', '0', '0')");
            //round 7
            db.execSQL("INSERT INTO `fixtures` (`id`, `round`, `lc_def_name`, `vc_def_name`, `local_command`, `visitor_command`, `local_score`, `visitor_score`, `stadium`, `start_date`, `lc_p`, `vc_p`)" +
                " VALUES ('26', '7', 'W23', 'W24', '9999', '9999', '-1', '-1', 'Estádio do Maracanã (Rio de Janeiro)', '1562529600000', '0', '0')");
        }
    };
}
