/*
 * String constants whose values equal their own names, so a sender and a receiver that share a
 * constant compare equal.
 */
package com.privania.xiaodongandroid.base.broadcast;

public class SDSBroadcastName {

    /**
     * Changing a value breaks matching with any code that compares against the literal text
     * instead of the constant.
     */
    public static final String UPCOLLECTIONACTION = "UPCOLLECTIONACTION";
    public static final String ORDEREUPALBUMACTION = "ORDEREUPALBUMACTION";
    public static final String TOCOUNTPLAYACTION = "TOCOUNTPLAYACTION";
    public static final String TOCOUNTDOWNACTION = "TOCOUNTDOWNACTION";
    public static final String TOINITINFOFRAGMENT = "TOINITINFOFRAGMENT";
    public static final String TOPAYMAINFRAGMENT = "TOPAYMAINFRAGMENT";
    public static final String TOLOGINFRAGMENT = "TOLOGINFRAGMENT";
    public static final String UPUSERINIFOACTION = "UPUSERINIFOACTION";
    public static final String UPDATECPLISTACTION = "UPDATECPLISTACTION";
    public static final String TOEXITAPP = "TOEXITAPP";
}
