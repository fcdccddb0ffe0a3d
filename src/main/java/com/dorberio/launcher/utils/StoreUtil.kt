/*
 * Classifies the device's deployment from two sources: an integer agent type from
 * FaceControlManger, compared against fixed codes, and the group_sn string of the agent info from
 * AgentUtil. It also reads a numeric work mode from a system property.
 */
package com.dorberio.launcher.utils

import android.content.Context
import com.example.utils.FaceControlManger
import com.dorberio.sys.library.QnSystemInfoUtils

class StoreUtil {
    companion object {
        fun getAgentType(context: Context): Int {
            return FaceControlManger.getInstance().getAgentType(context)
        }

        /**
         * 酒店
         */
        fun isHotel(context: Context): Boolean {
            return getAgentType(context) == 5
        }

        /**
         * 足底
         */
        fun isFootBath(context: Context): Boolean {
            return getAgentType(context) == 7
        }

        /**
         * 影城
         */
        fun isCinemaFranchised(context: Context): Boolean {
            return getAgentType(context) == 1
        }

        fun isCinemaTech(context: Context): Boolean {
            return getAgentType(context) == 2
        }

        /**
         * True for agent type 1 or agent type 2.
         */
        fun isCinema(context: Context): Boolean {
            return isCinemaFranchised(context) || isCinemaTech(context)
        }

        fun isOldFamily(context: Context): Boolean {
            // Any null link in the agent info chain gives null, which never equals "133", so
            // missing info yields false; the other group_sn checks behave the same way.
            return "133" == AgentUtil.getAgentInfo(context)?.data?.agent?.group_sn
        }

        fun isFamily2(context: Context): Boolean {
            return "134" == AgentUtil.getAgentInfo(context)?.data?.agent?.group_sn
        }

        fun isFamily(context: Context): Boolean {
            return getAgentType(context) == 8
        }

        fun isMeituanPage(context: Context): Boolean {
            return "2" == AgentUtil.getAgentInfo(context)?.data?.agent?.group_sn
        }

        fun getWorkMode(context: Context): Int {
            // A non-numeric property value is logged and read as 0, the same result as the default
            // when the property is unset.
            val yb = QnSystemInfoUtils.getProp(context, "persist.sys.pelraren.yb", "0")
            return try {
                yb.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }
        }
    }

}
