/*
 * Holds app-wide state: writes to the MutableState fields recompose any composition that reads
 * them, but replacing levels does not.
 */
package com.mivonix.countblitz.states

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

data class AppState(
    var levels: List<String> = emptyList(),
    val showAds: MutableState<Boolean> = mutableStateOf(true),
    val bestSimple: MutableState<Int> = mutableIntStateOf(0),
    val bestCombined: MutableState<Int> = mutableIntStateOf(0)
)
