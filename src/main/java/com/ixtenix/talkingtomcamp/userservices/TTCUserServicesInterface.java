package com.ixtenix.talkingtomcamp.userservices;

import android.content.Intent;

public interface TTCUserServicesInterface extends Amo2UserServices {
    int isUserLoggedIn();
    void gameAuth();
    void gameSave(String data, String error);
    void gameLoad(String error);
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
