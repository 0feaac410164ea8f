/*
 * Full-screen upgrade prompt that Builder assembles from a version, size, description and
 * listeners. Builder inflates the layout and wires the confirm and close buttons. Each dialog
 * registers itself with the UpdateManager singleton as the download progress listener when
 * constructed, and clears that listener on dismiss, so the most recently built dialog receives
 * progress. Progress values pass through RxUtils.post before they update the bar and text, and the
 * dialog dismisses itself at 100%.
 */
package com.belvitec.qjp.pelnovel.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitec.qjp.pelnovel.R;
import com.belvitec.qjp.pelnovel.common.rxjava.RxUtils;

public class UpgradeDialog extends Dialog {
    /**
     * Looked up lazily in onUpdateAppProgressEvent, the first time progress arrives.
     */
    ProgressBar progressBar;
    TextView downloading;

    public static class Builder {
        private UpdateCloseBtnListener closeBtnListener;
        /**
         * Defaults to showing the close button, so the dialog is cancelable unless this is set to
         * false.
         */
        private boolean isShowCloseBtn = true;
        private String contentStr,versionStr,sizeStr;
        /**
         * 确定按钮的点击事件
         */
        private DialogInterface.OnClickListener confirm_btnClickListener;
        private Context context;
        /**
         * 上下文
         * @param context
         */
        public Builder(Context context) {
            this.context = context;
        }
        public Builder setVersion(String str) {
            this.versionStr = str;
            return this;
        }

        public Builder setSizeTv(String str) {
            this.sizeStr = str;
            return this;
        }

        public Builder setContent(String str) {
            this.contentStr = str;
            return this;
        }


        /**
         * 确定按钮的点击事件
         * @param listener
         * @return
         */
        public Builder setPositiveButton(
                DialogInterface.OnClickListener listener) {
            this.confirm_btnClickListener = listener;
            return this;
        }

        public Builder setCloseListener(UpdateCloseBtnListener listener){
            this.closeBtnListener = listener;
            return this;
        }

        public Builder isShowCloseBtn(boolean isShow){
            this.isShowCloseBtn = isShow;
            return this;
        }
        /**
         * 创建dialog
         * @return
         */
        public UpgradeDialog create(View view) {
            if(context == null){
                return null;
            }
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final UpgradeDialog dialog = new UpgradeDialog(context, R.style.MyDialog);
            View layout = inflater.inflate(R.layout.dialog_upgrade, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // 设置按钮
            TextView confirm_btn = ((TextView) layout.findViewById(R.id.confirm_btn));
            // The confirm listener gets the dialog and BUTTON_POSITIVE but nothing here dismisses
            // it, so the caller decides whether it closes.
            if (confirm_btnClickListener != null) {
                confirm_btn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        confirm_btnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            // A hidden close button still gets its click listener below.
            layout.findViewById(R.id.ivClose).setVisibility(isShowCloseBtn ? View.VISIBLE:View.GONE);
            if(closeBtnListener != null){
                layout.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The listener runs before dismiss, and dismiss also unregisters the
                        // progress listener.
                        closeBtnListener.onClick();
                        dialog.dismiss();
                    }
                });
            }
            if(!TextUtils.isEmpty(versionStr)){
                ((TextView)layout.findViewById(R.id.tv_version)).setText("v"+versionStr);
            }
            if(!TextUtils.isEmpty(sizeStr)){
                ((TextView)layout.findViewById(R.id.tv_version_size)).setText("新版本大小："+sizeStr);
            }else {
                layout.findViewById(R.id.tv_version_size).setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(contentStr)){
                TextView contentView = ((TextView)layout.findViewById(R.id.contentTv));
                // A "|" in the description is a line break, escaped because replaceAll takes a
                // regex. For example, "Fix A|Fix B" shows as two lines. The scrolling movement
                // method lets long text scroll inside the TextView.
                contentView.setText( contentStr.replaceAll("\\|", "\n"));
                contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
            // With no close button, back and outside taps cannot close the dialog.
            if(!isShowCloseBtn){
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }

            dialog.setContentView(layout);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            Window window = dialog.getWindow();
            if(window !=null){
                WindowManager.LayoutParams params = window.getAttributes();
                if(view != null){
                    params.token = view.getWindowToken();
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                }
                // A transparent background lets the inflated layout supply the visible shape.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }

            return dialog;
        }
    }


    public interface UpdateCloseBtnListener{
        void onClick();
    }

    public UpgradeDialog(Context context) {
        super(context);
        init();
    }

    public UpgradeDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    /**
     * mListener's field initializer runs before the constructor body, so a non-null listener is
     * registered here. It replaces whatever listener an earlier dialog had set on the singleton.
     */
    private void init(){
        UpdateManager.getInstance().setOnDownLoadListener(mListener);
    }

    /**
     * Clears the singleton's listener unconditionally, even if a later dialog had registered its
     * own.
     */
    @Override
    public void dismiss() {
        UpdateManager.getInstance().setOnDownLoadListener(null);
        super.dismiss();
    }

    private UpdateManager.OnDownLoadListener mListener = new UpdateManager.OnDownLoadListener() {
        @Override
        public void onDownLoadProgress(final int progress) {
            RxUtils.post(new Runnable() {
                @Override
                public void run() {
                    onUpdateAppProgressEvent(progress);
                }
            });
        }
    };

    /**
     * Finds the views on first use and does nothing if either is missing. At 0 or 100 both are
     * hidden, otherwise shown. For example, 45 shows the bar at 45 and the text "下载中(45%)".
     * Reaching 100 dismisses the dialog.
     */
    public void onUpdateAppProgressEvent(int progress) {
        if (progressBar == null) {
            progressBar = findViewById(R.id.pg_update_download);
        }
        if (downloading == null) {
            downloading = findViewById(R.id.tv_downloading);
        }
        if (progressBar != null && downloading != null) {
            if (progress == 0 || progress == 100) {
                progressBar.setVisibility(View.GONE);
                downloading.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                downloading.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(progress);
            downloading.setText("下载中(" + progress + "%)");
           
            if(progress == 100){
                dismiss();
            }
        }
    }
}
