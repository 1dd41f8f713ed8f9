/*
 * Stand-in for com.stepstone.stepper.Step of the material-stepper library (not served here),
 * written from the app's callers: the claim-form and OPD-form step fragments.
 */
package com.stepstone.stepper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A page of a StepperLayout. */
public interface Step {
    /** Null when the step may be left by next/complete; otherwise the error to report. */
    @Nullable
    VerificationError verifyStep();

    /** Called each time the step becomes the shown one. */
    void onSelected();

    /** Called with the error verifyStep returned. */
    void onError(@NonNull VerificationError error);
}
