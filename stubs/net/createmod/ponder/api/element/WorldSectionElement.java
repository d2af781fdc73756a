// Stand-in for Ponder's WorldSectionElement.
package net.createmod.ponder.api.element;

public interface WorldSectionElement {
}
