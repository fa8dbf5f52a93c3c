/*
 * Font size picker: a horizontal list whose taps look up a size in the text_size_array resource,
 * show it with a pt suffix, and pass it to the hosting ColorTextActivity. The layout is inflated
 * through data binding in onCreateView, and the list is wired in onActivityCreated once binding
 * exists. On Android M and later it also sets a white status bar with dark icons.
 */
package com.braterex.textimagemaster.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.databinding.FragmentFontSizeBinding;
import com.braterex.textimagemaster.ui.activity.ColorTextActivity;
import com.braterex.textimagemaster.ui.adapter.FontSizeAdapter;

/**
 * 字号选择
 */
public class FontSizeFragment extends Fragment {
    private static final String TAG = "FontSizeFragment";

    /**
     * Holds the views of fragment_font_size; assigned in onCreateView and used by initRecycler and
     * by the click handler.
     */
    private FragmentFontSizeBinding binding;
    /**
     * Sizes read from resources and indexed by adapter position, so the array order must match the
     * order of FontSizeAdapter's items.
     */
    private int[] textsizes;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_font_size, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //获取window对象
            Window window = getActivity().getWindow();
            //状态栏背景色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            //更改状态栏字体，图标颜色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Runs after the status bar styling and after onCreateView, since it needs binding to be
        // set.
        initRecycler();
    }


    private void initRecycler() {


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.textSizeRecyclerview.setLayoutManager(layoutManager);

        FontSizeAdapter fontSizeAdapter = new FontSizeAdapter(getActivity());
        binding.textSizeRecyclerview.setAdapter(fontSizeAdapter);

        // Loaded before any tap can arrive, because the listener below reads from it.
        textsizes = getActivity().getResources().getIntArray(R.array.text_size_array);
        fontSizeAdapter.setItemClickListener(new FontSizeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Both the label and the activity get the same entry, e.g. if position 2 holds 18,
                // the label reads 18pt and setSpecialTextSize receives 18.
                binding.fontSizeNumber.setText(String.valueOf(textsizes[position]) + "pt");
                ((ColorTextActivity)getActivity()).setSpecialTextSize(textsizes[position]);

            }
        });

    }



    @Override
    public void onResume() {
        super.onResume();
    }

}
