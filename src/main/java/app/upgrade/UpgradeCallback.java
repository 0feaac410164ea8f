package app.upgrade;

/*
* Function : upgrade manager show upgrade result
* */
public interface UpgradeCallback {

    void showError(int code, String message, Object error);

    void onUpgradeResult(boolean needUpdate, DialogInfo info);

}
