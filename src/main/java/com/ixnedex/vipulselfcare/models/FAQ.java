/*
 * Plain holder for a question and its answer text, with a getter and setter for each; both start
 * null.
 */
package com.ixnedex.vipulselfcare.models;

public class FAQ {

    private String Question;
    private String Answer;

    public String getAnswer() {
        return Answer;
    }

    public String getQuestion() {
        return Question;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public void setQuestion(String question) {
        Question = question;
    }
}
