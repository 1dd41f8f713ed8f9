package com.ixnedex.vipulselfcare.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <h1>Agent's Policy Details</h1>
 *
 * AgentPolicyDetails is a class that will be used to store an agent's policy details
 * <p>
 */
public class AgentPolicyDetails {

    /**
     * The JSON keys contain spaces and capitals, so the annotation sets the key, not the field
     * name. Fields start as "", so an absent key reads back empty rather than null.
     */
    @JsonProperty("Policy Number")
    private String PolicyNumber = "";

    @JsonProperty("Name")
    private String name = "";

    @JsonProperty("Policy From")
    private String PolicyFrom = "";

    public String getName() {
        return name;
    }

    public String getPolicyFrom() {
        return PolicyFrom;
    }

    public String getPolicyNumber() {
        return PolicyNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPolicyFrom(String policyFrom) {
        PolicyFrom = policyFrom;
    }

    public void setPolicyNumber(String policyNumber) {
        PolicyNumber = policyNumber;
    }
}
