/*
 * Empty class with no fields or methods.
 */
package com.dorberio.launcher.zyu.beans;

public class Bean {
}
