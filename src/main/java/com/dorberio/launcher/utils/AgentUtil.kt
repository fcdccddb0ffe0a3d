/*
 * Stores an agent-info JSON string in ACache under "agent-info" and reads it back, parsing it with
 * Gson into TypeModel; getAgentId then reaches data.agent.agentId. A missing or blank entry, a
 * parse failure, a null context or any null level on the path all give null.
 */
package com.dorberio.launcher.utils

import android.content.Context
import com.example.utils.ACache
import com.google.gson.Gson
import com.dorberio.control.model.TypeModel

object AgentUtil {
    fun saveAgentInfo(context: Context, info: String) {
        ACache.get(context).run {
            put("agent-info", info)
        }
    }

    fun getAgentInfo(context:Context): TypeModel? {
        val infoString = ACache.get(context).getAsString("agent-info")
        if (infoString.isNullOrBlank()) {
            return null
        }
        var typeModel: TypeModel? = null
        try {
            typeModel = Gson().fromJson(infoString, TypeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return typeModel
    }

    fun getAgentId(context: Context?): String? {
        if (context == null) {
            return null
        }
        var agentId: String? = null
        val agentInfo: TypeModel? = getAgentInfo(context)
        if (agentInfo?.data != null) {
            agentId = agentInfo.data.agent?.agentId
        }
        return agentId
    }
}
