/*
 * Holds one earlier query: the insured and proposer names, the query remarks, its reply and its
 * date. All are strings that the constructor starts at "", so getters return null only after a
 * setter stores it.
 */
package com.ixnedex.vipulselfcare.models;

public class PreviousQueryDetails {
    private String insuredName;
    private String proposerName;
    private String queryRemarks;
    private String queryReply;
    /**
     * queryDate is plain text; sorting queries by it compares characters, not dates, unless the
     * caller parses it first.
     */
    private String queryDate;

    public PreviousQueryDetails() {
        insuredName = proposerName = queryRemarks = queryReply = queryDate = "";
    }

    public String getInsuredName() {
        return insuredName;
    }

    public String getProposerName() {
        return proposerName;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public String getQueryRemarks() {
        return queryRemarks;
    }

    public String getQueryReply() {
        return queryReply;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public void setQueryRemarks(String queryRemarks) {
        this.queryRemarks = queryRemarks;
    }

    public void setQueryReply(String queryReply) {
        this.queryReply = queryReply;
    }
}
