/*
 * Drives the main screen from two view models. MainActivityViewModel supplies the rounds and the
 * promo ads. ConfigViewModel holds the current round and the current state (matches or tables),
 * which the spinner and the bottom bar write. Observers of both values call showCurrentScreen,
 * which asks NavigationController to swap fragments only when the screen to show really changes.
 * Remote config values observed here update Config.updateTime, the share message and the ads flag,
 * and a change to the ads flag or the ad list rebuilds the options menu.
 */
package com.zallario.fapi.copa.predictor.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zallario.fapi.copa.predictor.Config;
import com.zallario.fapi.copa.predictor.R;
import com.zallario.fapi.copa.predictor.ui.navigation.NavigationController;
import com.zallario.fapi.copa.predictor.viewmodels.AnalyticsViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.ConfigViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.FCMViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.GlobalViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.MainActivityViewModel;
import com.zallario.fapi.copa.predictor.vo.model.Round;
import com.zallario.fapi.copa.predictor.vo.model.ui.AdUI;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Rounds on top, the current screen below, matches and tables at the bottom; the options menu
 * resets predictions, shares, and lists the promo ads.
 */
public class MainActivity extends BaseActivity {
    /**
     * Group id for the per-ad menu items; onOptionsItemSelected uses it to tell ad items apart. It
     * must differ from any group used in R.menu.main.
     */
    private static final int ADS_GROUP = 1;

    @Inject
    NavigationController navigationController;

    private MainActivityViewModel mainActivityViewModel;
    private ConfigViewModel configViewModel;
    private Spinner roundsSpinner;
    private BottomNavigationView bottomNavigation;
    /**
     * Kept in spinner order, so a selected position indexes straight into it. Replaced on each
     * rounds update.
     */
    private List<Round> rounds = new ArrayList<>();
    /**
     * Starts empty so the menu can be built before the ads arrive.
     */
    private List<AdUI> menuAds = new ArrayList<>();
    /**
     * The last screen handed to NavigationController: the STATE_TABLE value for tables, or a Round
     * for matches. Compared with equals to skip repeats.
     */
    private Object shownScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both view models are scoped to this activity, so they outlive a recreation.
        mainActivityViewModel = ViewModelProviders.of(this, viewModelFactory).get(MainActivityViewModel.class);
        configViewModel = ViewModelProviders.of(this, viewModelFactory).get(ConfigViewModel.class);
        // Only on a fresh start; after recreation the fragment manager restores the fragment that
        // was showing.
        if (savedInstanceState == null) {
            navigationController.navigateToEmpty();
        }

