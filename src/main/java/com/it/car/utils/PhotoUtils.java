/*
 * Lists the file paths of all images in external media storage, newest modification first, one
 * ChoosePhotoBean per image, through a shared lazily created instance.
 */
package com.it.car.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.it.car.bean.ChoosePhotoBean;

import java.util.ArrayList;

/**
 * 读取手机相册中的照片
 */
public class PhotoUtils {

    private static PhotoUtils instance;

    public static synchronized PhotoUtils getInstance() {
        if (instance == null) {
            instance = new PhotoUtils();
        }
        return instance;
    }

    /** 相册中所有照片，最新的在前 */
    public ArrayList<ChoosePhotoBean> loadPhotos(Context context) {
        ArrayList<ChoosePhotoBean> list = new ArrayList<ChoosePhotoBean>();
        // Only the DATA column is requested, so the path is always column 0 below.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " desc");
        // With no cursor an empty list is returned rather than null.
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            ChoosePhotoBean bean = new ChoosePhotoBean();
            bean.setPicPath(cursor.getString(0));
            list.add(bean);
        }
        // The cursor is closed once every row has been copied into the list.
        cursor.close();
        return list;
    }
}
