// Stand-in for the AMap (高德) SDK, which is not rebuilt: the provider name of network location.
package com.amap.api.location;

public class LocationProviderProxy {
    public static final String AMapNetwork = "lbs";
}
