/*
 * Gathers compile-time constants: string keys for message fields, a service component name, and
 * integer result, mode, flag and code values. Because each is a const val, callers get the value
 * inlined and must be recompiled when it changes.
 */
package app.push

object PushConstants {
    const val MSG_APK_SIGNATURE = "msg_apk_signature"
    /**
     * Written as package/.Class, where the leading dot makes the class name relative to the
     * package.
     */
    const val CLOUD_SERVICE_COMPONENT = "com.xm.sqss.cloudmsg/.SqssCloudService"
    const val RESULT_FAILURE = 0
    const val RESULT_SUCCESS = 1
    const val RESULT_RETRY = 2
    const val MODE_ONE = 1
    const val MODE_NONE = 0
    const val FLAG_FOUR = 4
    const val MSG_PACKAGE_NAME = "msg_package_name"
    const val MSG_APK_VERSION_CODE = "msg_apk_version_code"
    const val MSG_RECEIVE_ACTION = "msg_receive_action"
    const val MSG_TYPE = "msg_type"
    const val CODE_91 = 91
    const val CODE_90 = 90
    const val CODE_100 = 100
    const val CODE_101 = 101
    const val CODE_103 = 103
    const val CODE_102 = 102
    const val CODE_NEG1 = -1
    /**
     * These two reuse the values 1 and 0 held by the result and mode constants, so an int
     * comparison cannot tell them apart.
     */
    const val CODE_ONE_ALT = 1
    const val CODE_ZERO_ALT = 0
}
