/*
 * Wraps a varargs array of values and reads one entry by index as an int or a string.
 */
package com.norvarel.framework.core.callback;

public class CallbackItem {

    private Object[] data;

    public CallbackItem(Object ... data) {
        this.data=data;
    }

    public int getInt(int index){
        // An index past the end gives -1, while a non-numeric entry makes parseInt throw
        // NumberFormatException.
        if(null!=data && index>(data.length-1)){
            return -1;
        }
        return Integer.parseInt(data[index].toString());
    }

    public String getString(int index){
        if(null!=data && index>(data.length-1)){
            return "";
        }
        return data[index].toString();
    }
}
