// Stand-in for Smaato's user targeting settings.
package com.smaato.soma.internal.requests.settings;

public class UserSettings {

    public enum Gender {
        MALE, FEMALE
    }

    public Gender gender;

    public void setUserGender(Gender gender) {
        this.gender = gender;
    }
}
