/*
 * Screen for styling one piece of special text and saving it as a PNG. The tab fragments call the
 * public setters to change the effect JSON, size, font and texture. The text view then redraws
 * from the shared DrawData. By default the data holds two paint layers, the second tinted 9090ff.
 * SaveImageTask grabs the view's bitmap on the main thread and writes it to a new image file in
 * the background. It returns the path to the caller under COLOR_TEXT_RESULT.
 */
package com.braterex.textimagemaster.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.core.data.DrawData;
import com.braterex.textimagemaster.core.data.LayerData;
import com.braterex.textimagemaster.core.data.ShaderBitmapParam;
import com.braterex.textimagemaster.core.data.ShaderParam;
import com.braterex.textimagemaster.databinding.ActivityColorTextBinding;
import com.braterex.textimagemaster.ui.dialog.InputTextDialog;
import com.braterex.textimagemaster.ui.fragment.FontFragment;
import com.braterex.textimagemaster.ui.fragment.FontSizeFragment;
import com.braterex.textimagemaster.ui.fragment.SpecialTextFragment;
import com.braterex.textimagemaster.ui.fragment.TextureFragment;
import com.braterex.textimagemaster.utils.Constants;
import com.braterex.textimagemaster.utils.DownloadUtil;
import com.braterex.textimagemaster.utils.FileUtil;
import com.braterex.textimagemaster.utils.PreferencesUtil;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 彩色文本
 *
 * <p>
 * 功能 特殊文本 字体 纹理 文字大小
 */


public class ColorTextActivity extends AppCompatActivity {

    private static final String TAG = "ColorTextActivity";

    //保存失败标记
    public static final String ERROR = "error";

    private ActivityColorTextBinding binding;

    /**
     * Drawing description given to specialTextView; replaced wholesale by setSpecialText and
     * rebuilt by setTexture.
     */
    private DrawData data = new DrawData();

    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_color_text);
        binding.setClick(this);

        //默认是特殊效果

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add(R.string.special_text, SpecialTextFragment.class)
                        .add(R.string.font_text, FontSizeFragment.class)
                        .add(R.string.font, FontFragment.class)
                        .add(R.string.texture, TextureFragment.class)
                        .create());
        binding.viewpager.setAdapter(adapter);
        // A limit of 4 with only four pages keeps every tab fragment alive while swiping.
        binding.viewpager.setOffscreenPageLimit(4);
        binding.tab.setViewPager(binding.viewpager);
        gson = new Gson();


        binding.specialTextView.setTextSize(16);

        // Order matters: initDrawDataOne creates the layer list with a default layer, and
        // initDrawDataTwo then appends the tinted layer at index 1.
        initDrawDataOne();
        initDrawDataTwo();
        setFont();

    }


    /**
     * 特效
     *
     * @param text
     */
    public void setSpecialText(String text) {
        // Parses effect JSON into a new DrawData, discarding the default layers and any texture
        // set earlier.
        data = gson.fromJson(text, DrawData.class);
        binding.specialTextView.setData(data);
    }


    public void onBack(View view) {
        finish();
    }

    public void onSave(View view) {
        new SaveImageTask().execute();
    }

    /**
     * Opens the text input dialog; the finish listener copies whatever was entered into the
     * special text view.
     */
    public void onKeyBoard(View view) {
        InputTextDialog keyBoardFragment = new InputTextDialog();
        keyBoardFragment.show(getSupportFragmentManager());
        keyBoardFragment.setFinishListener(new InputTextDialog.onFinishListener() {
            @Override
            public void onFinish(String content) {
                binding.specialTextView.setText(content);
            }
        });
    }


    /**
     * 设置字体大小
     */
    public void setSpecialTextSize(int textSize) {
        binding.specialTextView.setTextSize(textSize);
    }


    /**
     * Applies the font whose download URL is stored under url. A missing cached file clears that
     * preference. A file Typeface cannot load is skipped and the current typeface is kept.
     */
    public void setFont() {
        PreferencesUtil util = new PreferencesUtil(this);
        String url = (String) util.getSharedPreference("url", "");
        if (!TextUtils.isEmpty(url)) {

            File file = DownloadUtil.get().getFile(url);
            if (file.exists()) {
                try {
                    Typeface typeface = Typeface.createFromFile(file);
                    binding.specialTextView.setTypeface(typeface);
                } catch (RuntimeException e) {
                }
            } else {
                util.put("url", "");
            }
        }
    }


    /**
     * Non-static inner task, so it reaches binding and finishes the activity directly.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, String> {


        Bitmap drawingCache;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Captured here on the main thread before doInBackground, which only compresses and
            // writes.
            drawingCache = binding.specialTextView.getBitmap();
        }

        /**
         * Returns the file path on success, null if the view produced no bitmap, or ERROR if
         * writing throws.
         */
        protected String doInBackground(Void... unused) {
            File file = FileUtil.createImageFile();
            String imagePath = file.getAbsolutePath();

            FileOutputStream outStream = null;
            try {
                if (drawingCache == null) {
                    Log.d(TAG, "drawing cache is null");
                    return null;
                }
                outStream = new FileOutputStream(file, false);
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                drawingCache.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.flush();
                outStream.close();

                Log.d(TAG, "Filed Saved Successfully");

                return imagePath;

            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "Failed to save File");
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return ERROR;
        }

        /**
         * Whatever came back (path, null or ERROR) goes out under image_url, so the receiving
         * screen must check it before use.
         */
        protected void onPostExecute(String result) {
            Log.d(TAG, "path = " + result);
            super.onPostExecute(result);

            Intent intent = new Intent();
            intent.putExtra("image_url", result);
            setResult(Constants.COLOR_TEXT_RESULT, intent);
            finish();
        }
    }


    /**
     * Replaces data.layers with a new list holding one layer with default paint settings; must run
     * before initDrawDataTwo, which appends to this list.
     */
    private void initDrawDataOne() {
        ArrayList<LayerData> layerDataList = new ArrayList<>();
        data.layers = layerDataList;

        LayerData layerData = new LayerData();
        layerData.paintParam = new LayerData.PaintParam();

        layerDataList.add(layerData);

    }

    /**
     * Appends the second layer, colored 9090ff; setTexture later attaches its shader to this layer
     * at index 1.
     */
    private void initDrawDataTwo() {
        LayerData layerData = new LayerData();
        LayerData.PaintParam param = new LayerData.PaintParam();
        param.color = "9090ff";
        layerData.paintParam = param;

        data.layers.add(layerData);

    }

    /**
     * Resets both layers on every call, so any earlier effect JSON is dropped and the texture
     * always lands on layer 1. The null check covers a PaintParam that starts with or without a
     * shader. The bitmap then tiles by repetition on both axes.
     */
    public void setTexture(Bitmap bitmap) {
        initDrawDataOne();
        initDrawDataTwo();
        ShaderParam shaderParam = data.layers.get(1).paintParam.shaderParam;
        ShaderBitmapParam bitmapParam;
        if (shaderParam == null || shaderParam.bitmapParam == null) {
            shaderParam = new ShaderParam();
            bitmapParam = shaderParam.bitmapParam = new ShaderBitmapParam();

            data.layers.get(1).paintParam.shaderParam = shaderParam;
        } else {
            bitmapParam = shaderParam.bitmapParam;
        }
        bitmapParam.bitmap = bitmap;
        bitmapParam.tileModeX = Shader.TileMode.REPEAT.name();
        bitmapParam.tileModeY = Shader.TileMode.REPEAT.name();
        binding.specialTextView.setData(data);
    }
}
