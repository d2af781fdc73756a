// Stand-in for Minecraft's text Component: literal or translated text, resolved by getString().
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent empty() {
        return literal("");
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(() -> text);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(() -> MutableComponent.translate(key, args));
    }
}
