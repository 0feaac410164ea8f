// Stand-in for the Brinotia push SDK's message bean (not on any registry).
package com.brinotia.innotechpush.bean;

public class BrinotiaMessage {
    public String title;
    public String content;
    public String custom;
    public String data;
}
