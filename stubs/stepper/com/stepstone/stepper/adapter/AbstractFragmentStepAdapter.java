/*
 * Stand-in for com.stepstone.stepper.adapter.AbstractFragmentStepAdapter of the material-stepper
 * library (not served here), written from the app's callers (StepperFragmentAdapter,
 * StepperOpdFragmentAdapter, which read the `context` field).
 */
package com.stepstone.stepper.adapter;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.viewmodel.StepViewModel;

/** Supplies a StepperLayout's steps as fragments (each a Step) of the given FragmentManager. */
public abstract class AbstractFragmentStepAdapter {
    private final FragmentManager fragmentManager;
    protected final Context context;

    public AbstractFragmentStepAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        this.fragmentManager = fm;
        this.context = context;
    }

    public abstract Step createStep(int position);

    public abstract int getCount();

    @NonNull
    public abstract StepViewModel getViewModel(@IntRange(from = 0L) int position);

    /**
     * Shows the step at position in the container and hides the others. A step's fragment is made
     * on its first visit and kept afterwards (with what was typed into it), as a pager keeps pages.
     */
    public Step showStep(@IdRes int containerId, int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment shown = null;
        for (int i = 0; i < getCount(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag("step:" + i);
            if (i == position) {
                if (fragment == null) {
                    fragment = (Fragment) createStep(i);
                    transaction.add(containerId, fragment, "step:" + i);
                } else {
                    transaction.show(fragment);
                }
                shown = fragment;
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
        // As a pager does: the shown step gets the visible hint (steps prefill from it).
        for (int i = 0; i < getCount(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag("step:" + i);
            if (fragment != null) fragment.setUserVisibleHint(i == position);
        }
        return (Step) shown;
    }
}
