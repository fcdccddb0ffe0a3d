/*
 * Mutable pair of module name and package name, either of which may be null.
 */
package com.dorberio.launcher.bean

data class FamilyModuleSaveBean(
    var moduleName: String?,
    var packageName: String?
)
