/*
 * Stand-in for com.stepstone.stepper.BlockingStep of the material-stepper library (not served
 * here), written from the app's callers: the claim-form and OPD-form step fragments.
 */
package com.stepstone.stepper;

/**
 * A step that decides itself when the stepper moves: StepperLayout hands each button press to it
 * with a callback, and nothing happens until the step calls that callback.
 */
public interface BlockingStep extends Step {
    void onNextClicked(StepperLayout.OnNextClickedCallback callback);

    void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback);

    void onBackClicked(StepperLayout.OnBackClickedCallback callback);
}
