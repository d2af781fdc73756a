// Stand-in for Ponder's ElementLink: a handle on a scene element.
package net.createmod.ponder.api.element;

public class ElementLink<T> {
}
