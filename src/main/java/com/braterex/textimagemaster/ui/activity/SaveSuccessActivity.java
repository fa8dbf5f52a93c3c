/*
 * Reads the saved file's path from the launching intent, logs it, loads it into the image view
 * with Glide, and closes on the back button.
 */
package com.braterex.textimagemaster.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.braterex.textimagemaster.R;

/**
 * Shows the picture the editor has just saved, from the file at the "image_path" extra.
 */
public class SaveSuccessActivity extends AppCompatActivity {
    private static final String TAG = "SaveSuccessActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_success);
        String imagePath = getIntent().getStringExtra("image_path");
        Log.d(TAG, "image path = " + imagePath);
        ImageView imageView = findViewById(R.id.image);
        // Glide decodes off the main thread and ties the request to this activity's lifecycle, so
        // it is dropped if the screen is destroyed first.
        Glide.with(this).load(imagePath).into(imageView);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
