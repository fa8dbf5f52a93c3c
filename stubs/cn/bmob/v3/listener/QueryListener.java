// Stand-in for the Bmob Android SDK (cn.bmob.v3), which no registry serves: answer to
// BmobQuery.getObject, called later on the main thread. BmobQuery reads T from the anonymous
// subclass's generic superclass.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> {
    public abstract void done(T t, BmobException e);
}
