/*
 * Holds one policy's proposer name, number, and start and end dates as plain strings, with getters
 * and setters over public fields that callers may also set directly.
 */
package com.ixnedex.vipulselfcare.helpers;

public class ChangePolicyList {

    /**
     * Sets the four text fields; id stays null because the constructor never assigns it.
     */
    public ChangePolicyList(String name, String policyNumber, String policyStartdate, String policyEnddate) {
        this.proposer_name = name;
        this.policy_number = policyNumber;
        this.policyStartdate = policyStartdate;
        this.policyEnddate = policyEnddate;
    }

    public String getPolicyEnddate() {
        return policyEnddate;
    }

    public void setPolicyEnddate(String policyEnddate) {
        this.policyEnddate = policyEnddate;
    }

    public String getPolicyStartdate() {
        return policyStartdate;
    }

    public void setPolicyStartdate(String policyStartdate) {
        this.policyStartdate = policyStartdate;
    }

    public String getPolicy_number() {
        return policy_number;
    }

    public void setPolicy_number(String policy_number) {
        this.policy_number = policy_number;
    }

    public String getProposer_name() {
        return proposer_name;
    }

    public void setProposer_name(String proposer_name) {
        this.proposer_name = proposer_name;
    }


    /**
     * A boxed Long, so it is null until assigned rather than zero.
     */
    public Long id;

    public String policyStartdate;
    public String policyEnddate;

    public String policy_number;
    public String proposer_name;

}
