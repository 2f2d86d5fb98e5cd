// Stand-in for Smaato's banner: a placeholder view; a request without ids answers ERROR.
package com.smaato.soma;

import adnetwork.Placeholder;

import android.content.Context;
import android.view.View;

import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.internal.requests.settings.UserSettings;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends View {

    final AdSettings adSettings = new AdSettings();
    final UserSettings userSettings = new UserSettings();
    final List<AdListenerInterface> listeners = new ArrayList<>();
    BannerStateListener stateListener;
    public boolean autoReload = true;
    public boolean locationUpdate;
    public boolean destroyed;

    public BannerView(Context context) {
        super(context);
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    /**
     * This stub only stores the flag and never reloads, unlike Smaato, which refreshes the banner
     * on a timer while auto-reload is on.
     */
    public void setAutoReloadEnabled(boolean enabled) {
        autoReload = enabled;
    }

    public void setLocationUpdateEnabled(boolean enabled) {
        locationUpdate = enabled;
    }

    public void setBannerStateListener(BannerStateListener listener) {
        stateListener = listener;
    }

    public void addAdListener(AdListenerInterface listener) {
        listeners.add(listener);
    }

    public void asyncLoadNewBanner() {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                final BannerStatus status = adSettings.hasIds() ? BannerStatus.SUCCESS : BannerStatus.ERROR;
                if (status == BannerStatus.SUCCESS) {
                    Placeholder.solid(BannerView.this, new Runnable() {
                        @Override
                        public void run() {
                            if (stateListener != null) {
                                stateListener.onWillOpenLandingPage(BannerView.this);
                            }
                        }
                    });
                }
                for (AdListenerInterface listener : listeners) {
                    listener.onReceiveAd(new AdDownloaderInterface() {
                    }, new ReceivedBannerInterface() {
                        @Override
                        public BannerStatus getStatus() {
                            return status;
                        }
                    });
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listeners.clear();
    }
}
