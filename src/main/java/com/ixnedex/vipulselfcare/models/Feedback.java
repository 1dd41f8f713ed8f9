/*
 * Plain holder for a feedback entry's type, text and rating. All three are strings that start
 * empty, and no numeric range is checked on rating here.
 */
package com.ixnedex.vipulselfcare.models;

public class Feedback {
    private String feedbackType = "";
    private String feedbackText = "";
    private String rating = "";

    public String getFeedbackText() {
        return feedbackText;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getRating() {
        return rating;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }
}
