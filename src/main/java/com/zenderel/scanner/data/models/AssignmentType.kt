/*
 * Names the three kinds an Assignment's type can take.
 */
package com.zenderel.scanner.data.models

enum class AssignmentType {
    CHECK_IN,
    CHECK_OUT,
    GENERAL
}
