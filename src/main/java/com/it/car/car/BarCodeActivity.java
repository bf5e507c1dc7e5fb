/*
 * Opens a full-screen ZXing scanner view, posts the decoded text as a ScanCodeSuccessEvent on the
 * default EventBus, and closes itself. The camera runs only between onResume and onPause. The
 * result handler is registered again on each resume, before the camera starts.
 */
package com.it.car.car;

import android.os.Bundle;

import com.google.zxing.Result;
import com.it.car.base.BaseActivity;
import com.it.car.event.ScanCodeSuccessEvent;

import de.greenrobot.event.EventBus;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * 扫描
 */
public class BarCodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    private ZXingScannerView scannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);  // Register ourselves as a handler for scan results.
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    //Get the results:
    @Override
    public void handleResult(Result rawResult) {
        String mScanCode = rawResult.getText();
        EventBus.getDefault().post(new ScanCodeSuccessEvent(mScanCode));
        // Finishing after the post closes the scanner once the code has been handed to EventBus,
        // so a single scan ends the screen.
        finish();
    }
}
