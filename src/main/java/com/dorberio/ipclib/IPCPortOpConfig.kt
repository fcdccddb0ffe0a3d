package com.dorberio.ipclib

/**
 * 各消息提供方的端口与操作配置
 */
data class IPCPortOpConfig(
    val opConfig: List<OpConfig>?
)
