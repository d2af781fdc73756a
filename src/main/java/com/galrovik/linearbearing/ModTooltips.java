/*
 * Adds extra description lines to item tooltips on the client, for items whose item string
 * contains "magnetic_port" or "linear_bearing". Each added line joins several translated
 * fragments, each coloured with one of three shared styles, so translators supply the pieces and
 * the code decides the colour of each. The full text appears only while Shift is held; otherwise a
 * single grey hint line is added. The two item checks are separate ifs, so an item string
 * containing both fragments gets both blocks, port first.
 */
package com.galrovik.linearbearing;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Registered only for the client distribution, which keeps the client-side Screen class used below
 * off a dedicated server.
 */
@EventBusSubscriber(modid = "linearbearing", value = Dist.CLIENT)
public class ModTooltips {

    // 自定义配色
    private static final Style STYLE_TEXT = Style.EMPTY.withColor(0xC7954B);
    /**
     * RGB colour for the action lines and for the word Shift inside the hint.
     */
    private static final Style STYLE_ACTION = Style.EMPTY.withColor(0xA8A8A8);
    /**
     * RGB colour for the emphasised fragments placed between plain-text fragments.
     */
    private static final Style STYLE_HIGHLIGHT = Style.EMPTY.withColor(0xEEDA78);

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // This is the event's own list, so adding to it appends lines below the tooltip lines
        // already there.
        List<Component> tooltip = event.getToolTip();

        // 获取当前物品的注册名，按名称片段匹配
        String itemId = stack.getItem().toString();

        // --- 针对磁力端口 ---
        if (itemId.contains("magnetic_port")) {
            // Read each time the tooltip event fires, so pressing or releasing Shift switches
            // between the full text and the hint.
            if (Screen.hasShiftDown()) {
                // Line 1
                MutableComponent line1 = Component.empty();
                line1.append(Component.translatable("tooltip.linearbearing.port.line1_1").withStyle(STYLE_TEXT));
                line1.append(Component.translatable("tooltip.linearbearing.port.line1_2").withStyle(STYLE_HIGHLIGHT));
                line1.append(Component.translatable("tooltip.linearbearing.port.line1_3").withStyle(STYLE_TEXT));
                tooltip.add(line1);

                // Line 2
                MutableComponent line2 = Component.empty();
                line2.append(Component.translatable("tooltip.linearbearing.port.line2_1").withStyle(STYLE_TEXT));
                line2.append(Component.translatable("tooltip.linearbearing.port.line2_2").withStyle(STYLE_HIGHLIGHT));
                tooltip.add(line2);

                // An empty literal adds a blank spacer line between the description and the action
                // section.
                tooltip.add(Component.literal(""));

                // Action1
                MutableComponent a1 = Component.empty();
                // All three action fragments share one style, so the split into three keys only
                // lets translators order the pieces.
                a1.append(Component.translatable("tooltip.linearbearing.port.action1_1").withStyle(STYLE_ACTION));
                a1.append(Component.translatable("tooltip.linearbearing.port.action1_2").withStyle(STYLE_ACTION));
                a1.append(Component.translatable("tooltip.linearbearing.port.action1_3").withStyle(STYLE_ACTION));
                tooltip.add(a1);

                // Desc1
                MutableComponent d1 = Component.empty();
                d1.append(Component.translatable("tooltip.linearbearing.port.desc1_1").withStyle(STYLE_TEXT));
                d1.append(Component.translatable("tooltip.linearbearing.port.desc1_2").withStyle(STYLE_HIGHLIGHT));
                d1.append(Component.translatable("tooltip.linearbearing.port.desc1_3").withStyle(STYLE_TEXT));
                tooltip.add(d1);

            } else {
                // The Shift component is passed as the translation argument and keeps its own
                // colour, while the rest of the line is dark grey; if the key is missing from the
                // loaded language files, the raw key text is shown.
                tooltip.add(Component.translatable("create.tooltip.holdForDescription", Component.literal("Shift").withStyle(STYLE_ACTION))
                        .withStyle(ChatFormatting.DARK_GRAY));
            }
        }

