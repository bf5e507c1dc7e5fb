// Stand-in for the AMap navigation demo's SimpleNaviActivity (turn-by-turn navigation), which is not rebuilt:
// an Activity that shows the current route of AMapNavi (its points and length).
package com.amap.navi.demo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class SimpleNaviActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(24, 24, 24, 24);
        AMapNavi navi = AMapNavi.getInstance(this);
        List<NaviLatLng> route = navi.getRoute();
        if (route == null) {
            text.setText("没有可导航的路线");
        } else {
            StringBuilder sb = new StringBuilder("导航路线\n");
            for (NaviLatLng point : route) {
                sb.append(point.getLatitude()).append(", ").append(point.getLongitude()).append('\n');
            }
            sb.append("全程约").append(navi.getRouteLength()).append("米");
            text.setText(sb.toString());
        }
        setContentView(text);
    }
}
