/*
 * Supplies the three-page OPD form to a stepstone stepper layout. createStep maps positions 0 to 2
 * onto OpdFormFragment1 to OpdFormFragment3, each given its position under
 * CURRENT_STEP_POSITION_KEY. getCount reports three pages, and getViewModel titles them Step1 to
 * Step3.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;
import com.ixnedex.vipulselfcare.activities.fragments.OpdFormFragment1;
import com.ixnedex.vipulselfcare.activities.fragments.OpdFormFragment2;
import com.ixnedex.vipulselfcare.activities.fragments.OpdFormFragment3;

public class StepperOpdFragmentAdapter extends AbstractFragmentStepAdapter {
    public StepperOpdFragmentAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm, context);
    }

    public Step createStep(int position) {
        final OpdFormFragment1 step = new OpdFormFragment1();
        Step step2 ;
        Bundle b = new Bundle();
        b.putInt("CURRENT_STEP_POSITION_KEY", position);
        step.setArguments(b);

        // Any position other than 0, 1 or 2 returns null.
        switch (position) {
            case 0:
                 step2 = new OpdFormFragment1();
                break ;
            case 1:
                 step2 = new OpdFormFragment2();
                break;
            case 2:
                 step2 = new OpdFormFragment3();
                break;
                default:
                    return null;
        }
        ((Fragment) step2).setArguments(b);
        return step2;
    }

    public int getCount() {
        // Must match the three cases in createStep.
        return 3;
    }

    @NonNull
    public StepViewModel getViewModel(@IntRange(from = 0L) int position) {
        StepViewModel viewModel = null;
        if(position==0) {
             viewModel = new StepViewModel.Builder(context)
                    .setTitle("Step1")
                    .create();
        } else if(position==1) {
            viewModel = new StepViewModel.Builder(context)
                    .setTitle("Step2")
                    .create();
        } else if(position==2) {
            viewModel = new StepViewModel.Builder(context)
                    .setTitle("Step3")
                    .create();
        } else  {
            viewModel = new StepViewModel.Builder(context)
                    .setTitle("Final")
                    .create();
        }
        return viewModel;
    }
}
