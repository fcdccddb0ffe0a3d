/*
 * Page type, index and grid flag, made Java-Serializable for storage or transfer.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

data class PageChange(val pageType: Int,val index:Int,val isGrid: Boolean):Serializable
