/*
 * Binds one match row (a MatchRowUI) to a ConstraintLayout that shows two team logos, names and
 * scores, plus stadium, status and start-time texts. The constructor maps the inflated tree into a
 * twelve-slot view array, hands the slots to ItemMatchBinding, and marks everything dirty.
 * setMatch stores the row, sets dirty bit 0x1 and requests a rebind. executeBindings then takes
 * and clears the flags under the instance lock, reads every value from the row, and pushes them to
 * the views. Text goes through TextViewBindingAdapter; images and scores go through the
 * FragmentBindingAdapters held by the binding component.
 */
package com.zallario.fapi.copa.predictor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zallario.fapi.copa.predictor.BR;
import com.zallario.fapi.copa.predictor.R;
import com.zallario.fapi.copa.predictor.binding.FragmentBindingAdapters;
import com.zallario.fapi.copa.predictor.vo.model.Fixture;
import com.zallario.fapi.copa.predictor.vo.model.ui.match.ScoreColor;

public class ItemMatchBindingImpl extends ItemMatchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids get fixed slots 10 and 11 in the bindings array. The constructor
        // reads scoreSeparator and pushAlarm from those slots, so these numbers and the
        // constructor's indices must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scoreSeparator, 10);
        sViewsWithIds.put(R.id.pushAlarm, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11, with the root ConstraintLayout at
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type in that slot; a wrong index throws
        // ClassCastException when the row is inflated. Argument order follows the super
        // constructor's parameters, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.zallario.fapi.copa.predictor.ui.views.ScoreText) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.zallario.fapi.copa.predictor.ui.views.ScoreText) bindings[4]
            );
        // executeBindings calls getFragmentBindingAdapters() on mBindingComponent for logos and
        // scores, so a component that provides them is required here, at construction.
        ensureBindingComponentIsNotNull(FragmentBindingAdapters.class);
        this.localCommand.setTag(null);
        this.localLogo.setTag(null);
        this.localScore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stadium.setTag(null);
        this.statusText.setTag(null);
        this.time.setTag(null);
        this.visitorCommand.setTag(null);
        this.visitorLogo.setTag(null);
        this.visitorScore.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the row's views are set even if setMatch is never
        // called: texts get null, icons 0 and scores 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for "rebind everything". It replaces any pending bits, which is
                // harmless because executeBindings tests the mask 0x3, covering both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Any id other than BR.match returns false.
        if (BR.match == variableId) {
            setMatch((com.zallario.fapi.copa.predictor.vo.model.ui.match.MatchRowUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatch(@Nullable com.zallario.fapi.copa.predictor.vo.model.ui.match.MatchRowUI Match) {
        this.mMatch = Match;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.match on this binding learn of the change; requestRebind only schedules
        // executeBindings, so several quick setMatch calls collapse into one pass.
        notifyPropertyChanged(BR.match);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setMatch that arrives during binding
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mMatch is read once, so all values in this pass come from the same row object.
        com.zallario.fapi.copa.predictor.vo.model.ui.match.MatchRowUI match = mMatch;
        Fixture matchVal = null;
        int visitorIconVal = 0;
        java.lang.String visitorCommandVal = null;
        java.lang.String localCommandVal = null;
        java.lang.String statusTextVal = null;
        int localScoreVal = 0;
        java.lang.String matchStartTimeVal = null;
        int localIconVal = 0;
        ScoreColor scoreColorVal = null;
        int visitorScoreVal = 0;
        java.lang.String stadiumVal = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null row every value keeps its default (null strings, 0 scores and icons,
                // null score color), so the views are cleared rather than left stale.
                if (match != null) {
                    // read match.matchStartTime
                    matchStartTimeVal = match.getMatchStartTime();
                    // read match.localScore
                    localScoreVal = match.getLocalScore();
                    // read match.statusText
                    statusTextVal = match.getStatusText();
                    // read match.visitorScore
                    visitorScoreVal = match.getVisitorScore();
                    // read match.getVisitorCommandName(getRoot().getContext())
                    visitorCommandVal = match.getVisitorCommandName(getRoot().getContext());
                    // read match.getLocalCommandName(getRoot().getContext())
                    localCommandVal = match.getLocalCommandName(getRoot().getContext());
                    // read match.scoreColor
                    scoreColorVal = match.getScoreColor();
                    // read match.match
                    matchVal = match.match;
                }


                // The row can carry a null fixture. Then the stadium stays null and both icons
                // stay 0 while names, scores and status still show.
                if (matchVal != null) {
                    // read match.match.visitor_command
                    visitorIconVal = matchVal.visitor_command;
                    // read match.match.stadium
                    stadiumVal = matchVal.stadium;
                    // read match.match.local_command
                    localIconVal = matchVal.local_command;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.localCommand, localCommandVal);
            this.mBindingComponent.getFragmentBindingAdapters().bindImage(this.localLogo, localIconVal);
            // The same scoreColorVal colors both score views, so local and visitor scores always
            // share one color.
            this.mBindingComponent.getFragmentBindingAdapters().bindScoreColor(this.localScore, scoreColorVal);
            this.mBindingComponent.getFragmentBindingAdapters().bindScoreText(this.localScore, localScoreVal);
            TextViewBindingAdapter.setText(this.stadium, stadiumVal);
            TextViewBindingAdapter.setText(this.statusText, statusTextVal);
            TextViewBindingAdapter.setText(this.time, matchStartTimeVal);
            TextViewBindingAdapter.setText(this.visitorCommand, visitorCommandVal);
            this.mBindingComponent.getFragmentBindingAdapters().bindImage(this.visitorLogo, visitorIconVal);
            this.mBindingComponent.getFragmentBindingAdapters().bindScoreColor(this.visitorScore, scoreColorVal);
            this.mBindingComponent.getFragmentBindingAdapters().bindScoreText(this.visitorScore, visitorScoreVal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): match
        flag 1 (0x2L): null
    flag mapping end*/
}