        roundsSpinner = findViewById(R.id.rounds);
        roundsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Round round = rounds.get(position);
                // A selection also fires after showRounds calls setSelection. This equals check
                // stops that selection from writing the same round back. The first view model gets
                // only the id, while ConfigViewModel keeps the whole Round.
                if (!round.equals(configViewModel.getCurrentRoundValue())) {
                    mainActivityViewModel.setNewCurrentRound(round.id);
                    configViewModel.setCurrentRound(round);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Each emission rebuilds the spinner through showRounds.
        mainActivityViewModel.getRounds().observe(this, this::showRounds);

        bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            // Any item other than nav_tables maps to the matches state. Returning true lets the
            // bar mark the tapped item as checked.
            configViewModel.setCurrentState(item.getItemId() == R.id.nav_tables
                    ? ConfigViewModel.STATE_TABLE : ConfigViewModel.STATE_MATCHES);
            return true;
        });
        // Both observers call the same method, which reads the latest value of each, so it does
        // not matter which one fired.
        configViewModel.getCurrentRound().observe(this, round -> showCurrentScreen());
        configViewModel.getCurrentState().observe(this, state -> showCurrentScreen());

        // The server sync runs on GlobalViewModel's timer while its data is observed.
        ViewModelProviders.of(this, viewModelFactory).get(GlobalViewModel.class).getData().observe(this, resource -> {
        });
        // Each config observer ignores null, so the earlier setting stays until a value exists.
        // update_time goes into the static Config field, not into a view model.
        configViewModel.getIntConfig("update_time").observe(this, config -> {
            if (config != null) Config.updateTime = config.getValue();
        });
        configViewModel.getStringConfig("share_message").observe(this, config -> {
            if (config != null) configViewModel.setCurrentShareMessage(config.getValue());
        });
        configViewModel.getBooleanConfig("ads_enabled").observe(this, config -> {
            if (config != null) configViewModel.changeAdsConfig(config.getValue());
        });
        // Only invalidates the menu; onCreateOptionsMenu reads the flag's value itself.
        configViewModel.getIsAdEnabled().observe(this, enabled -> invalidateOptionsMenu());
        mainActivityViewModel.getMenuAds(getPackageManager()).observe(this, ads -> {
            // The list is stored before invalidating because the menu is built later from this
            // field.
            menuAds = ads;
            invalidateOptionsMenu();
        });

        ViewModelProviders.of(this, viewModelFactory).get(FCMViewModel.class).saveToken(this);
    }

    /**
     * Selects the last round flagged isCurrent, or the first round when none is flagged. An empty
     * list selects nothing and leaves the current round as it was. For example, rounds [R1, R2
     * current, R3] put R2 at position 1 and make it the current round.
     */
    private void showRounds(List<Round> list) {
        rounds = list;
        List<String> names = new ArrayList<>();
        Round current = list.isEmpty() ? null : list.get(0);
        for (Round round : list) {
            names.add(round.getRoundName(this));
            if (round.isCurrent) current = round;
        }
        // A new adapter resets the spinner to position 0 until setSelection below runs.
        roundsSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        if (current != null) {
            // indexOf uses equals on an object taken from this same list, so the position always
            // exists.
            roundsSpinner.setSelection(list.indexOf(current));
            configViewModel.setCurrentRound(current);
        }
    }

    private void showCurrentScreen() {
        boolean tables = configViewModel.getCurrentStateValue() == ConfigViewModel.STATE_TABLE;
        // Checks the bar item directly, so the tab matches the state even when the state was not
        // set by a tap.
        bottomNavigation.getMenu().findItem(tables ? R.id.nav_tables : R.id.nav_matches).setChecked(true);
        // The spinner is hidden on the tables screen because navigateToTables takes no round.
        roundsSpinner.setVisibility(tables ? View.GONE : View.VISIBLE);
        Round round = configViewModel.getCurrentRoundValue();
        // The round and the state both call in here; a screen already shown is not built again.
        Object screen = tables ? ConfigViewModel.STATE_TABLE : round;
        // A null round in the matches state means no rounds have loaded, so the current screen
        // stays. Example: matches for R2 is shown and the state turns to tables. The screen
        // becomes STATE_TABLE, which differs, so tables are shown. Switching back compares R2 with
        // STATE_TABLE and rebuilds the matches screen for R2.
        if (screen == null || screen.equals(shownScreen)) return;
        shownScreen = screen;
        if (tables) {
            navigationController.navigateToTables();
        } else {
            navigationController.navigateToMatches(round);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Boolean.TRUE.equals treats a flag that has no value yet as disabled.
        if (Boolean.TRUE.equals(configViewModel.getIsAdEnabled().getValue())) {
            for (AdUI ad : menuAds) {
                // Each ad gets an item in ADS_GROUP with id Menu.NONE, carrying a market details
                // intent for ad.ad.adPackage. The group, not the id, identifies these items later.
                menu.add(ADS_GROUP, Menu.NONE, Menu.NONE, ad.getName()).setIntent(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + ad.ad.adPackage)));
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reset) {
            // The empty Bundle sends the event with no parameters.
            mainActivityViewModel.resetApplicationData();
            ViewModelProviders.of(this, viewModelFactory).get(AnalyticsViewModel.class)
                    .logEvent("reset_predictions", new Bundle());
            return true;
        } else if (item.getItemId() == R.id.action_share) {
            // Shares the message last set from the share_message config. The chooser uses the menu
            // item's title as its heading.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, configViewModel.getCurrentShareMessageValue());
            startActivity(Intent.createChooser(share, item.getTitle()));
            return true;
        } else if (item.getGroupId() == ADS_GROUP) {
            // Starts the intent attached to the item in onCreateOptionsMenu.
            startActivity(item.getIntent());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
