/*
 * Stand-in for com.stepstone.stepper.VerificationError of the material-stepper library (not served
 * here), written from the app's callers (Step.verifyStep / onError, StepperListener.onError).
 */
package com.stepstone.stepper;

/** What Step.verifyStep returns when the step may not be left. */
public class VerificationError {
}
