// Stand-in for Compose Material's ButtonDefaults.buttonColors.
package material

import runtime.Composer

object ButtonDefaultsHolder {
    /**
     * Keeps no disabled colours, unlike Material's buttonColors.
     */
    @JvmStatic
    fun buttonColors(background: Long, content: Long, composer: Composer, changed: Int, defaults: Int): ButtonColors =
        ButtonColors(background, content)
}
