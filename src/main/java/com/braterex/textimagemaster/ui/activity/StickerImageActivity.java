/*
 * Shows sticker images from a Bmob query in a two-column grid and loads ten at a time, newest
 * first. A scroll listener asks for the next page as the user nears the end. The isLoadingMore
 * flag keeps only one request in flight and stops paging after a short page. Tapping an item
 * returns that image's URL to the calling activity and closes the screen.
 */
package com.braterex.textimagemaster.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.StickerImageInfo;
import com.braterex.textimagemaster.ui.adapter.CommonAdapter;
import com.braterex.textimagemaster.utils.CommonUtils;
import com.braterex.textimagemaster.utils.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class StickerImageActivity extends AppCompatActivity {
    private static final String TAG = "StickerImageActivity";


    private RecyclerView recyclerView;
    private CommonAdapter adapter;
    private boolean isloading = false;
    private boolean isFinished = false;
    /**
     * Starts true so the first scroll near the end can request a page. It is set false while a
     * request runs. A full page sets it back to true; a short page turns it off for good. So does
     * an empty result or an error, which leaves it false.
     */
    private boolean isLoadingMore = true;
    private List<StickerImageInfo> infos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_sticker);
        initView();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        // Two columns per row in a vertical grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration divider = new DividerDecoration(this, CommonUtils.dip2px(this, 10), 15, true);
        recyclerView.addItemDecoration(divider);
        adapter = new CommonAdapter(this, infos);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // Fires only on downward scrolls within the last four items. For example, with 10
                // items loaded the trigger is a last visible position of 6 or more, which requests
                // skip 10, limit 10.
                if (lastPosition >= itemCount - 4 && dy > 0) {
                    Log.d(TAG, "loading more...." + isLoadingMore);
                    if (isLoadingMore) {
                        // Cleared before the request so further scroll events do not send
                        // duplicate requests while this one is pending.
                        isLoadingMore = false;
                        Log.d(TAG, "loading more....");
                        initData(false, itemCount, 10);
                    }
                }

            }
        });
        // The first page, offset 0; the isFirst argument is not read by initData.
        initData(true, 0, 10);
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // Hands the tapped item's image URL back under "image_bg" with result code 2010,
                // for the caller's onActivityResult.
                intent.putExtra("image_bg", infos.get(position).getImageUrl().getUrl());
                setResult(2010, intent);
                finish();
            }
        });
        ImageButton backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData(boolean isFirst, int skip, int limit) {
        BmobQuery<StickerImageInfo> query = new BmobQuery<>();
        // Offset paging: skip is the count of items already shown, so each page continues right
        // after the last loaded item.
        query.setLimit(limit);
        query.setSkip(skip);
        // The leading minus sorts by createdAt descending, newest stickers first.
        query.order("-createdAt");
        query.findObjects(new FindListener<StickerImageInfo>() {
            @Override
            public void done(List<StickerImageInfo> list, BmobException e) {
                Log.d(TAG, "e:" + e);
                if (e == null) {
                    if (null != list && list.size() > 0) {
                        infos.addAll(list);
                        // A page shorter than the limit means the server has no more rows, so
                        // paging stops. For example, 7 results for a limit of 10 set the flag
                        // false.
                        if (list.size() < limit) {
                            isLoadingMore = false;
                        } else {
                            isLoadingMore = true;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
