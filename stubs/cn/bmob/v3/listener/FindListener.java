// Stand-in for the Bmob Android SDK (cn.bmob.v3), which no registry serves: answer to
// BmobQuery.findObjects, called later on the main thread. BmobQuery reads T from the anonymous
// subclass's generic superclass.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

import java.util.List;

public abstract class FindListener<T> {
    public abstract void done(List<T> list, BmobException e);
}