        // --- 针对线性轴承 ---
        if (itemId.contains("linear_bearing")) {
            // Same layout as the port block, plus a second action section with a longer
            // description.
            if (Screen.hasShiftDown()) {
                // Line 1
                MutableComponent line1 = Component.empty();
                line1.append(Component.translatable("tooltip.linearbearing.bearing.line1_1").withStyle(STYLE_TEXT));
                line1.append(Component.translatable("tooltip.linearbearing.bearing.line1_2").withStyle(STYLE_HIGHLIGHT));
                line1.append(Component.translatable("tooltip.linearbearing.bearing.line1_3").withStyle(STYLE_TEXT));
                tooltip.add(line1);

                // Line 2
                MutableComponent line2 = Component.empty();
                line2.append(Component.translatable("tooltip.linearbearing.bearing.line2_1").withStyle(STYLE_TEXT));
                line2.append(Component.translatable("tooltip.linearbearing.bearing.line2_2").withStyle(STYLE_HIGHLIGHT));
                tooltip.add(line2);

                tooltip.add(Component.literal(""));

                // Action1
                MutableComponent a1 = Component.empty();
                a1.append(Component.translatable("tooltip.linearbearing.bearing.action1_1").withStyle(STYLE_ACTION));
                a1.append(Component.translatable("tooltip.linearbearing.bearing.action1_2").withStyle(STYLE_ACTION));
                a1.append(Component.translatable("tooltip.linearbearing.bearing.action1_3").withStyle(STYLE_ACTION));
                tooltip.add(a1);
                // Unlike the port, this first description has only two fragments: text, then
                // highlight.
                MutableComponent d1 = Component.empty();
                d1.append(Component.translatable("tooltip.linearbearing.bearing.desc1_1").withStyle(STYLE_TEXT));
                d1.append(Component.translatable("tooltip.linearbearing.bearing.desc1_2").withStyle(STYLE_HIGHLIGHT));
                tooltip.add(d1);

                tooltip.add(Component.literal(""));

                // Action2
                MutableComponent a2 = Component.empty();
                // The second action section follows the same three-fragment, single-style pattern
                // as the first.
                a2.append(Component.translatable("tooltip.linearbearing.bearing.action2_1").withStyle(STYLE_ACTION));
                a2.append(Component.translatable("tooltip.linearbearing.bearing.action2_2").withStyle(STYLE_ACTION));
                a2.append(Component.translatable("tooltip.linearbearing.bearing.action2_3").withStyle(STYLE_ACTION));
                tooltip.add(a2);
                // The second description spans two tooltip lines: fragments 1 to 4 here and 5 to 7
                // on the next, alternating text and highlight.
                MutableComponent d2a = Component.empty();
                d2a.append(Component.translatable("tooltip.linearbearing.bearing.desc2_1").withStyle(STYLE_TEXT));
                d2a.append(Component.translatable("tooltip.linearbearing.bearing.desc2_2").withStyle(STYLE_HIGHLIGHT));
                d2a.append(Component.translatable("tooltip.linearbearing.bearing.desc2_3").withStyle(STYLE_TEXT));
                d2a.append(Component.translatable("tooltip.linearbearing.bearing.desc2_4").withStyle(STYLE_HIGHLIGHT));
                tooltip.add(d2a);
                MutableComponent d2b = Component.empty();
                d2b.append(Component.translatable("tooltip.linearbearing.bearing.desc2_5").withStyle(STYLE_TEXT));
                d2b.append(Component.translatable("tooltip.linearbearing.bearing.desc2_6").withStyle(STYLE_HIGHLIGHT));
                d2b.append(Component.translatable("tooltip.linearbearing.bearing.desc2_7").withStyle(STYLE_TEXT));
                tooltip.add(d2b);

            } else {
                // Same hint line as for the port, so a bearing tooltip without Shift gains just
                // this one line.
                tooltip.add(Component.translatable("create.tooltip.holdForDescription", Component.literal("Shift").withStyle(STYLE_ACTION))
                        .withStyle(ChatFormatting.DARK_GRAY));
            }
        }
    }
}
