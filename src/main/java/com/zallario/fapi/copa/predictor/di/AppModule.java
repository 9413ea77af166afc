/*
 * Supplies the application's shared singletons: a Retrofit-backed WebService, Firebase Analytics,
 * default SharedPreferences, the Room database with each DAO taken from it, and a named integer
 * app id. The Application bound in AppComponent feeds the first four providers. Every DAO provider
 * depends on provideDb, so the database is built before any DAO is handed out. ViewModelModule is
 * pulled in through the includes list.
 */
package com.zallario.fapi.copa.predictor.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.room.Room;

import com.zallario.fapi.copa.predictor.R;
import com.zallario.fapi.copa.predictor.api.WebService;
import com.zallario.fapi.copa.predictor.db.AppDatabase;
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
import com.zallario.fapi.copa.predictor.util.LiveDataCallAdapterFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@dagger.Module(includes = ViewModelModule.class)
class AppModule {
    @Singleton @Provides
    WebService provideWebService(Application app) {

        // One value, in seconds, sets both the read and the connect timeout, so changing it
        // changes both waits.
        int timeout = 5;
        // With zero idle connections allowed and a one-nanosecond keep-alive, the pool keeps no
        // idle sockets, so each request opens a new connection.
        ConnectionPool pool = new ConnectionPool(0, 1, TimeUnit.NANOSECONDS);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(timeout, TimeUnit.SECONDS)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .connectionPool(pool)
                .retryOnConnectionFailure(true)
                .build();

        // The base URL comes from the api_domain string resource, the scalars converter hands
        // bodies over as plain values such as String, and LiveDataCallAdapterFactory adapts the
        // return types of WebService methods.
        return new Retrofit.Builder()
                .baseUrl(app.getResources().getString(R.string.api_domain))
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(WebService.class);
    }

    @Singleton @Provides FirebaseAnalytics provideAnalytics(Application app) {
        return FirebaseAnalytics.getInstance(app.getApplicationContext());
    }

    @Singleton @Provides SharedPreferences provideSharedPreferences(Application app) {
        return PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext());
    }


    /**
     * Opens app_database.db, upgrades older files through MIGRATION_1_2 and runs onCreateCallback
     * when Room first creates the file; a version jump with no matching migration makes Room fail
     * at open.
     */
    @Singleton @Provides AppDatabase provideDb(Application app) {
        return Room.databaseBuilder(app, AppDatabase.class, "app_database.db")
                .addMigrations(AppDatabase.MIGRATION_1_2)
                .addCallback(AppDatabase.onCreateCallback)
                .build();
    }

    /**
     * Each DAO provider only asks the singleton database for its DAO, so all DAOs work on the same
     * AppDatabase.
     */
    @Singleton
    @Provides
    IncrementDao provideIncrementDao(AppDatabase db) {
        return db.getIncrementDao();
    }

    @Singleton
    @Provides
    AppConfigDao provideAppConfigDao(AppDatabase db) {
        return db.getAppConfigDao();
    }


    @Singleton @Provides
    GroupDao provideGroupDao(AppDatabase db) {
        return db.getGroupDao();
    }

    @Singleton @Provides
    RoundDao provideRoundDao(AppDatabase db) {
        return db.getRoundDao();
    }

    @Singleton @Provides
    FixtureDao provideFixtureDao(AppDatabase db) {
        return db.getFixtureDao();
    }

    @Singleton @Provides
    TableDao provideTableDao(AppDatabase db) {
        return db.getTableDao();
    }

    @Singleton @Provides
    TableRowDao provideTableRowDao(AppDatabase db) {
        return db.getTableRowDao();
    }

    @Singleton @Provides
    CommandDao provideCommandDao(AppDatabase db) {
        return db.getCommandDao();
    }

    @Singleton @Provides
    AdDao provideAdDao(AppDatabase db) {
        return db.getAdDao();
    }

    @Singleton @Provides
    AdsNamesDao provideAdsNamesDao(AppDatabase db) {
        return db.getAdsNamesDao();
    }

    @Singleton @Provides
    @Named("app_id") int provideAppId() {
        return 39;
    }
}
