/*
 * Stand-in for the Marmalade game engine's LoaderActivity (the engine itself is not rebuilt).
 * It sets a root ViewGroup as content view, where the engine would put its surface, and loads
 * the engine's native stand-in (stubs/native/engine.c).
 */
package com.ideaworks3d.marmalade;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class LoaderActivity extends Activity {

    static {
        LoaderAPI.loadEngine();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoaderAPI.activity = this;
        setContentView(new FrameLayout(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (LoaderAPI.activity == this) LoaderAPI.activity = null;
    }
}
