/*
 * Shows textures fetched from Bmob in a five-column grid. On a tap, it loads the tapped item's
 * thumbnail with Glide and passes it as a Bitmap to the hosting ColorTextActivity.
 * onRealViewLoaded sets up the grid, divider and adapter over infos, starts the query and then
 * attaches the click listener. The query callback appends results to infos and refreshes the
 * adapter.
 */
package com.braterex.textimagemaster.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.WenLiInfo;
import com.braterex.textimagemaster.ui.activity.ColorTextActivity;
import com.braterex.textimagemaster.ui.adapter.CommonAdapter;
import com.braterex.textimagemaster.utils.CommonUtils;
import com.braterex.textimagemaster.utils.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class TextureFragment extends BaseFragment {

    private RecyclerView recyclerView;
    // 加载更多
    private boolean isLoadingMore = true;
    private boolean isloading = false;
    private boolean isFinished = false;

    /**
     * Backing list shared with the adapter; it is filled only by the query callback and indexed by
     * click position.
     */
    private List<WenLiInfo> infos = new ArrayList<>();
    private CommonAdapter<WenLiInfo> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onRealViewLoaded(View realView) {
        recyclerView = realView.findViewById(R.id.recycler_view);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);


        // The 10dp spacing is converted to pixels for the current screen density before it is
        // handed to the divider.
        DividerDecoration divider = new DividerDecoration(getActivity(), CommonUtils.dip2px(getActivity(),10),15,true);
        recyclerView.addItemDecoration(divider);

        adapter = new CommonAdapter<>(getActivity(), infos);

        recyclerView.setAdapter(adapter);

        initData();

        // The cast in the callback requires the host to be ColorTextActivity; the URL comes from
        // the thumbUrl file of the tapped entry.
        adapter.setItemClickListener(new CommonAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(int position) {
                // A raw SimpleTarget is used, so the resource arrives as an Object and is checked
                // by type below. The load is tied to this fragment, so it is dropped once the
                // fragment is removed.
                Glide.with(TextureFragment.this)
                        .load(infos.get(position).getThumbUrl().getUrl())

                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                // Example: a BitmapDrawable yields its bitmap and a Bitmap is used
                                // directly. Any other type leaves bitmap null, which is still
                                // passed to setTexture.
                                Bitmap bitmap = null;
                                if(resource instanceof BitmapDrawable ){
                                    BitmapDrawable drawable = (BitmapDrawable)resource;
                                    bitmap = drawable.getBitmap();
                                }else if(resource instanceof Bitmap){
                                    bitmap = (Bitmap) resource;
                                    Log.d("TextureFragment", "bitmap");
                                }else{
                                    Log.d("TextureFragment", "other");

                                }
                                ((ColorTextActivity)getActivity()).setTexture(bitmap);
                            }
                        });
            }
        });

    }

    private void initData() {
        BmobQuery<WenLiInfo> query = new BmobQuery<>();
        // At most 100 rows are fetched, ordered by createdAt descending through the leading minus.
        query.setLimit(100);
        query.order("-createdAt");
        query.findObjects(new FindListener<WenLiInfo>() {
            @Override
            public void done(List<WenLiInfo> list, BmobException e) {

                Log.d("TextureFragment", "wenli load result:" + e);

                // On error, the list and grid stay as they were and only the log line records the
                // exception.
                if (e == null){
                    // Results are appended rather than swapped in, so entries already in infos
                    // stay in front.
                    infos.addAll(list);
                    adapter.notifyDataSetChanged();

                    isLoadingMore = true;
                }
            }
        });
    }

    @Override
    public int getResId() {
        return R.layout.fragment_common_recyclerview;
    }
}
