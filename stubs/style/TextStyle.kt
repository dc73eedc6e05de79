// Stand-in for Compose's TextStyle: font size (packed TextUnit, 0 = unspecified), weight and colour.
package style

import font.FontWeight

data class TextStyle(val fontSize: Long, val fontWeight: FontWeight?, val color: Long)
