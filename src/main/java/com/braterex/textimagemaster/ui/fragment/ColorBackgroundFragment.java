/*
 * Shows background choices in a vertical grid of three columns, built from the recycler_view found
 * in the layout that getResId names.
 */
package com.braterex.textimagemaster.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.adapter.BackgroundAdapter;
import com.braterex.textimagemaster.utils.CommonUtils;
import com.braterex.textimagemaster.utils.DividerDecoration;

public class ColorBackgroundFragment extends BaseFragment {

    private RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRealViewLoaded(View rootView) {

        recyclerView = rootView.findViewById(R.id.recycler_view);
        // 设置recycleView样式
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 分割线
        DividerDecoration decoration = new DividerDecoration(getActivity(), CommonUtils.dip2px(getActivity(), 10), 15, true);
        recyclerView.addItemDecoration(decoration);

        // The adapter gets only the host activity, so the shown code passes it no items.
        BackgroundAdapter adapter = new BackgroundAdapter(getActivity());
        recyclerView.setAdapter(adapter);

    }

    @Override
    public int getResId() {
        return R.layout.fragment_common_recyclerview;
    }
}
