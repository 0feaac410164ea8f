package com.belvitec.qjp.pelnovel.h5.bean;

/** Sent to H5 with code 400 when a "request" fails. */
public class JsFailEntity {
	public int code;
	public String message;
}
