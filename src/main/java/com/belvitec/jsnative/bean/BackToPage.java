package com.belvitec.jsnative.bean;

/** Params of "gobacktopage" (none are read). */
public class BackToPage {
}
