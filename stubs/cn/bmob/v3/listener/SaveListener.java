// Stand-in for the Bmob Android SDK (cn.bmob.v3), which no registry serves: answer to
// BmobObject.save (the new objectId) and BmobUser.signUp/login (the user), called later on the
// main thread.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> {
    public abstract void done(T t, BmobException e);
}
