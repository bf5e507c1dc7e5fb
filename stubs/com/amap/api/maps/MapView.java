// Stand-in for the AMap (高德) SDK, which is not rebuilt: a plain view (FrameLayout) that draws its AMap's markers and own position
// on a blank background, turns taps into map and marker clicks, and shows the open marker's info window as a child view.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoWindow;
    private Marker infoWindowShownFor;
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(242, 239, 233));
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * All five lifecycle methods are empty in this stub, while the real MapView needs them
     * forwarded from the activity to create, run, save and free its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    /** Screen position of a point, Web-Mercator around the camera target. */
    float[] toScreen(LatLng latLng) {
        double world = 256 * Math.pow(2, map.zoom) * getResources().getDisplayMetrics().density;
        double[] p = mercator(latLng, world);
        double[] c = mercator(map.cameraTarget, world);
        return new float[]{(float) (getWidth() / 2.0 + p[0] - c[0]), (float) (getHeight() / 2.0 + p[1] - c[1])};
    }

    LatLng fromScreen(float x, float y) {
        double world = 256 * Math.pow(2, map.zoom) * getResources().getDisplayMetrics().density;
        double[] c = mercator(map.cameraTarget, world);
        double px = c[0] + x - getWidth() / 2.0;
        double py = c[1] + y - getHeight() / 2.0;
        double lng = px / world * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / world))));
        return new LatLng(lat, lng);
    }

    private static double[] mercator(LatLng latLng, double world) {
        double x = (latLng.longitude + 180) / 360 * world;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        return new double[]{x, y};
    }

    void onMapChanged() {
        Marker marker = map.infoWindowMarker;
        if (marker != infoWindowShownFor) {
            if (infoWindow != null) {
                removeView(infoWindow);
                infoWindow = null;
            }
            infoWindowShownFor = marker;
            if (marker != null) {
                infoWindow = makeInfoWindow(marker);
                infoWindow.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (map.onInfoWindowClickListener != null && infoWindowShownFor != null) {
                            map.onInfoWindowClickListener.onInfoWindowClick(infoWindowShownFor);
                        }
                    }
                });
                addView(infoWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
            }
        }
        requestLayout();
        invalidate();
    }

    private View makeInfoWindow(Marker marker) {
        View view = null;
        if (map.infoWindowAdapter != null) {
            view = map.infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = map.infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null) {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            box.setPadding(16, 8, 16, 8);
            TextView title = new TextView(getContext());
            title.setText(marker.getTitle());
            box.addView(title);
            if (marker.getSnippet() != null) {
                TextView snippet = new TextView(getContext());
                snippet.setText(marker.getSnippet());
                box.addView(snippet);
            }
            view = box;
        }
        return view;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null && infoWindowShownFor != null) {
            // the info window stands above its marker
            float[] p = toScreen(infoWindowShownFor.getPosition());
            int x = (int) (p[0] - infoWindow.getMeasuredWidth() / 2f);
            int y = (int) (p[1] - markerHeight() - infoWindow.getMeasuredHeight());
            infoWindow.layout(x, y, x + infoWindow.getMeasuredWidth(), y + infoWindow.getMeasuredHeight());
        }
    }

    private float markerHeight() {
        return 32 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = markerHeight();
        for (Marker marker : map.markers) {
            float[] p = toScreen(marker.getPosition());
            BitmapDescriptor icon = marker.getIcons().isEmpty() ? null : marker.getIcons().get(0);
            Bitmap bitmap = icon != null && icon.getResourceId() != 0
                    ? BitmapFactory.decodeResource(getResources(), icon.getResourceId()) : null;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p[0] - bitmap.getWidth() * marker.getAnchorU(), p[1] - bitmap.getHeight() * marker.getAnchorV(), paint);
            } else {
                paint.setColor(Color.HSVToColor(new float[]{icon != null ? icon.getHue() : 0, 1, 1}));
                canvas.drawCircle(p[0], p[1] - size / 2, size / 3, paint);
            }
        }
        if (map.myLocation != null) {
            float[] p = toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setColor(map.myLocationStyle != null ? map.myLocationStyle.getRadiusFillColor() : Color.argb(100, 0, 0, 180));
            canvas.drawCircle(p[0], p[1], size / 2, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p[0], p[1], size / 6, paint);
        }
    }

    /**
     * Only taps with under 20 pixels of travel do anything here. The real map also pans and zooms
     * on drag and pinch, which this stub ignores.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < 20 && Math.abs(event.getY() - downY) < 20) {
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        float size = markerHeight();
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            float[] p = toScreen(marker.getPosition());
            if (Math.abs(x - p[0]) < size / 2 && y > p[1] - size && y < p[1] + size / 4) {
                boolean consumed = map.onMarkerClickListener != null && map.onMarkerClickListener.onMarkerClick(marker);
                if (!consumed) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        if (map.onMapClickListener != null) {
            map.onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }
}
