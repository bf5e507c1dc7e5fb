// Stand-in for the AMap (高德) SDK, which is not rebuilt: a marker icon: a drawable resource, or a default pin of a hue.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    final int resourceId;
    final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }

    public int getResourceId() {
        return resourceId;
    }

    public float getHue() {
        return hue;
    }
}
