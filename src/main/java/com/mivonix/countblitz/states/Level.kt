/*
 * Immutable level settings: a template plus time and charts values.
 */
package com.mivonix.countblitz.states

/**
 * Omitted time and charts both default to 20.
 */
data class Level(
    val template: String,
    val time: Int = 20,
    val charts: Int = 20
)
