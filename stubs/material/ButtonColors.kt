// Stand-in for Compose Material's ButtonColors: background and content colour of a button.
package material

data class ButtonColors(val background: Long, val content: Long)
