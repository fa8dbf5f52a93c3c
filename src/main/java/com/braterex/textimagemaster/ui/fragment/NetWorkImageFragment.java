/*
 * Base for image grids loaded page by page from a Bmob BackgroundInfo table, newest first,
 * filtered by the category that each subclass returns from getKeyWord. onRealViewLoaded builds a
 * two-column grid over the shared infos list, requests the first 10 rows, and adds a scroll
 * listener that asks for the next page when the user scrolls down near the end. isLoadingMore acts
 * as a gate: the listener closes it before each request, and the query callback opens it again
 * only when a full page comes back.
 */
package com.braterex.textimagemaster.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.BackgroundInfo;
import com.braterex.textimagemaster.ui.adapter.BackgroundAdapter;
import com.braterex.textimagemaster.utils.CommonUtils;
import com.braterex.textimagemaster.utils.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public abstract class NetWorkImageFragment extends BaseFragment {
    private static final String TAG = "NetWorkImageFragment";
    private BackgroundAdapter adapter;
    /**
     * Starts true so the first scroll near the end may request a page; cleared before each page
     * request and set again only after a full page.
     */
    private boolean isLoadingMore = true;
    private boolean isloading = false;
    private boolean isFinished = false;
    /**
     * Every row loaded so far; the adapter receives this same list, and each page is appended to
     * it.
     */
    private List<BackgroundInfo> infos = new ArrayList<>();

    /**
     * Values matched against the category column; each subclass returns one of them.
     */
    public static final String IMAGE_BG = "image_bg";
    public static final String GRADIENT = "gradient";
    private RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

    }

    @Override
    public void onRealViewLoaded(@NonNull View rootView) {
        Log.d(TAG, "onRealViewLoaded");
        recyclerView = rootView.findViewById(R.id.recycler_view);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 分割线
        DividerDecoration decoration = new DividerDecoration(getActivity(), CommonUtils.dip2px(getActivity(), 10), 15, true);
        recyclerView.addItemDecoration(decoration);
        adapter = new BackgroundAdapter(getActivity(), infos);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();//找到屏幕上最后一个可见item
                int totalItemCount = layoutManager.getItemCount();
                // Fires only while scrolling down with the last visible position within four of
                // the end, e.g. with 20 items loaded, position 16 or later qualifies.
                if (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                    Log.d(TAG, "loading more...." + isLoadingMore);
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        Log.d(TAG, "loading more....");
                        // Skips as many rows as are already shown, so the query returns the rows
                        // that follow them.
                        initData(false, totalItemCount, 10);
                    }
                }
            }
        });
        initData(true, 0, 10);
    }

    /**
     * Queries at most limit rows after skipping skip, ordered by createdAt descending because of
     * the leading minus.
     */
    private void initData(final boolean isFirst, int skip, final int limit) {
        Log.d(TAG, "initData = " + getKeyWord());
        BmobQuery<BackgroundInfo> query = new BmobQuery<>();
        query.setLimit(limit);
        query.setSkip(skip);
        // With a keyword only that category is fetched; a null or empty keyword fetches all
        // categories and puts the adapter into type 1.
        if (!TextUtils.isEmpty(getKeyWord())){
            query.addWhereEqualTo("category", getKeyWord());
        }else {
            adapter.setType(1);
        }
        query.order("-createdAt");

        query.findObjects(new FindListener<BackgroundInfo>() {
            @Override
            public void done(List<BackgroundInfo> list, BmobException e) {
                Log.d(TAG, "e:" + e);
                // On an error or an empty page nothing changes, and isLoadingMore keeps whatever
                // value it had.
                if (e == null) {
                    if (list != null && list.size() > 0) {
                        infos.addAll(list);
                        // A page shorter than limit is treated as the end, e.g. 7 rows with limit
                        // 10 keeps the gate closed, while 10 rows opens it again.
                        if (list.size() < limit) {
                            isLoadingMore = false;
                        } else {
                            isLoadingMore = true;
                        }
                        // Redraws the whole grid after appending, since the new rows land at the
                        // end of infos.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Subclasses return the category to filter on.
     */
    public abstract String getKeyWord();

    @Override
    public int getResId() {
        return R.layout.fragment_common_recyclerview;
    }
}
