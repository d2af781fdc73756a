// Stand-in for Minecraft's PlayerAdvancements: records each criterion awarded that its advancement has.
package net.minecraft.server;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.advancements.AdvancementHolder;

public class PlayerAdvancements {
    public final Set<String> awarded = new HashSet<>();

    public boolean award(AdvancementHolder advancement, String criterion) {
        return advancement.value().getAsJsonObject("criteria").has(criterion) && awarded.add(advancement.id() + "/" + criterion);
    }
}
