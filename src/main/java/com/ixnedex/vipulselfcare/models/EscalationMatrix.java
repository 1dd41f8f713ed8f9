/*
 * Mutable holder for one row of an escalation list: level, name, location, mobile and email. All
 * fields are strings with plain getters and setters, and each stays null until its setter runs. No
 * field is checked for format.
 */
package com.ixnedex.vipulselfcare.models;

public class EscalationMatrix {
    private String level;
    private String name;
    private String location;
    private String mobile;
    private String email;

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
