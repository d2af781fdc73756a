// Stand-in for DataFixerUpper's Type, which a BlockEntityType may name (the mod gives none).
package com.mojang.datafixers.types;

/**
 * Empty, unlike DataFixerUpper's Type.
 */
public abstract class Type<A> {
}
