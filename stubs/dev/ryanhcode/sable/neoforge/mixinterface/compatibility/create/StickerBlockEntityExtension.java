// Stand-in for Sable's sticker extension: the hooks a sticking block entity gives Sable.
package dev.ryanhcode.sable.neoforge.mixinterface.compatibility.create;

public interface StickerBlockEntityExtension {
    void sable$tickConstraint();

    void sable$removeConstraint();
}
