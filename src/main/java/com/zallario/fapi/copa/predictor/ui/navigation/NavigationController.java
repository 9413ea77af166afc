/*
 * Swaps the single fragment shown in MainActivity's container. For matches and tables it also sets
 * the title through UiPresenter and reports the screen name to AnalyticsViewModel. The activity
 * comes in through the constructor, but presenter is injected into the field afterwards.
 * navigateToMatches and navigateToTables need that field set; navigateToEmpty uses neither.
 */
package com.zallario.fapi.copa.predictor.ui.navigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zallario.fapi.copa.predictor.R;
import com.zallario.fapi.copa.predictor.ui.MainActivity;
import com.zallario.fapi.copa.predictor.ui.common.UiPresenter;
import com.zallario.fapi.copa.predictor.ui.fragments.EmptyFragment;
import com.zallario.fapi.copa.predictor.ui.fragments.SingleMatchesFragment;
import com.zallario.fapi.copa.predictor.ui.fragments.SingleTableFragment;
import com.zallario.fapi.copa.predictor.viewmodels.AnalyticsViewModel;
import com.zallario.fapi.copa.predictor.vo.model.Round;

import javax.inject.Inject;

/**
 * Shows one screen at a time in MainActivity's container.
 */
public class NavigationController {
    private final MainActivity mainActivity;

    @Inject
    UiPresenter presenter;

    @Inject
    public NavigationController(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void navigateToEmpty() {
        show(new EmptyFragment());
    }

    public void navigateToMatches(Round round) {
        show(SingleMatchesFragment.create(round.id));
        presenter.setTitle(round.getRoundName(mainActivity));
        // The name carries the round id, so round 3 is reported as matches_round_3.
        reportScreen("matches_round_" + round.id, SingleMatchesFragment.class);
    }

    public void navigateToTables() {
        show(new SingleTableFragment());
        presenter.setTitle(mainActivity.getString(R.string.tables));
        reportScreen("tables", SingleTableFragment.class);
    }

    private void reportScreen(String screenName, Class<? extends Fragment> screen) {
        // The view model is scoped to the activity, so every report goes through the same
        // AnalyticsViewModel.
        ViewModelProviders.of(mainActivity, mainActivity.viewModelFactory).get(AnalyticsViewModel.class)
                .setScreenName(mainActivity, screenName, screen.getSimpleName());
    }

    private void show(Fragment fragment) {
        // replace drops whatever fragment holds the container. commitAllowingStateLoss lets the
        // swap go ahead even after the activity saved its state, but then the change is lost if
        // that state is restored.
        mainActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }
}
