// Stand-in for the MoPub SDK, an ad service that is not rebuilt here: a load answers later on the
// main thread, filling when an ad unit id is given and failing when it is blank.
package com.mopub.common;

import java.util.HashMap;
import java.util.Map;

public class SdkConfiguration {

    private final String adUnitId;
    private final boolean legitimateInterestAllowed;
    private final Map<String, Map<String, String>> mediatedNetworks;

    private SdkConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
        legitimateInterestAllowed = builder.legitimateInterestAllowed;
        mediatedNetworks = builder.mediatedNetworks;
    }

    /**
     * Only the log line in MoPub.initializeSdk reads these settings, so here they change no ad
     * behaviour.
     */
    @Override
    public String toString() {
        return adUnitId + " legitimateInterest=" + legitimateInterestAllowed + " " + mediatedNetworks;
    }

    public static class Builder {
        private final String adUnitId;
        private boolean legitimateInterestAllowed;
        private final Map<String, Map<String, String>> mediatedNetworks = new HashMap<>();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            legitimateInterestAllowed = allowed;
            return this;
        }

        public Builder withMediatedNetworkConfiguration(String adapterConfigurationClass, Map<String, String> configuration) {
            mediatedNetworks.put(adapterConfigurationClass, configuration);
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(this);
        }
    }
}
