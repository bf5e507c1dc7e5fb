/*
 * Bottom-anchored dialog offering camera capture, album pick or cancel. The first two dismiss the
 * dialog and start an activity for result on the Activity that created it, so the context passed
 * in must be an Activity. The camera's target path travels through a static field in Constants
 * because the result handler needs to know where the photo was written.
 */
package com.it.car.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.it.car.R;
import com.it.car.api.Constants;

import java.io.File;

/**
 * 选择图片：拍照（requestCode 273，图片存到 Constants.CAMERA_PHOTO_PATH）或从相册选择（requestCode 546，data.getData()），
 * 结果回到调用的Activity的onActivityResult
 */
public class ChoosePhotoDialog extends Dialog {

    public static final int REQUEST_CAMERA = 273;
    public static final int REQUEST_ALBUM = 546;

    private Context context;

    public ChoosePhotoDialog(Context context) {
        super(context, R.style.ChoosePhotoDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.views_choose_photo_dialog);
        Window window = getWindow();
        // Bottom gravity with full width and wrapped height makes it a sheet along the lower edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // layout1 starts the camera, layout2 the album and layout3 only closes the dialog.
        findViewById(R.id.layout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePic();
            }
        });
        findViewById(R.id.layout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromLocal();
            }
        });
        findViewById(R.id.layout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void takePic() {
        dismiss();
        // A millisecond timestamp gives each capture its own file; mkdirs creates the folder on
        // first use.
        File file = new File(Environment.getExternalStorageDirectory() + "/it/car/" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        // Stored before launching: with EXTRA_OUTPUT the camera writes the image to this file, so
        // onActivityResult reads it from here; each takePic replaces the previous path.
        Constants.CAMERA_PHOTO_PATH = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        ((Activity) context).startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void chooseFromLocal() {
        dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images in external media storage.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ((Activity) context).startActivityForResult(intent, REQUEST_ALBUM);
    }
}
