// Stand-in for Compose's Shape.
package shapes

interface Shape
