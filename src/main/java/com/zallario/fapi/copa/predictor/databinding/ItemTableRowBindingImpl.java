/*
 * Binds one TableRowUI to a standings row layout of ten views: a root ConstraintLayout and nine
 * children. setTableRow, or setVariable with BR.tableRow, stores the value, sets a dirty bit and
 * schedules a rebind. executeBindings later takes and clears the dirty bits under the instance
 * lock, reads the row's counters, turns them into strings and writes them into the text views. The
 * team logo and the position colour go through FragmentBindingAdapters from the
 * DataBindingComponent, which the constructor insists on. Nothing inside TableRowUI is observed,
 * so only a new setTableRow call refreshes the views.
 */
package com.zallario.fapi.copa.predictor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zallario.fapi.copa.predictor.BR;

public class ItemTableRowBindingImpl extends ItemTableRowBinding  {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views found
     * only by id, so mapBindings fills its array purely from tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag bits: 0x1 = tableRow, 0x2 = invalidate all
    private long mDirtyFlags = -1L;

    /**
     * The layout holds ten bound views, so mapBindings returns an array of ten: slot 0 is the root
     * layout and slots 1 to 9 are the children handed to the superclass.
     */
    public ItemTableRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTableRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // has nothing to handle. The nine children are passed in the superclass's parameter order,
        // not in array-index order, so bindings[3] comes before bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // executeBindings calls mBindingComponent.getFragmentBindingAdapters() on every pass; this
        // check makes construction fail at once if the given component does not supply
        // FragmentBindingAdapters.
        this.ensureBindingComponentIsNotNull(com.zallario.fapi.copa.predictor.binding.FragmentBindingAdapters.class);
        // Clearing each view's tag removes the markers mapBindings used to find it, leaving the
        // tags free for other code.
        this.command.setTag(null);
        this.commandLogo.setTag(null);
        this.diff.setTag(null);
        this.draws.setTag(null);
        this.losts.setTag(null);
        this.matches.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.points.setTag(null);
        this.position.setTag(null);
        this.wins.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs even before any row is set, showing the
        // null-row defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 rather than OR-ing it in drops a pending 0x1 bit, which loses nothing
        // because executeBindings reacts to either bit the same way.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts at -1L, so a fresh binding reports pending work until its first
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.tableRow returns false and changes nothing.
        if (BR.tableRow == variableId) {
            setTableRow((com.zallario.fapi.copa.predictor.vo.model.ui.table.TableRowUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTableRow(@Nullable com.zallario.fapi.copa.predictor.vo.model.ui.table.TableRowUI TableRow) {
        // The field is written before the lock is taken; the dirty bit set afterwards is what
        // makes the next executeBindings read it. notifyPropertyChanged informs listeners on
        // BR.tableRow, and requestRebind schedules executeBindings rather than running it now.
        this.mTableRow = TableRow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tableRow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields there is never a local field to report, so changes made inside
        // an already-set TableRowUI do not redraw the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setTableRow arriving mid-pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tableRowGetCommandName = null;
        java.lang.String tableRowRowLostsString = null;
        java.lang.String tableRowRowPointsString = null;
        java.lang.String tableRowRowDrawsString = null;
        java.lang.String tableRowRowWinsString = null;
        java.lang.String tableRowRowPositionString = null;
        java.lang.String tableRowRowMatchesPlayedString = null;
        java.lang.String tableRowRowGoalsDiffString = null;
        com.zallario.fapi.copa.predictor.vo.model.ui.table.TableRowUI tableRow = mTableRow;
        com.zallario.fapi.copa.predictor.vo.model.TableRow tableRowRow = null;
        int tableRowGetColor = 0;
        int tableRowRowCommandId = 0;
        int tableRowRowLosts = 0;
        int tableRowRowGoalsFor = 0;
        int tableRowRowGoalsAgainst = 0;
        int tableRowRowPoints = 0;
        int tableRowRowDraws = 0;
        int tableRowRowWins = 0;
        int tableRowRowPosition = 0;
        int tableRowRowMatchesPlayed = 0;

        // 0x3 covers both the tableRow bit and the invalidate-all bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null tableRow, row stays null, the colour stays 0 and the team name stays
                // null.
                if (tableRow != null) {
                    // read tableRow.row
                    tableRowRow = tableRow.row;
                    // read tableRow.getColor()
                    tableRowGetColor = tableRow.getColor();
                    // read tableRow.getCommandName(context)
                    tableRowGetCommandName = tableRow.getCommandName(getRoot().getContext());
                }


                // A null row leaves every counter at 0, so each counter view shows "0" and the
                // goal difference shows "0".
                if (tableRowRow != null) {
                    // read tableRow.row.command_id
                    tableRowRowCommandId = tableRowRow.command_id;
                    // read tableRow.row.losts
                    tableRowRowLosts = tableRowRow.losts;
                    // read tableRow.row.goals_for
                    tableRowRowGoalsFor = tableRowRow.goals_for;
                    // read tableRow.row.goals_against
                    tableRowRowGoalsAgainst = tableRowRow.goals_against;
                    // read tableRow.row.points
                    tableRowRowPoints = tableRowRow.points;
                    // read tableRow.row.draws
                    tableRowRowDraws = tableRowRow.draws;
                    // read tableRow.row.wins
                    tableRowRowWins = tableRowRow.wins;
                    // read tableRow.row.position
                    tableRowRowPosition = tableRowRow.position;
                    // read tableRow.row.matches_played
                    tableRowRowMatchesPlayed = tableRowRow.matches_played;
                }


                // read String.valueOf(tableRow.row.losts)
                tableRowRowLostsString = java.lang.String.valueOf(tableRowRowLosts);
                // read String.valueOf(tableRow.row.points)
                tableRowRowPointsString = java.lang.String.valueOf(tableRowRowPoints);
                // read String.valueOf(tableRow.row.draws)
                tableRowRowDrawsString = java.lang.String.valueOf(tableRowRowDraws);
                // read String.valueOf(tableRow.row.wins)
                tableRowRowWinsString = java.lang.String.valueOf(tableRowRowWins);
                // read String.valueOf(tableRow.row.position)
                tableRowRowPositionString = java.lang.String.valueOf(tableRowRowPosition);
                // read String.valueOf(tableRow.row.matches_played)
                tableRowRowMatchesPlayedString = java.lang.String.valueOf(tableRowRowMatchesPlayed);
                // read String.valueOf(tableRow.row.goals_for - tableRow.row.goals_against)
                tableRowRowGoalsDiffString = java.lang.String.valueOf(tableRowRowGoalsFor - tableRowRowGoalsAgainst);
        }
        // Every view is written on each pass. The difference text is goals_for minus
        // goals_against: 5 for and 2 against gives "3", and 1 for and 4 against gives "-3". The
        // logo is bound by command_id, which is 0 when no row is set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.command, tableRowGetCommandName);
            this.mBindingComponent.getFragmentBindingAdapters().bindImage(this.commandLogo, tableRowRowCommandId);
            TextViewBindingAdapter.setText(this.diff, tableRowRowGoalsDiffString);
            TextViewBindingAdapter.setText(this.draws, tableRowRowDrawsString);
            TextViewBindingAdapter.setText(this.losts, tableRowRowLostsString);
            TextViewBindingAdapter.setText(this.matches, tableRowRowMatchesPlayedString);
            TextViewBindingAdapter.setText(this.points, tableRowRowPointsString);
            TextViewBindingAdapter.setText(this.position, tableRowRowPositionString);
            // The position view gets both its text and tableRow.getColor(), which is 0 when
            // tableRow is null.
            this.mBindingComponent.getFragmentBindingAdapters().setColor(this.position, tableRowGetColor);
            TextViewBindingAdapter.setText(this.wins, tableRowRowWinsString);
        }
    }

}
