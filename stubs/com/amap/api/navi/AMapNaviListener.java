// Stand-in for the AMap (高德) navigation SDK, which is not rebuilt: told how a route calculation went.
package com.amap.api.navi;

public interface AMapNaviListener {
    void onCalculateRouteSuccess();

    void onCalculateRouteFailure(int errorInfo);
}
