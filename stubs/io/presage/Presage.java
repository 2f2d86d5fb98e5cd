// Stand-in for the Ogury (Presage) SDK entry point: start records the API key.
package io.presage;

import android.content.Context;

public class Presage {

    private static final Presage INSTANCE = new Presage();

    public String apiKey;

    public static Presage getInstance() {
        return INSTANCE;
    }

    public void start(String apiKey, Context context) {
        this.apiKey = apiKey;
    }
}
