/*
 * getPictureSelector sets up the picture-selector gallery for images only, started from a
 * fragment. The gallery's thumbnails and previews are shown through GLIDE_ENGINE. getBitmapByFile
 * decodes a whole image file into a Bitmap at full size.
 */
package com.kq.app.marathon.utils.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;

/**
 * Picking images from the gallery, and reading an image file.
 */
public class ImageUtils {

    /**
     * The gallery picker for images, answering to the fragment's onActivityResult.
     */
    public static PictureSelectionModel getPictureSelector(Fragment fragment) {
        // Only the media type and the image engine are set. The caller adds further options and
        // then starts the gallery.
        return PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE);
    }

    public static Bitmap getBitmapByFile(File file) {
        // BitmapFactory.decodeFile returns null when the file cannot be decoded. No sampling is
        // applied, so a large photo is decoded at full size.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** The picker shows its images through Glide. */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // Long images are loaded like any other, into the plain imageView. longImageView and
            // callback are not used.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    };
}
