/*
 * Serializable pair of strings holding one key and one value of interface data.
 */
package com.belvitec.qjp.pelnovel.h5.bean;

import java.io.Serializable;

public class CashDataToLocal implements Serializable {
	/**
	 * 存储接口中数据的key
	 */
	public   String key;
	/**
	 * 存储接口中数据的value
	 */
	public   String value;

	@Override
	public String toString() {
		// Value is printed without quotes, unlike key, and a null field prints as null.
		return "CashDataToLocal{" +
				"key='" + key + '\'' +
				", value=" + value +
				'}';
	}
}
