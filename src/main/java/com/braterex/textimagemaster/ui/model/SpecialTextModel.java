/*
 * Loads special-text styles through a DataRepository of SpecialTextInfo and exposes them as
 * LiveData for observers. Each call to getSpecialTextData starts a new fetch. A success replaces
 * the current value and notifies observers, while a failure is only logged.
 */
package com.braterex.textimagemaster.ui.model;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.braterex.textimagemaster.bean.SpecialTextInfo;
import com.braterex.textimagemaster.data.DataRepository;

import java.util.List;

/**
 * Holds the special-text styles for SpecialTextFragment. Each successful load posts its rows to
 * infos; a failed or empty load posts nothing.
 */
public class SpecialTextModel extends ViewModel {
    private static final String TAG = "SpecialTextModel";

    /**
     * Final, so observers attached once keep receiving every later load.
     */
    private final MutableLiveData<List<SpecialTextInfo>> infos = new MutableLiveData<>();
    private final DataRepository<SpecialTextInfo> dataRepository = new DataRepository<>();

    public MutableLiveData<List<SpecialTextInfo>> getInfos() {
        return infos;
    }

    public void getSpecialTextData() {
        dataRepository.getCommonData(new DataRepository.DataResult<SpecialTextInfo>() {
            @Override
            public void onSuccess(List<SpecialTextInfo> list) {
                // setValue, unlike postValue, must run on the main thread, so this relies on the
                // repository calling back there.
                infos.setValue(list);
            }

            @Override
            public void onFail() {
                Log.d(TAG, "getSpecialTextData failed");
            }
        });
    }
}
