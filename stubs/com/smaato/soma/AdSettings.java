// Stand-in for a Smaato ad's request settings.
package com.smaato.soma;

public class AdSettings {
    public long publisherId;
    public long adspaceId;
    public AdDimension adDimension;

    public void setPublisherId(long publisherId) {
        this.publisherId = publisherId;
    }

    public void setAdspaceId(long adspaceId) {
        this.adspaceId = adspaceId;
    }

    public void setAdDimension(AdDimension adDimension) {
        this.adDimension = adDimension;
    }

    /** Smaato's ids are positive; a request without both fails. */
    public boolean hasIds() {
        return publisherId > 0 && adspaceId > 0;
    }
}
