package unnamed;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/*
 * Stand-in for the Compose runtime's composer, on a plain Context. It draws nothing: it records what
 * the composables emit as a tree of nodes under root.
 */
public final class ComposerImpl implements Composer {
    /* One emitted node: its kind, its properties in the order they were set, its children. */
    public static final class Node {
        public final String kind;
        public final Map<String, Object> properties = new LinkedHashMap<>();
        public final List<Node> children = new ArrayList<>();

        public Node(String kind) {
            this.kind = kind;
        }

        public Node set(String name, Object value) {
            properties.put(name, value);
            return this;
        }

        @Override
        public String toString() {
            return kind + properties + (children.isEmpty() ? "" : children.toString());
        }
    }

    public final Context context;
    public final Node root = new Node("Root");
    /* Where emitted nodes go: the root of the tree. */
    public final Object applier = root;
    /* This stand-in keeps no slot table, so every composition inserts. */
    public boolean inserting = true;
    public int compositeKeyHash;
    Object slot;
    private final PersistentCompositionLocalMap locals = new PersistentCompositionLocalMap();
    private final ArrayDeque<Node> open = new ArrayDeque<>();

    public ComposerImpl(Context context) {
        this.context = context;
        open.push(root);
    }

    public boolean shouldExecute(int force, boolean changed) {
        return changed || force != 0;
    }

    /**
     * Does nothing here, unlike Compose, where it moves past the rest of the current group.
     */
    public void skipToGroupEnd() {
    }

    public void startReusableNode() {
    }

    public void createNode(Function0 factory) {
        Node node = (Node) factory.invoke();
        emit(node);
        open.push(node);
    }

    /* Re-enters the node emitted last at this level. */
    public void useNode() {
        List<Node> children = current().children;
        open.push(children.get(children.size() - 1));
    }

    /**
     * Returns what setCompositeKeyHash last stored, even while inserting, where Compose gives back
     * Composer.Empty.
     */
    public Object nextSlot() {
        return slot;
    }

    public void endNode(boolean reusable) {
        open.pop();
    }

    public PersistentCompositionLocalMap currentCompositionLocalScope() {
        return locals;
    }

    public Node current() {
        return open.peek();
    }

    public void emit(Node node) {
        current().children.add(node);
    }
}
