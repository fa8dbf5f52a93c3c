// Stand-in for the Bmob Android SDK (cn.bmob.v3), which no registry serves: the error a request
// answers with. Codes used by this stand-in: 101 no such row or wrong login, 202 user name taken.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    private final int errorCode;

    public BmobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "BmobException{errorCode=" + errorCode + ", message=" + getMessage() + "}";
    }
}
