// Stand-in for Compose Material's Typography: the title and body text styles.
package material

import font.FontWeight
import composeutils.ComposeUtils
import style.TextStyle

class Typography(
    val titleStyle: TextStyle = TextStyle(ComposeUtils.sp(22), FontWeight(400), 16L),
    val bodyStyle: TextStyle = TextStyle(ComposeUtils.sp(16), FontWeight(400), 16L)
)
