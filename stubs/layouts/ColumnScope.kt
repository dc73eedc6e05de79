// Stand-in for Compose's ColumnScope: the receiver a bottom sheet's content gets.
package layouts

object ColumnScope
