/*
 * Lists one round's match rows together with day header rows, fed by MatchesViewModel's current
 * rows. The positive button of the score dialog validates the typed numbers, saves them through
 * the view model and logs an analytics event. The round number travels in the fragment arguments
 * under ROUND, and the whole Bundle is handed to the view model. Injection happens in onAttach,
 * before any view model is created.
 */
package com.zallario.fapi.copa.predictor.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallario.fapi.copa.predictor.R;
import com.zallario.fapi.copa.predictor.binding.FragmentDataBindingComponent;
import com.zallario.fapi.copa.predictor.databinding.ItemMatchBinding;
import com.zallario.fapi.copa.predictor.viewmodels.AnalyticsViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.MatchesViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.ViewModelFactory;
import com.zallario.fapi.copa.predictor.vo.model.ui.match.DayNameUI;
import com.zallario.fapi.copa.predictor.vo.model.ui.match.IsMatchRow;
import com.zallario.fapi.copa.predictor.vo.model.ui.match.MatchRowUI;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * The matches of one round under their day headers; tapping a match asks for its score.
 */
public class SingleMatchesFragment extends Fragment {
    private static final String ROUND = "round";

    @Inject
    ViewModelFactory viewModelFactory;

    private MatchesViewModel matchesViewModel;

    /**
     * The round goes into the arguments Bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static SingleMatchesFragment create(int round) {
        SingleMatchesFragment fragment = new SingleMatchesFragment();
        Bundle args = new Bundle();
        args.putInt(ROUND, round);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injects before super.onAttach so viewModelFactory is set before any lifecycle code uses
        // it. The injector comes from the hosting activity.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built in code, with no layout file.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        MatchesAdapter adapter = new MatchesAdapter();
        list.setAdapter(adapter);

        matchesViewModel = ViewModelProviders.of(this, viewModelFactory).get(MatchesViewModel.class);
        // Passes the whole arguments Bundle; the view model reads ROUND from it.
        matchesViewModel.getRowsById(getArguments());
        matchesViewModel.getCurrentRows().observe(this, adapter::setRows);
        return list;
    }

    private void showScoreDialog(MatchRowUI row) {
        // Inflated with a null parent because the AlertDialog supplies its own container.
        View view = getLayoutInflater().inflate(R.layout.dialog_score, null);
        EditText home = view.findViewById(R.id.homeGoals);
        EditText away = view.findViewById(R.id.awayGoals);
        EditText homePenalties = view.findViewById(R.id.homePenalties);
        EditText awayPenalties = view.findViewById(R.id.awayPenalties);
        // Penalties are asked only in the knockout rounds, where the status text shows them.
        boolean knockout = row.match.round > 3;
        // For example, a match in round 5 shows the penalty fields and one in round 2 hides them.
        view.findViewById(R.id.penalties).setVisibility(knockout ? View.VISIBLE : View.GONE);
        home.setHint(row.getLocalCommandName(requireContext()));
        away.setHint(row.getVisitorCommandName(requireContext()));
        // Scores are prefilled only when both are zero or more. Otherwise both fields stay empty
        // and show the team names as hints.
        if (row.getLocalScore() >= 0 && row.getVisitorScore() >= 0) {
            home.setText(String.valueOf(row.getLocalScore()));
            away.setText(String.valueOf(row.getVisitorScore()));
        }
        // The penalty fields are filled with the stored values whether or not they are visible.
        homePenalties.setText(String.valueOf(row.match.lc_p));
        awayPenalties.setText(String.valueOf(row.match.vc_p));

        // The positive button gets a null listener here and its real listener in the show
        // listener, so a failed parse can keep the dialog open. A builder listener would dismiss
        // the dialog on any tap.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(row.getMatchTitle(requireContext()))
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Only the visible fields are parsed: two outside the knockout rounds, four inside
            // them.
            EditText[] fields = knockout
                    ? new EditText[]{home, away, homePenalties, awayPenalties}
                    : new EditText[]{home, away};
            // Sized 4 so the call below always has both penalty arguments; outside the knockout
            // rounds they stay 0. For example, entering 2 and 1 in round 2 sends 2, 1, 0, 0.
            int[] values = new int[4];
            for (int i = 0; i < fields.length; i++) {
                try {
                    // trim allows surrounding spaces. An empty or non-numeric field throws
                    // NumberFormatException.
                    values[i] = Integer.parseInt(fields[i].getText().toString().trim());
                } catch (NumberFormatException e) {
                    // Marks the first bad field and returns before saving, so the dialog stays
                    // open. Fields after that one are not checked.
                    fields[i].setError(getString(R.string.score_invalid));
                    return;
                }
            }
            matchesViewModel.setNewGoals(row.match.id, values[0], values[1], values[2], values[3]);
            Bundle event = new Bundle();
            event.putInt("fixture_id", row.match.id);
            // The analytics view model is taken from the activity, so it is the same instance
            // MainActivity logs through.
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(AnalyticsViewModel.class)
                    .logEvent("score_prediction", event);
            // Dismissed only after every field parsed and the goals were saved.
            dialog.dismiss();
        }));
        dialog.show();
    }

    private class MatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * One binding component per adapter, passed to every match row it inflates.
         */
        private final FragmentDataBindingComponent component = new FragmentDataBindingComponent();
        private List<IsMatchRow> rows = new ArrayList<>();

        /**
         * Replaces the list and redraws every row; there is no diffing, so any change rebinds
         * everything.
         */
        void setRows(List<IsMatchRow> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each row supplies its own view type, so day headers and matches get different
            // holders.
            return rows.get(position).getType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Any type other than DAY is treated as a match row.
            View view = viewType == IsMatchRow.DAY
                    ? inflater.inflate(R.layout.item_day, parent, false)
                    : ItemMatchBinding.inflate(inflater, parent, false, component).getRoot();
            // An anonymous ViewHolder is enough because the binding is read back from the view in
            // onBindViewHolder.
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            IsMatchRow row = rows.get(position);
            // Row type and view type must agree: a DAY row is cast to DayNameUI and its view to
            // TextView, so the root of item_day must be a TextView.
            if (row.getType() == IsMatchRow.DAY) {
                ((TextView) holder.itemView).setText(((DayNameUI) row).getDayName());
            } else {
                // Recovers the binding that onCreateViewHolder attached to this possibly recycled
                // view.
                ItemMatchBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setMatch((MatchRowUI) row);
                // Applies the new row at once rather than on the next frame, so a recycled view
                // does not briefly show its previous match.
                binding.executePendingBindings();
                // The listener is set again on every bind, so a recycled view opens the dialog for
                // the row now bound to it.
                holder.itemView.setOnClickListener(v -> showScoreDialog((MatchRowUI) row));
            }
        }
    }
}
