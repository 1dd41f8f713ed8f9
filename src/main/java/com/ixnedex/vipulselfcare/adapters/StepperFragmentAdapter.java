/*
 * Supplies the six-page claim form to a stepstone stepper layout. createStep maps positions 0 to 5
 * onto ClaimFormFragment1 to ClaimFormFragment6, getCount reports six pages, and getViewModel
 * gives each page its title. The last page's end button is labeled Submit.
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
import com.ixnedex.vipulselfcare.activities.fragments.ClaimFormFragment1;
import com.ixnedex.vipulselfcare.activities.fragments.ClaimFormFragment2;
import com.ixnedex.vipulselfcare.activities.fragments.ClaimFormFragment3;
import com.ixnedex.vipulselfcare.activities.fragments.ClaimFormFragment4;
import com.ixnedex.vipulselfcare.activities.fragments.ClaimFormFragment5;
import com.ixnedex.vipulselfcare.activities.fragments.ClaimFormFragment6;

public class StepperFragmentAdapter extends AbstractFragmentStepAdapter {
    public StepperFragmentAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm, context);
    }

    public Step createStep(int position) {
        final ClaimFormFragment1 step = new ClaimFormFragment1();
        Step step2 ;
        // The bundle carries the step position under CURRENT_STEP_POSITION_KEY, so the returned
        // fragment can read which step it is.
        Bundle b = new Bundle();
        b.putInt("CURRENT_STEP_POSITION_KEY", position);
        step.setArguments(b);

        // Each position gets a new fragment instance. Any position outside 0 to 5 returns null.
        switch (position) {
            case 0:
                 step2 = new ClaimFormFragment1();
                break ;
            case 1:
                 step2 = new ClaimFormFragment2();
                break;
            case 2:
                 step2 = new ClaimFormFragment3();
                break;
            case 3:
                step2 = new ClaimFormFragment4();
                break;
            case 4:
                 step2 = new ClaimFormFragment5();
                break;
            case 5:
                 step2 = new ClaimFormFragment6();
                break;
                default:
                    return null;
        }
        ((Fragment) step2).setArguments(b);
        return step2;
    }

    public int getCount() {
        // Has to agree with the cases in createStep and getViewModel. Raising it without adding a
        // case would make createStep return null for the new position.
        return 6;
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
        } else if(position==3) {
            viewModel = new StepViewModel.Builder(context)
                    .setTitle("Step4")
                    .create();
        } else if(position==4) {
            viewModel = new StepViewModel.Builder(context)
                    .setTitle("Step5")
                    .create();
        } else if(position==5) {
            // Only the sixth step changes its end button label, to Submit. The earlier steps keep
            // the library's default label.
            viewModel = new StepViewModel.Builder(context)
                    .setTitle("Step6")
                    .setEndButtonLabel("Submit")
                    .create();
        } else  {
            // Any position other than 0 to 5 gets the title Final.
            viewModel = new StepViewModel.Builder(context)
                    .setTitle("Final")
                    .create();
        }
        return viewModel;
    }
}
