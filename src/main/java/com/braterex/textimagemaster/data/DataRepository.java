/*
 * Runs one asynchronous Bmob query for SpecialTextInfo records sorted newest first and hands the
 * outcome to a caller-supplied DataResult, either onSuccess with the list or onFail.
 */
package com.braterex.textimagemaster.data;

import android.util.Log;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.braterex.textimagemaster.bean.SpecialTextInfo;

import java.util.List;

public class DataRepository<T> {
    private static final String TAG = "DataRepository";

    public void getCommonData(final DataResult<T> dataResult){
        BmobQuery<SpecialTextInfo> query = new BmobQuery<>();
        query.order("-createdAt"); //按创建时间降序，即新增文字显示在列表首位
        query.findObjects(new FindListener<SpecialTextInfo>() {
            @Override
            public void done(List<SpecialTextInfo> list, BmobException e) {
                Log.d(TAG, "e:"+e);
                // A query that succeeds but returns zero rows takes the onFail path, so onSuccess
                // only ever receives a non-empty list.
                if(e == null && list != null && list.size() > 0){
                    //获取成功回调
                    if(dataResult != null) {
                        ((DataResult) dataResult).onSuccess(list);
                    }
                }else {
                    dataResult.onFail();
                }
            }
        });
    }

    /**
     * Callback pair that receives the result of getCommonData.
     */
    public interface DataResult<T> {
        void onSuccess(List<T> list);
        void onFail();
    }
}
