/*
 * Fixed settings for the log service client: endpoint, access credentials, project name, and main
 * and test log store names.
 */
package com.dorberio.aliyunlog

object ConstantAliyun {
    const val END_POINT = "https://cn-hangzhou.log.aliyuncs.com"

    const val ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID"
    const val ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET"
    const val PROJECT_NAME = "projector"
    const val LOG_STORE = "monitor"
    const val LOG_STORE_TEST = "monitor-test"
}
