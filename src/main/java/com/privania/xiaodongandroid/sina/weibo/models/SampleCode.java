/*
 * Declares a public intent action string matching Android's main entry action, three private
 * integer codes for no, successful and failed authorisation, five untyped object fields and three
 * doSomething methods that do nothing when called.
 */
package com.privania.xiaodongandroid.sina.weibo.models;

public class SampleCode {

    public static final String  ACTION_MAIN = "android.intent.action.MAIN";

    private static final int    MSG_AUTH_NONE      = 0;
    private static final int    MSG_AUTH_SUCCESS   = 1;
    private static final int    MSG_AUTH_FAILED    = 2;

    protected Object            mObject0;
    private Object              mObject1;

    private Object              mObject2;
    private Object              mObject3;
    private Object              mObject4;

    public void doSomething(int pNumberOne, float pNumerTwo, String pNumberThree) {

    }

    private void doSomethingInternal(int big, float small) {

    }

    protected void doSomething() {

    }

}
