/*
 * Stand-in for the TV/projector device's projection modes (vendor platform, not available here);
 * the ordinal is the device's code.
 */
package com.pelraren.business.api.enums;

public enum EnumProjectionMode {
    FRONT, REAR, FRONT_CEILING, REAR_CEILING
}
