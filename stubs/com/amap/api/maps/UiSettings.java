// Stand-in for the AMap (高德) SDK, which is not rebuilt: the map's controls.
package com.amap.api.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled;

    /**
     * The flag is kept but no button is drawn, unlike the SDK, which shows a my-location button.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
