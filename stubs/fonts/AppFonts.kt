// Stand-in for the app's FontFamily: the system sans-serif family the texts are measured with.
package fonts

class FontFamilyName internal constructor(val name: String) {
    override fun toString(): String = name
}

object AppFonts {
    @JvmField
    val family = FontFamilyName("sans-serif")
}
