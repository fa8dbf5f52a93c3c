/*
 * Text color picker: a five-column grid filled from Constants.bgColors, where tapping a cell sends
 * that color to the hosting MakerDetaliActivity as the text color. Unlike its BaseFragment
 * siblings it inflates its own layout in onCreateView and builds the grid in onActivityCreated
 * through init, once the view already exists. The host activity must be a MakerDetaliActivity,
 * since the click handler casts to it.
 */
package com.braterex.textimagemaster.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.ui.adapter.CommonAdapter;
import com.braterex.textimagemaster.utils.CommonUtils;
import com.braterex.textimagemaster.utils.Constants;
import com.braterex.textimagemaster.utils.DividerDecoration;

import java.util.Arrays;
import java.util.List;

/**
 * 颜色选择
 */
public class ColorFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Fixed-size list backed by the color array; the click handler indexes it by adapter position,
     * so it must hold the same items in the same order as the adapter.
     */
    private List<Integer> list;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_recyclerview, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView() is set here because onCreateView returned the inflated layout, which contains
        // the recycler_view that init looks up.
        init(getView());
    }

    /**
     * Lays out the grid, attaches the spacing and the color adapter, then registers the click
     * handler that reads from list.
     */
    public void init(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // 设置recycleView样式
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 分割线
        DividerDecoration decoration = new DividerDecoration(getActivity(), CommonUtils.dip2px(getActivity(), 10), 15, true);
        recyclerView.addItemDecoration(decoration);
        // 显示默认颜色
        list = Arrays.asList(Constants.bgColors);

        CommonAdapter adapter = new CommonAdapter<Integer>(getActivity(), list);
        recyclerView.setAdapter(adapter);
        // The position maps straight into list, e.g. a tap on the third cell sends list.get(2) to
        // setTextColor.
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ((MakerDetaliActivity) getActivity()).setTextColor(list.get(position));
            }
        });
    }
}
