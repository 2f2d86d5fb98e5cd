package com.ixtenix.talkingtomcamp.userservices;

/**
 * Both methods are empty, so calling them has no effect.
 */
public class Amo2UserServicesImpl implements Amo2UserServices{

    @Override
    public void userLogin() {
    }

    @Override
    public void userLogout() {
    }

}
