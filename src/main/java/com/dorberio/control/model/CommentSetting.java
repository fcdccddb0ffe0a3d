/*
 * Column and authority names shared by setting classes such as ControlSetting.
 */
package com.dorberio.control.model;

public class CommentSetting {
    public static final String _ID = "id";

    public static final String AUTHORITY = "com.dorberio.launcher";

}
