/*
 * Stand-in for com.stepstone.stepper.viewmodel.StepViewModel of the material-stepper library (not
 * served here), written from the app's callers (StepperFragmentAdapter, StepperOpdFragmentAdapter).
 */
package com.stepstone.stepper.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** How StepperLayout labels a step: its title and, optionally, its end (complete) button. */
public class StepViewModel {
    private final CharSequence title;
    private final CharSequence endButtonLabel;

    private StepViewModel(CharSequence title, CharSequence endButtonLabel) {
        this.title = title;
        this.endButtonLabel = endButtonLabel;
    }

    @Nullable
    public CharSequence getTitle() {
        return title;
    }

    @Nullable
    public CharSequence getEndButtonLabel() {
        return endButtonLabel;
    }

    public static class Builder {
        private CharSequence title;
        private CharSequence endButtonLabel;

        public Builder(@NonNull Context context) {
        }

        public Builder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setEndButtonLabel(@Nullable CharSequence endButtonLabel) {
            this.endButtonLabel = endButtonLabel;
            return this;
        }

        public StepViewModel create() {
            return new StepViewModel(title, endButtonLabel);
        }
    }
}
