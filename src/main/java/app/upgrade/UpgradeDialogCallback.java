package app.upgrade;

/*
* Function : dialog callback
* */
public interface UpgradeDialogCallback {

    void onDialogResult(boolean confirmed);

}
