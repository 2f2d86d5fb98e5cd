package com.ixtenix.talkingtomcamp.userservices;

/**
 * Login and logout hooks for user services.
 */
public interface Amo2UserServices {
    void userLogin();
    void userLogout();
}
