// Stand-in for the Millennial Media 5.x request: gender targeting only.
package com.millennialmedia.android;

public class MMRequest {
    public static final String GENDER_MALE = "male";
    public static final String GENDER_FEMALE = "female";

    String gender;

    public void setGender(String gender) {
        this.gender = gender;
    }
}
