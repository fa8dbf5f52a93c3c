/*
 * Feedback screen. It rejects empty input and otherwise saves the text as a Bmob AdviceInfo record
 * tagged with a fixed source value. The back and confirm methods take a View, which is the
 * signature used for click handlers bound from the layout.
 */
package com.braterex.textimagemaster.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.AdviceInfo;
import com.braterex.textimagemaster.databinding.ActivityAdviceBinding;

public class SuggestionActivity extends AppCompatActivity {
    private ActivityAdviceBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_advice);
        // Puts this activity into the layout's binding variable, so the layout can reach back and
        // confirm.
        binding.setAdvice(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void back(View view) {
        finish();
    }

    public void confirm(View view) {

        // Empty input sets an error on the text field's container and shows a toast; nothing is
        // saved.
        if (TextUtils.isEmpty(binding.editTextUsername.getText().toString())) {
            binding.relativeLayoutUsername.setError("请给点建议~~");
            Toast.makeText(this, "请给点建议~", Toast.LENGTH_SHORT).show();
        }else{
            AdviceInfo adviceInfo = new AdviceInfo();
            adviceInfo.setTitle(binding.editTextUsername.getText().toString());
            // Every record saved from this screen carries the same "from" value, which tells its
            // source apart from other senders.
            adviceInfo.setFrom("tupiandashi");
            // The toast and finish run inside the save callback, so the screen stays open until
            // the save returns; a failed save keeps it open with the text.
            adviceInfo.save(new SaveListener<String>() {
                @Override
                public void done(String s, BmobException e) {
                    if (e != null) {
                        Toast.makeText(SuggestionActivity.this, "反馈失败~~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(SuggestionActivity.this, "反馈成功~~", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }
    }
}
