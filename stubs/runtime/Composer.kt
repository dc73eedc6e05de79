// Stand-in for Compose's Composer: runs composable code group by group, keeps remembered values
// per group path across passes, and builds the node tree the screens emit.
package runtime

import node.LayoutNode
import node.NodeConstructor
import node.NodeSetter
import kotlin.coroutines.CoroutineContext

class Composer internal constructor(
    /** The node the top-level content is emitted into. */
    internal val root: LayoutNode,
    /** Context for coroutine scopes handed out by createCompositionScope. */
    internal val coroutineContext: CoroutineContext
) {
    /** True while the current group was not there in the previous pass. */
    @JvmField
    var inserting: Boolean = true

    /** A hash of the path of group keys leading to the current group. */
    @JvmField
    var compoundKeyHash: Int = 0

    private val rootGroup = Group(0, KIND_ROOT, 0)
    private val groups = ArrayList<Group>()
    private val nodes = ArrayList<LayoutNode>()
    private var locals: LocalValues = LocalValues(emptyMap())

    /** Back handlers registered while enabled during this pass, in order. */
    internal val backHandlers = ArrayList<Function0<*>>()

    /** Things composables ask the host to know about during this pass (e.g. a shown sheet). */
    internal val passExtras = ArrayList<Any>()

    /** Runs one whole pass: [content] is composed from the root with [provided] locals. */
    internal fun compose(provided: Map<CompositionLocal, Any?>, content: (Composer) -> Unit) {
        groups.clear()
        nodes.clear()
        backHandlers.clear()
        passExtras.clear()
        locals = LocalValues(provided)
        rootGroup.beginPass(!rootGroup.composedOnce)
        rootGroup.composedOnce = true
        groups.add(rootGroup)
        root.children.clear()
        nodes.add(root)
        inserting = rootGroup.inserting
        compoundKeyHash = rootGroup.hash
        content(this)
        if (groups.size != 1 || groups[0] !== rootGroup) {
            val open = groups.drop(1).joinToString { "key=" + it.key + "/" + kindName(it.kind) }
            groups.clear()
            throw IllegalStateException("Unbalanced groups at the end of the pass; still open: $open")
        }
        if (nodes.size != 1) throw IllegalStateException("Unbalanced nodes at the end of the pass")
        rootGroup.finishPass()
        groups.clear()
        nodes.clear()
    }

    /** Forgets everything remembered (the composition is disposed). */
    internal fun dispose() {
        rootGroup.forgetAll()
    }

    // ---- groups ----

    private fun current(): Group = groups.lastOrNull() ?: throw IllegalStateException("No group is open")

    private fun startGroup(key: Int, kind: Int): Group {
        val parent = current()
        val group = parent.child(key, kind)
        groups.add(group)
        inserting = group.inserting
        compoundKeyHash = group.hash
        return group
    }

    private fun endGroup(kind: Int): Group {
        if (groups.size <= 1) throw IllegalStateException("end of a ${kindName(kind)} group without a matching start")
        val group = groups.last()
        if (group.kind != kind) {
            throw IllegalStateException(
                "Unbalanced groups: ending a ${kindName(kind)} group but the open group (key ${group.key}) is a ${kindName(group.kind)} group"
            )
        }
        groups.removeAt(groups.size - 1)
        group.finishPass()
        val parent = groups.last()
        inserting = parent.inserting
        compoundKeyHash = parent.hash
        return group
    }

    fun startRestartGroup(key: Int): Composer {
        startGroup(key, KIND_RESTART)
        return this
    }

    /** Ends the restart group and returns its scope, the same object in every pass. */
    fun endRestartGroup(): RestartScope? {
        val group = endGroup(KIND_RESTART)
        return group.scope ?: RestartScope().also { group.scope = it }
    }

    fun startReplaceGroup(key: Int) {
        startGroup(key, KIND_REPLACE)
    }

    /** Ends a node group (true) or a replace group (false). */
    fun end(isNode: Boolean) {
        if (isNode) {
            val group = groups.lastOrNull()
            val pushed = group?.nodePushed == true
            endGroup(KIND_NODE)
            if (pushed) nodes.removeAt(nodes.size - 1)
        } else {
            endGroup(KIND_REPLACE)
        }
    }

    /** Every pass re-runs the whole tree, so nothing is ever skipped. */
    fun skipping(): Boolean = false

    fun skipToGroupEnd() {
        throw IllegalStateException("skipToGroupEnd called although skipping() is false")
    }

    // ---- remembered values ----

    fun rememberedValue(): Any? = current().read()

    fun updateRememberedValue(value: Any?) {
        current().write(value)
    }

    fun changed(value: Any?): Boolean = current().compare(value, false)

    fun changedInstance(value: Any?): Boolean = current().compare(value, true)

    fun changedInt(value: Int): Boolean = current().compare(value, false)

    fun changedLong(value: Long): Boolean = current().compare(value, false)

    // ---- composition locals ----

    fun consume(local: CompositionLocal): Any? = locals.get(local)

    fun currentCompositionLocalMap(): LocalValues = locals

    // ---- nodes ----

    fun startReusableNode() {
        startGroup(NODE_KEY, KIND_NODE)
    }

    fun createNode(factory: NodeConstructor) {
        val group = nodeGroup("createNode")
        val node = factory.invoke()
        group.node = node
        attach(group, node)
    }

    fun useNode() {
        val group = nodeGroup("useNode")
        val node = group.node ?: throw IllegalStateException("useNode without a node made in an earlier pass")
        attach(group, node)
    }

    private fun nodeGroup(what: String): Group {
        val group = current()
        if (group.kind != KIND_NODE) throw IllegalStateException("$what outside startReusableNode")
        if (group.nodePushed) throw IllegalStateException("$what called twice in one node group")
        return group
    }

    private fun attach(group: Group, node: LayoutNode) {
        node.children.clear()
        nodes.last().children.add(node)
        nodes.add(node)
        group.nodePushed = true
    }

    /** The node whose group is open (set by createNode or useNode). */
    internal fun currentNode(): LayoutNode {
        val group = current()
        if (group.kind != KIND_NODE || !group.nodePushed) throw IllegalStateException("No node is open")
        return nodes.last()
    }

    internal fun apply(value: Any?, setter: NodeSetter) {
        setter.apply(currentNode(), value)
    }

    /** One group: its remembered slots, comparison slots and the groups inside it. */
    private class Group(val key: Int, val kind: Int, val hash: Int) {
        var inserting = true
        var composedOnce = false
        val slots = ArrayList<Any?>()
        var cursor = 0
        var appendNext = false
        val compared = ArrayList<Any?>()
        var comparedCursor = 0
        var children = LinkedHashMap<GroupId, Group>()
        var previous = LinkedHashMap<GroupId, Group>()
        val counts = HashMap<Long, Int>()
        var node: LayoutNode? = null
        var nodePushed = false
        var scope: RestartScope? = null

        fun beginPass(isNew: Boolean) {
            inserting = isNew
            cursor = 0
            appendNext = false
            comparedCursor = 0
            previous = children
            children = LinkedHashMap()
            counts.clear()
            nodePushed = false
        }

        fun child(key: Int, kind: Int): Group {
            val countKey = (key.toLong() shl 8) or kind.toLong()
            val n = counts[countKey] ?: 0
            counts[countKey] = n + 1
            val id = GroupId(key, kind, n)
            val old = previous.remove(id)
            val group = old ?: Group(key, kind, mix(hash, key, n))
            children[id] = group
            group.beginPass(inserting || old == null)
            return group
        }

        /** Groups of the previous pass not visited in this one leave the composition. */
        fun finishPass() {
            for (left in previous.values) left.forgetAll()
            previous = LinkedHashMap()
        }

        fun forgetAll() {
            for (value in slots) if (value is Forgettable) value.forget()
            for (child in children.values) child.forgetAll()
            for (child in previous.values) child.forgetAll()
        }

        fun read(): Any? {
            if (inserting || cursor >= slots.size) {
                appendNext = true
                return ComposerConstants.empty
            }
            appendNext = false
            return slots[cursor++]
        }

        fun write(value: Any?) {
            if (inserting || appendNext || cursor == 0) {
                if (!inserting && cursor < slots.size) {
                    slots[cursor] = value
                } else {
                    slots.add(value)
                }
                cursor++
            } else {
                val old = slots[cursor - 1]
                if (old is Forgettable && old !== value) old.forget()
                slots[cursor - 1] = value
            }
            appendNext = false
        }

        fun compare(value: Any?, identity: Boolean): Boolean {
            if (comparedCursor < compared.size) {
                val old = compared[comparedCursor]
                compared[comparedCursor++] = value
                return if (identity) old !== value else old != value
            }
            compared.add(value)
            comparedCursor++
            return true
        }
    }

    private data class GroupId(val key: Int, val kind: Int, val occurrence: Int)

    private companion object {
        const val KIND_ROOT = 0
        const val KIND_RESTART = 1
        const val KIND_REPLACE = 2
        const val KIND_NODE = 3
        const val NODE_KEY = 125

        fun kindName(kind: Int) = when (kind) {
            KIND_RESTART -> "restart"
            KIND_REPLACE -> "replace"
            KIND_NODE -> "node"
            else -> "root"
        }

        fun mix(parent: Int, key: Int, occurrence: Int): Int =
            (Integer.rotateLeft(parent, 3) xor key) * 31 + occurrence
    }
}

/** A remembered value that must let go of something when its group leaves the composition. */
internal interface Forgettable {
    fun forget()
}
