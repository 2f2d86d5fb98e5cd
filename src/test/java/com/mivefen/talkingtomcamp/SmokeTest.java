package com.mivefen.talkingtomcamp;

import static org.junit.Assert.*;

import android.app.Activity;
import com.ideaworks3d.marmalade.LoaderActivity;
import com.ideaworks3d.marmalade.LoaderAPI;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class SmokeTest {
    @Test
    public void nativeReports() {
        Activity a = Robolectric.buildActivity(LoaderActivity.class).setup().get();
        LoaderAPI.getActivity();
        assertSame(a, LoaderAPI.getActivity());
        System.out.println(RuntimeEnvironment.getApplication().getClass());
    }
}
