// Stand-in for Compose's RecomposeScope as endRestartGroup returns it: holds the block that would
// re-run the group (this stand-in re-runs whole passes from the root, so it is only kept).
package runtime

class RestartScope internal constructor() {
    var updateBlock: ((Any?, Any?) -> Any?)? = null
}
