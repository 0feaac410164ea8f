/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager. The
 * Context-based methods toggle the keyboard with no target view. The View-based ones show it for
 * that view or hide it using the view's window token. All but openKeyboardByForce return quietly
 * on a null argument or a missing service.
 */
package com.norvarel.framework.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * @description: 软键盘工具类
 */
public class KeyboardUtil {

    /**
     * 打开软键盘
     * 提示: 需要单独使用这个功能需要注意 需要有view获取焦点
     * @param context
     */
    public static void openSoftKeyboard(Context context) {
        if (context == null) return;

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;

        // toggleSoftInput flips the current state, so if the keyboard is already showing, this
        // call hides it instead of opening it.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @SuppressLint("ServiceCast")
    public static void openKeyboardByForce(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling with SHOW_FORCED keeps a keyboard opened here up until it is closed explicitly.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    /**
     * 打开软键盘
     *
     * @param view
     */
    public static void openSoftKeyboard(View view) {
        if (view == null) return;

        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;

        // showSoftInput takes effect only when this view has focus and accepts text input.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 关闭软键盘
     *
     * @param context
     * @param view
     */
    @Deprecated
    public static void closeSoftKeyboard(Context context, View view) {
        if (view == null) return;

        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im == null) return;

        im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 关闭软键盘
     *
     * @param view
     */
    public static void closeSoftKeyboard(View view) {
        if (view == null) return;

        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im == null) return;

        // HIDE_NOT_ALWAYS leaves a keyboard up if it was opened with SHOW_FORCED, as
        // openKeyboardByForce does.
        im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 开关软键盘
     *
     * @param view;
     * @param isShow;
     */
    public static void isShowOrCloseSoftKeyboard(View view, boolean isShow) {
        if (view == null) return;

        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im == null) return;

        // isShow picks between the same show and hide calls that openSoftKeyboard(View) and
        // closeSoftKeyboard(View) make.
        if (isShow) {
            im.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
