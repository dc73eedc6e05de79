// Stand-in for Compose's RowScope: the receiver a button's content gets.
package layouts

object LineScope
