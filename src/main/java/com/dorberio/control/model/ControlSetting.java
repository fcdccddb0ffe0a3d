/*
 * Adds the type, value and package column names used with DbHelper's table to the inherited id
 * column.
 */
package com.dorberio.control.model;

public class ControlSetting extends CommentSetting {
    public static final String PKG_NAME = "package_name";

    public final static String TYPE ="type";

    public static final String VALUE = "value";

    public static final String LAUNCHER_PKG_NAME = "c";


}
