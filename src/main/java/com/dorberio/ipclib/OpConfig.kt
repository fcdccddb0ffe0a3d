package com.dorberio.ipclib

/**
 * 消息提供方操作模块配置
 * @param appName 消息提供方名称
 * @param appPackage 消息提供方包名
 * @param opName 消息提供方可处理的操作类型
 * @param port 消息提供方接收消息端口
 */
data class OpConfig(
    val appName: String,
    val appPackage: String,
    val opName: List<String>,
    val port: Int
)
