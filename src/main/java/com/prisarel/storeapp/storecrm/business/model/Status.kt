/*
 * Pairs each call status with its lowercase text, for example CALL_LATER with "call later".
 */
package com.prisarel.storeapp.storecrm.business.model

enum class Status(val value: String) {
    NOT_CONTACTED("not contacted"),
    CONTACTED("contacted"),
    CALL_LATER("call later"),
    NOT_INTERESTED("not interested")
}
