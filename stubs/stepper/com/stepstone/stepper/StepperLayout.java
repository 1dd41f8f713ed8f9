/*
 * Stand-in for com.stepstone.stepper.StepperLayout of the material-stepper library (not served
 * here), written from the app's callers: ClaimFormActivity, OpdFormActivity (setAdapter,
 * setListener, StepperListener) and the step fragments (the button callbacks, hideProgress).
 * Its children come from res/layout/stepper_layout.xml.
 */
package com.stepstone.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnedex.vipulselfcare.R;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

/**
 * Shows the adapter's steps one at a time with back, next and (on the last step) complete buttons.
 * Next and complete first ask the shown step to verify itself; a BlockingStep then gets the press
 * with a callback and decides when to move, any other step moves at once.
 */
public class StepperLayout extends LinearLayout {

    public interface StepperListener {
        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        /** Back was pressed on the first step. */
        void onReturn();
    }

    public abstract class AbstractOnButtonClickedCallback {
        public StepperLayout getStepperLayout() {
            return StepperLayout.this;
        }
    }

    public class OnNextClickedCallback extends AbstractOnButtonClickedCallback {
        public void goToNextStep() {
            if (position < adapter.getCount() - 1) select(position + 1);
        }
    }

    public class OnCompleteClickedCallback extends AbstractOnButtonClickedCallback {
    }

    public class OnBackClickedCallback extends AbstractOnButtonClickedCallback {
        public void goToPrevStep() {
            if (position > 0) select(position - 1);
            else if (listener != null) listener.onReturn();
        }
    }

    private final View backButton, nextButton, completeButton;
    private final TextView title;
    private AbstractFragmentStepAdapter adapter;
    private StepperListener listener;
    private Step step;
    private int position;

    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.stepper_layout, this);
        backButton = findViewById(R.id.stepper_back);
        nextButton = findViewById(R.id.stepper_next);
        completeButton = findViewById(R.id.stepper_complete);
        title = findViewById(R.id.stepper_title);
        backButton.setOnClickListener(v -> {
            if (step instanceof BlockingStep) ((BlockingStep) step).onBackClicked(new OnBackClickedCallback());
            else new OnBackClickedCallback().goToPrevStep();
        });
        nextButton.setOnClickListener(v -> {
            if (!verified()) return;
            if (step instanceof BlockingStep) ((BlockingStep) step).onNextClicked(new OnNextClickedCallback());
            else new OnNextClickedCallback().goToNextStep();
        });
        completeButton.setOnClickListener(v -> {
            if (!verified()) return;
            if (step instanceof BlockingStep) ((BlockingStep) step).onCompleteClicked(new OnCompleteClickedCallback());
            else if (listener != null) listener.onCompleted(completeButton);
        });
    }

    /** Shows the adapter's first step. */
    public void setAdapter(AbstractFragmentStepAdapter adapter) {
        this.adapter = adapter;
        select(0);
    }

    public void setListener(StepperListener listener) {
        this.listener = listener;
    }

    /** The app never shows a progress overlay (no showProgress call), so there is nothing to hide. */
    public void hideProgress() {
    }

    private boolean verified() {
        VerificationError error = step.verifyStep();
        if (error == null) return true;
        step.onError(error);
        if (listener != null) listener.onError(error);
        return false;
    }

    private void select(int newPosition) {
        position = newPosition;
        step = adapter.showStep(R.id.stepper_container, newPosition);
        StepViewModel model = adapter.getViewModel(newPosition);
        boolean last = newPosition == adapter.getCount() - 1;
        title.setText(model.getTitle());
        backButton.setVisibility(newPosition > 0 ? VISIBLE : INVISIBLE);
        nextButton.setVisibility(last ? GONE : VISIBLE);
        completeButton.setVisibility(last ? VISIBLE : GONE);
        ((TextView) completeButton).setText(model.getEndButtonLabel() != null
                ? model.getEndButtonLabel() : getContext().getString(R.string.stepper_complete));
        step.onSelected();
        if (listener != null) listener.onStepSelected(newPosition);
    }
}
