// Stand-in for Google's ads SDK (not served here, and an ad service is not rebuilt): a request
// carries nothing, since no network is asked.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        /**
         * The id is ignored, unlike the SDK, which marks its requests as test ones.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
