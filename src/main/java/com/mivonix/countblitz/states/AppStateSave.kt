/*
 * Plain-value counterpart of AppState's three MutableState fields, omitting levels.
 */
package com.mivonix.countblitz.states

data class AppStateSave(
    val showAds: Boolean,
    val bestSimple: Int,
    val bestCombined: Int
)
