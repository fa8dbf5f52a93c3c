/*
 * Opens the PictureSelector gallery limited to images, with Glide as the image loader, and passes
 * the picked media or a cancel back to a listener. Optional minimum and maximum counts are applied
 * only when set; -1 keeps the library's own default. Two entry points share this setup: one takes
 * the listener as an argument, the other uses the one stored through setOnSelectListener.
 */
package com.braterex.textimagemaster.ui.common;

import android.content.Context;

import com.braterex.textimagemaster.utils.GlideEngine;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class ImageSelectHelper {

    /**
     * -1 marks "not set"; any other value, including 0, is passed on to the selection model.
     */
    private int maxSelectNum=-1;
    private int minSelectNum=-1;
    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setMinSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
    }

    /**
     * The listener passed here serves this call only and the stored onSelectListener is ignored; a
     * null listener means the result is dropped.
     */
    public void selectImage(Context context, OnSelectListener listener){
        PictureSelectionModel model = PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage());
        // Limits are read at call time, so the setters must run before selectImage for them to
        // take effect.
        if(maxSelectNum!=-1){
            model.setMaxSelectNum(maxSelectNum);
        }
        if(minSelectNum!=-1){
            model.setMinSelectNum(minSelectNum);
        }
        model.setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if(listener!=null){
                            listener.onResult(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if(listener!=null){
                            listener.onCancel();
                        }
                    }
                });
    }

    /**
     * Uses the stored listener, read when the result arrives, so it can still be set or replaced
     * after this call until the user finishes choosing.
     */
    public void selectImage(Context context){
        PictureSelectionModel model = PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage());
        if(maxSelectNum!=-1){
            model.setMaxSelectNum(maxSelectNum);
        }
        if(minSelectNum!=-1){
            model.setMinSelectNum(minSelectNum);
        }
        model.setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if(onSelectListener!=null){
                            onSelectListener.onResult(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if(onSelectListener!=null){
                            onSelectListener.onCancel();
                        }
                    }
                });
    }

    /**
     * onResult gets the chosen items; onCancel fires when the user leaves the gallery without
     * choosing.
     */
    public interface OnSelectListener{
        void onResult(ArrayList<LocalMedia> result);
        void onCancel();
    }
}
