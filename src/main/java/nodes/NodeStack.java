package nodes;

import java.util.ArrayDeque;

/**
 * A last-in, first-out stack of nodes.
 */
public class NodeStack extends ArrayDeque<Object> {
}
