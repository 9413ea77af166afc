/*
 * Copies the three app-id-39 config files into a temporary folder and serves that folder with
 * ServerStub, so a test can edit a file while the app runs. Config.updateTime and the server
 * config's reload period are both shortened so reloads fall within the waits. tearDown stops the
 * server and restores the static. The menu is read by building a new options menu each time, so it
 * reflects the activity's current data.
 */
package com.zallario.fapi.copa.predictor.ui;

import static com.zallario.fapi.copa.predictor.TestSupport.database;
import static com.zallario.fapi.copa.predictor.TestSupport.idleUntil;
import static com.zallario.fapi.copa.predictor.TestSupport.onDisk;
import static com.zallario.fapi.copa.predictor.ui.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.Menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.zallario.fapi.copa.predictor.Config;
import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.viewmodels.ConfigViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.GlobalViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import server.ServerStub;

/**
 * The started app syncs config, ads and ad names from the server replacement, shows the ads in its
 * menu, picks up a changed file on a later reload, and stops listening once closed.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ServerStub server;
    private Path data;

    @Before
    public void setUp() throws Exception {
        // Files sit in a "config" folder and the server serves its parent, so request paths begin
        // with "config/".
        data = folder.newFolder("config").toPath();
        for (String name : new String[]{"app_config_39.json", "ads_39.json", "ad_names_39.json"}) {
            Files.copy(Paths.get("stubs/data/config", name), data.resolve(name));
        }
        // Short periods, so the next reloads come soon: the app starts on one, the server's config
        // sets the other.
        Config.updateTime = 500;
        // Turns the config's 300000 into 400, the value Config.updateTime is later expected to
        // take from the server.
        replace("app_config_39.json", "300000", "400");
        server = ServerStub.start(8765, data.getParent());
    }

    @After
    public void tearDown() {
        server.stop();
        // Config.updateTime is static, so it is put back for the tests that run after this one.
        Config.updateTime = 60000;
    }

    /**
     * Replaces every occurrence of from in the file, reading and writing UTF-8.
     */
    private void replace(String file, String from, String to) throws Exception {
        Path path = data.resolve(file);
        Files.write(path, new String(Files.readAllBytes(path), StandardCharsets.UTF_8).replace(from, to)
                .getBytes(StandardCharsets.UTF_8));
    }

    private static List<String> menu(MainActivity activity) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        return titles;
    }

    @Test
    public void configAdsAndNamesArriveAndAChangeFollows() throws Exception {
        GlobalViewModel global;
        try (ActivityController<MainActivity> controller = start()) {
            MainActivity activity = controller.get();
            global = ViewModelProviders.of(activity).get(GlobalViewModel.class);
            // "Match Quiz" appears once the ad names are loaded.
            idleUntil(() -> menu(activity).contains("Match Quiz"), 20000);
            // Two fixed entries come first, then one entry per ad.
            assertEquals(List.of("Share", "Reset predictions", "Football Scores", "Match Quiz"), menu(activity));
            AppDatabase db = database();
            // Row counts match the copied stub files: 3 config rows, 2 ads and 4 ad names.
            assertEquals(3, onDisk(() -> db.getAppConfigDao().getData()).size());
            assertEquals(2, onDisk(() -> db.getAdDao().getData()).size());
            assertEquals(4, onDisk(() -> db.getAdsNamesDao().getData()).size());
            // The period from the server's config has replaced the 500 set in setUp.
            assertEquals(400, Config.updateTime);
            assertEquals("Think you can call every match? Predict the tournament with me!",
                    activity.viewModelFactory.create(ConfigViewModel.class).getCurrentShareMessageValue());

            // The renamed ad reaches the menu on a later reload, without a restart.
            replace("ad_names_39.json", "\"Match Quiz\"", "\"Match Quiz Live\"");
            idleUntil(() -> menu(activity).contains("Match Quiz Live"), 20000);

            // With every quoted "true" in the app config set to "false", only the two fixed
            // entries remain.
            replace("app_config_39.json", "\"true\"", "\"false\"");
            idleUntil(() -> menu(activity).size() == 2, 20000);
        }
        // Closing the app clears its view model, which stops listening to the stored increments.
        Field increments = GlobalViewModel.class.getDeclaredField("app_increments");
        // app_increments is private, so it is read by reflection.
        increments.setAccessible(true);
        assertFalse(((LiveData<?>) increments.get(global)).hasObservers());
    }
}
