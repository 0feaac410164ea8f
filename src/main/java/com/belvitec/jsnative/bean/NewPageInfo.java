/*
 * Gson fills these fields by their exact names; an absent key leaves a boolean false and a String
 * null.
 */
package com.belvitec.jsnative.bean;

/** Params of "opennewpage". */
public class NewPageInfo {
    public String title;
    public String packagepath;
    public boolean enableHideNavigationBar;
    public String navigationBarBackgroundColor;
    public String navigationBarTextStyle;
    public boolean redirect;
}
